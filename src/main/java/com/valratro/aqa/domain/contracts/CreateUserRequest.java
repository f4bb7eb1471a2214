package com.valratro.aqa.domain.contracts;

import com.valratro.aqa.domain.Gender;
import com.valratro.aqa.domain.User;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Body of sign-up and of a profile update. Gson leaves out null fields, so an update sends no
 * password.
 */
public class CreateUserRequest {
    @SerializedName("email")
    private String email;

    /**
     * Already hashed with ShaEncryptor.
     */
    @SerializedName("password")
    private String password;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("gender")
    private Gender gender;

    @SerializedName("birthdate")
    private Date birthdate;

    @SerializedName("country")
    private String country;

    public CreateUserRequest(User user, String password) {
        this(user);
        this.password = password;
    }

    public CreateUserRequest(User user) {
        this.email = user.getEmail();
        this.firstName = user.getFirstName();
        this.lastName = user.getLastName();
        this.gender = user.getGender();
        this.birthdate = user.getBirthdate();
        this.country = user.getCountry();
    }
}
