/*
 * Backs the background picker. It reads the choices straight from the Background enum and the
 * current choice from ISettings. On a pick, it writes the new value to settings first and then
 * logs an analytics event carrying the background's analytics name.
 */
package com.valratro.aqa.ui.profile.background;

import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.common.BaseController;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Offers every Background and stores the one picked, which each BaseActivity then shows.
 */
public class BackgroundSelectControler extends BaseController<BackgroundSelectActivity> {
    private ISettings settings;
    private IAnalyticsService analyticsService;

    @Inject
    public BackgroundSelectControler(ISettings settings, IAnalyticsService analyticsService) {
        this.settings = settings;
        this.analyticsService = analyticsService;
    }

    public Background[] getBackgrounds() {
        // values() returns a new array on each call, in declaration order, so the swatch order on
        // screen follows the enum.
        return Background.values();
    }

    public Background getSelectedBackground() {
        return settings.getBackground();
    }

    public void selectBackground(Background background) {
        settings.setBackground(background);

        Map<String, Object> properties = new HashMap<>();
        properties.put("background", background.getAnalyticsName());
        analyticsService.trackAppBoyEvent("Background Selected", properties);
    }
}
