/*
 * Builds a radio list with one swatch button per Background the controller offers, and checks the
 * stored one. When the checked button changes, the button's tag is turned back into its
 * Background, passed to the controller, and then setBackground is called on this screen. Layout,
 * view lookup and controller come from the overridden hooks getContentView, findViews and
 * getController.
 */
package com.valratro.aqa.ui.profile.background;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.ui.common.BaseActivity;

import javax.inject.Inject;

/**
 * Lists every Background as a swatch. Picking one stores it and shows it here at once; the other
 * screens show it from their next resume.
 */
public class BackgroundSelectActivity extends BaseActivity {

    @Inject
    BackgroundSelectControler controller;

    private RadioGroup backgroundGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.setView(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.layout_backgrounds);

        Background selected = controller.getSelectedBackground();
        // Converts 64 dp to pixels: at density 2.0 this is 128 px, and the bottom margin below is
        // 128 / 8 = 16 px.
        int swatchHeight = (int) (64 * getResources().getDisplayMetrics().density);
        for (Background background : controller.getBackgrounds()) {
            RadioButton button = new RadioButton(this);
            // Each button needs a unique id, because RadioGroup tracks the checked button by id
            // and check() looks it up that way.
            button.setId(View.generateViewId());
            // The tag carries the Background itself, so the listener needs no index mapping.
            button.setTag(background);
            button.setMinHeight(swatchHeight);
            button.setBackgroundResource(background.getResourceId());
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = swatchHeight / 8;
            backgroundGroup.addView(button, params);
            // Enum values compare by identity; if getSelectedBackground returns null, no button
            // starts checked.
            if (background == selected) {
                backgroundGroup.check(button.getId());
            }
        }

        // Set after the stored choice is checked, so opening the screen stores nothing.
        backgroundGroup.setOnCheckedChangeListener((group, checkedId) -> {
            controller.selectBackground((Background) group.findViewById(checkedId).getTag());
            setBackground();
        });
    }

    @Override
    protected void findViews() {
        backgroundGroup = findViewById(R.id.backgroundRadioGroup);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_background_select;
    }

    @Override
    protected BackgroundSelectControler getController() {
        return controller;
    }
}
