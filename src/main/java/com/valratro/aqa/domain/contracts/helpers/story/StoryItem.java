/*
 * Shared by story entries. Each implementation shown returns an audio URL or null.
 */
package com.valratro.aqa.domain.contracts.helpers.story;

public interface StoryItem {
    String audioUrl();
}
