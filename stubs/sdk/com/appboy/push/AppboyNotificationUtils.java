// Stand-in for the unavailable Appboy SDK: tells a silent push (no title "t" and no alert "a",
// as sent only to check that the app is still installed) from one meant for the user.
package com.appboy.push;

import android.os.Bundle;

public final class AppboyNotificationUtils {
    private AppboyNotificationUtils() {
    }

    public static boolean isUninstallTrackingPush(Bundle notificationExtras) {
        return notificationExtras != null
                && !notificationExtras.containsKey("t")
                && !notificationExtras.containsKey("a");
    }
}
