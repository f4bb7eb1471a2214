/*
 * Holds a push service name and a push token. Both are set once in the constructor and read only
 * through getters.
 */
package com.valratro.aqa.domain.contracts;

public class RegisterPushRequest {
    private String pushService;
    private String pushToken;

    public RegisterPushRequest(final String pushService, final String pushToken) {
        this.pushService = pushService;
        this.pushToken = pushToken;
    }

    public String getPushService() {
        return pushService;
    }

    public String getPushToken() {
        return pushToken;
    }
}
