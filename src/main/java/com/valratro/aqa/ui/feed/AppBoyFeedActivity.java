/*
 * Shows an Appboy news feed filtered to one card category, under an action bar set up for that
 * category. Callers start it through show, which stores the category under the "category" extra.
 * onCreate reads the category back, chooses the toolbar text and the analytics event, and passes
 * the category to the feed fragment declared in the layout. The up button only finishes the
 * activity.
 */
package com.valratro.aqa.ui.feed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.services.IAnalyticsService;
import com.valratro.aqa.widgets.ToolbarWidget;
import com.appboy.enums.CardCategory;
import com.appboy.ui.AppboyFeedFragment;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class AppBoyFeedActivity extends AppCompatActivity {

    @Inject
    IAnalyticsService analyticsService;

    protected ToolbarWidget toolbarWidget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before anything uses analyticsService, which the category switch below
        // calls.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_appboy_feed);

        Toolbar toolbar = findViewById(R.id.fortunicaMainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ActionBar ab = getSupportActionBar();
        toolbarWidget = new ToolbarWidget(this);
        // The custom toolbar widget becomes the action bar's custom view while still GONE; the
        // code below only sets its text.
        toolbarWidget.setVisibility(View.GONE);
        ab.setDisplayShowCustomEnabled(true);
        ab.setCustomView(toolbarWidget);
        ab.setDisplayHomeAsUpEnabled(true);

        // The intent must carry a category: a missing extra yields null, and switching on null
        // throws NullPointerException.
        CardCategory feedCategory = (CardCategory) getIntent().getSerializableExtra("category");

        switch (feedCategory) {
            case NEWS:
                toolbarWidget.setText(getText(R.string.news));
                analyticsService.trackAppBoyEvent("News Viewed");
                break;
            case SOCIAL:
                toolbarWidget.setText(getText(R.string.horoscope));
                analyticsService.trackAppBoyEvent("Horoscope Viewed");
                break;
            case ANNOUNCEMENTS:
                toolbarWidget.setText(getText(R.string.notifications));
                analyticsService.trackAppBoyEvent("Notifications Viewed");
                break;
            // Any other category leaves the toolbar text unset and records no event, but the feed
            // is still filtered by it below.
            default:
                break;
        }

        // The feed fragment comes from the inflated layout, so it exists once setContentView has
        // run; the instanceof check skips the filter if that id holds some other fragment type.
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.com_appboy_feed);
        if (f instanceof AppboyFeedFragment) {
            ((AppboyFeedFragment) f).setCategory(feedCategory);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static void show(@NonNull Context context, @NonNull CardCategory category) {
        Intent i = new Intent(context, AppBoyFeedActivity.class);
        // The enum goes in as a Serializable extra under the same key that onCreate reads.
        i.putExtra("category", category);
        context.startActivity(i);
    }
}
