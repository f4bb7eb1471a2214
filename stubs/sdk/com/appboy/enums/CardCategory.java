// Stand-in for the unavailable Appboy SDK: the news feed card categories the app filters by.
package com.appboy.enums;

public enum CardCategory {
    ANNOUNCEMENTS,
    NEWS,
    SOCIAL
}
