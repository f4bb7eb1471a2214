// Stand-in for the unavailable Appboy SDK: a list of the news feed cards of the category it is
// given. No marketing service delivers cards here, so the feed holds none and the list shows its
// empty text.
package com.appboy.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;

import com.appboy.enums.CardCategory;

import java.util.ArrayList;
import java.util.List;

public class AppboyFeedFragment extends ListFragment {
    private CardCategory category;

    public void setCategory(CardCategory category) {
        this.category = category;
        if (getView() != null) {
            showFeed();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showFeed();
    }

    private void showFeed() {
        // Card texts of the chosen category; nothing fills the feed in this stand-in.
        List<String> cards = new ArrayList<>();
        setEmptyText(category == null ? "No updates yet."
                : "No " + category.name().toLowerCase() + " updates yet.");
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, cards));
    }
}
