package com.valratro.aqa.domain;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * The signed-in client. Filled by Gson from the server and stored locally in the new_user table;
 * the local row id is BaseEntity's id, the server's id is serverId. The row is matched to a server
 * copy by shortUserID.
 */
public class User extends BaseEntity {

    @SerializedName("_id")
    private String serverId;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("zodiac")
    private ZodiacSign zodiac;

    @SerializedName("zodiacImageURL")
    private String zodiacImageURL;

    @SerializedName("birthdate")
    private Date birthdate;

    @SerializedName("email")
    private String email;

    @SerializedName("shortUserID")
    private String shortUserID;

    @SerializedName("gender")
    private Gender gender;

    @SerializedName("country")
    private String country;

    @SerializedName("privateQuestionCredits")
    private Integer privateQuestionCredits;

    @SerializedName("publicQuestionCredits")
    private Integer publicQuestionCredits;

    /**
     * Sent by the server but not stored in the local table.
     */
    @SerializedName("advertisingId")
    private String advertisingId;

    /**
     * Sent by the server but not stored in the local table.
     */
    @SerializedName("createdAt")
    private Date createdAt;

    /**
     * A new account as sent on sign-up; everything else comes from the server.
     */
    public User(String firstName, String lastName, Gender gender, Date birthdate, String email) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.birthdate = birthdate;
        this.email = email;
    }

    public User(Long localId, String firstName, String lastName, ZodiacSign zodiac, String zodiacImageURL,
                Date birthdate, String email, String shortUserID, Gender gender, String country,
                Integer privateQuestionCredits, Integer publicQuestionCredits, String advertisingId,
                Date createdAt, String serverId) {
        this.localId = localId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.zodiac = zodiac;
        this.zodiacImageURL = zodiacImageURL;
        this.birthdate = birthdate;
        this.email = email;
        this.shortUserID = shortUserID;
        this.gender = gender;
        this.country = country;
        this.privateQuestionCredits = privateQuestionCredits;
        this.publicQuestionCredits = publicQuestionCredits;
        this.advertisingId = advertisingId;
        this.createdAt = createdAt;
        this.serverId = serverId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public ZodiacSign getZodiac() {
        return zodiac;
    }

    public String getZodiacImageURL() {
        return zodiacImageURL;
    }

    public Date getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(Date birthdate) {
        this.birthdate = birthdate;
    }

    public String getEmail() {
        return email;
    }

    public String getShortUserID() {
        return shortUserID;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public Integer getPrivateQuestionCredits() {
        return privateQuestionCredits;
    }

    public Integer getPublicQuestionCredits() {
        return publicQuestionCredits;
    }

    /**
     * The question credits left for the given type; ritual credits are not held here and count 0.
     */
    public Integer getBalanceAmount(QuestionType type) {
        switch (type) {
            case PRIVATE:
                return privateQuestionCredits;
            case PUBLIC:
                return publicQuestionCredits;
            default:
                return 0;
        }
    }
}
