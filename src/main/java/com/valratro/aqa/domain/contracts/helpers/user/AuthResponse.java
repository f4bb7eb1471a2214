package com.valratro.aqa.domain.contracts.helpers.user;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to sign-up and log-in: the session token later requests authenticate with.
 */
public class AuthResponse {
    @SerializedName("accessToken")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
