/*
 * Fixed set of background themes, each bundling an analytics label, a drawable resource, a skin
 * background name and a colour resource. The constant's name() is what gets stored in preferences,
 * while convertFromOldVersion turns an older drawable-style name into one of these constants.
 * Callers read the bundled values through the four getters, which return exactly what each
 * constant was declared with.
 */
package com.valratro.aqa.domain.contracts.helpers.user;

import com.valratro.aqa.R;

public enum Background {
    PinkYellow("pink_yellow", R.drawable.mobile_one_pink_yellow, "mobile_one_pink_yellow", R.color.pink_yellow),
    Turquoise("turquoise", R.drawable.mobile_one_turquoise, "mobile_one_turquoise", R.color.turqoise),
    Pink("pink", R.drawable.mobile_one_pink, "mobile_one_pink", R.color.one_pink),
    Violet("violet", R.drawable.mobile_one_violet, "mobile_one_violet", R.color.one_violet),
    LightPink("light_pink", R.drawable.mobile_one_light_pink, "mobile_one_light_pink", R.color.light_pink),
    Beige("beige", R.drawable.mobile_one_beige, "mobile_one_beige", R.color.beige),
    Blue("blue", R.drawable.mobile_one_blue, "mobile_one_beige", R.color.one_blue),
    Silver("silver", R.drawable.mobile_one_silver, "mobile_one_beige", R.color.silver),
    BlueGrey("blue_grey", R.drawable.mobile_one_blue_grey, "mobile_one_beige", R.color.blue_grey),
    DeepPurple("deep_purple", R.drawable.mobile_one_deep_purple, "mobile_one_beige", R.color.one_deep_purple),
    Indigo("indigo", R.drawable.mobile_one_indigo, "mobile_one_beige", R.color.indigo),
    Brown("brown", R.drawable.mobile_one_brown, "mobile_one_beige", R.color.brown);
    /**
     * Lower snake-case label returned by getAnalyticsName; it is not the stored form, since
     * AppPreferences persists name() instead.
     */
    private final String analyticsName;
    private final int resourceId;
    /**
     * Several constants share the same skin background string, so this value cannot be used to
     * tell constants apart or to map back to one.
     */
    private final String adyenSkinBackground;
    private final int colorId;

    Background(String name, int resourceId, String adyenSkinBackground, int colorId) {
        this.analyticsName = name;
        this.resourceId = resourceId;
        this.adyenSkinBackground = adyenSkinBackground;
        this.colorId = colorId;
    }

    /**
     * Maps a name in the mobile_one_* form to a constant. Any string without its own case,
     * including names of the later colours, falls to Violet, the same default AppPreferences
     * returns when nothing is stored. A null argument throws NullPointerException, because a
     * switch on a String calls hashCode on it.
     */
    public static Background convertFromOldVersion(String previousName) {
        switch (previousName) {
            case "mobile_one_pink_yellow":
                return PinkYellow;
            case "mobile_one_turquoise":
                return Turquoise;
            case "mobile_one_pink":
                return Violet;
            case "mobile_one_violet":
                return Violet;
            case "mobile_one_light_pink":
                return LightPink;
            case "mobile_one_beige":
                return Beige;
            default:
                return Violet;
        }
    }

    public String getAnalyticsName() {
        return analyticsName;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getAdyenSkinBackground() {
        return adyenSkinBackground;
    }

    public int getColorId() {
        return colorId;
    }
}
