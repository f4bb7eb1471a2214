/*
 * Lists the URL patterns the app accepts as deep links and looks up which one a given URI matches.
 * Every pattern, web or custom-scheme, routes to the main Fortunica activity; the loader is handed
 * to the delegate in the deep link entry activity.
 */
package com.valratro.aqa.ui;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.valratro.aqa.ui.main.FortunicaActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Deep link registry.
 */
public final class FortunicaDeepLinkModuleLoader implements Parser {

    /**
     * Fixed, read-only list. Its order is the order parseUri tries patterns in, so when two
     * patterns could match the same URI the earlier one wins.
     */
    public static final List<DeepLinkEntry> REGISTRY = Collections.unmodifiableList(
            Arrays.asList(
                    new DeepLinkEntry("https://links.example/.*/app/{page}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("https://links.example/.*/reader/{readerId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("https://links.example/.*/sessionproducts/{ritualId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),

                    new DeepLinkEntry("fortunica://{page}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("fortunica://reader/{readerId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("fortunica://sessionproducts/{ritualId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("fortunica://mystream/{storyId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null),
                    new DeepLinkEntry("fortunica://myproducts/{ritualSessionId}", DeepLinkEntry.Type.CLASS,
                            FortunicaActivity.class, null)
            ));

    /**
     * Scans the registry front to back and returns the first entry that matches, or null when none
     * does, for example for a scheme not listed here.
     */
    @Override
    public DeepLinkEntry parseUri(String uri) {
        for (DeepLinkEntry item : REGISTRY) {
            if (item.matches(uri)) {
                return item;
            }
        }
        return null;
    }
}
