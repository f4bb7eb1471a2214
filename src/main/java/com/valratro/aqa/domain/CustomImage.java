package com.valratro.aqa.domain;

/**
 * An image shown in the full-screen image viewer, with the message text shown as its caption.
 */
public class CustomImage {
    private String url;
    private String description;

    public CustomImage(String url, String description) {
        this.url = url;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
