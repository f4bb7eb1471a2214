package com.valratro.aqa.domain.contracts.helpers.user;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a password reset: the account's email and the new password, already hashed with
 * ShaEncryptor.
 */
public class ForgetPasswordRequest {
    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    public ForgetPasswordRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }
}
