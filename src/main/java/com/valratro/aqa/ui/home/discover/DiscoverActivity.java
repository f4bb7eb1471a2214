/*
 * Shows a fixed list of three discover entries over the user's chosen background, and each entry
 * opens a feed filtered by its card category. onCreate injects the adapter and settings, sets up
 * the toolbar with an up arrow, paints the background, fills the adapter and attaches it to the
 * list. The activity registers itself as the adapter's click listener, so a tapped item comes back
 * through onItemCliked.
 */
package com.valratro.aqa.ui.home.discover;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.ViewGroup;

import com.valratro.aqa.R;
import com.valratro.aqa.databinding.ActivityDiscoverBinding;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.feed.AppBoyFeedActivity;
import com.appboy.enums.CardCategory;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class DiscoverActivity extends AppCompatActivity implements DiscoverAdapter.OnItemClicked {

    @Inject
    DiscoverAdapter adapter;

    @Inject
    ISettings prefs;

    private ActivityDiscoverBinding binding;

    /**
     * Starts the screen from any context with no extras, since the list contents are built in
     * onCreate.
     */
    public static void show(@NonNull Context context) {
        context.startActivity(new Intent(context, DiscoverActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so adapter and prefs are set before any code below
        // reads them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discover);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.activity_title_discover);

        // The background resource id comes from settings and is applied to the root of the
        // inflated layout, which is the first child of the content frame.
        Background background = prefs.getBackground();
        ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0).setBackgroundDrawable(getBaseContext().getResources().getDrawable(background.getResourceId()));

        // Each item pairs a card category with its picture, title and description, and rows appear
        // in the order of these add calls.
        adapter.add(new DiscoverItem(CardCategory.SOCIAL, R.drawable.horoscope_picture, R.string.horoscope, R.string.horoscope_descr));
        adapter.add(new DiscoverItem(CardCategory.ANNOUNCEMENTS, R.drawable.notifications_picture, R.string.notifications, R.string.notifications_descr));
        adapter.add(new DiscoverItem(CardCategory.NEWS, R.drawable.news_picture, R.string.news, R.string.news_descr));
        // The listener is set before the adapter is attached, so the first rows shown already
        // forward their clicks.
        adapter.setListener(this);

        binding.items.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the
        // previous screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemCliked(@NonNull DiscoverItem item) {
        // The tapped item's card category selects which feed the next screen shows.
        AppBoyFeedActivity.show(this, item.getCardCategory());
    }
}
