package com.valratro.aqa.widgets;

import android.content.Context;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.utils.network.TenantConfiguration;

import java.util.List;

/**
 * Custom view of the action bar: a title, an optional second text and, on request, a spinner of
 * the app's languages. Any of them being set shows the widget.
 */
public class ToolbarWidget extends LinearLayout {

    public interface OnTenantChanged {
        void onTenantChanged(int tenant);
    }

    private TextView title;
    private TextView secondText;
    private Spinner languageSpinner;

    private final List<TenantConfiguration.LocalizedTenant> tenants = TenantConfiguration.getLocalizedTenants();
    private int tenant;
    private OnTenantChanged onTenantChanged;

    public ToolbarWidget(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        // The action bar is dark, so the texts and the spinner take the dark overlay's colours.
        Context themed = new ContextThemeWrapper(context, R.style.ThemeOverlay_AppCompat_Dark_ActionBar);
        LayoutInflater.from(themed).inflate(R.layout.widget_toolbar, this, true);
        title = findViewById(R.id.toolbarTitle);
        secondText = findViewById(R.id.toolbarSecondText);
        languageSpinner = findViewById(R.id.toolbarLanguageSpinner);

        ArrayAdapter<TenantConfiguration.LocalizedTenant> adapter =
                new ArrayAdapter<>(themed, android.R.layout.simple_spinner_item, tenants);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        languageSpinner.setAdapter(adapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner also reports the selection setTenant made; only a different
                // language is a change.
                int selected = tenants.get(position).getTenantId();
                if (selected != tenant) {
                    tenant = selected;
                    if (onTenantChanged != null) {
                        onTenantChanged.onTenantChanged(selected);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setText(CharSequence text) {
        title.setText(text);
        setVisibility(VISIBLE);
    }

    public void setSecondText(String text) {
        secondText.setText(text);
        secondText.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    public void setSecondTextColor(int color) {
        secondText.setTextColor(color);
    }

    /**
     * Selects the given tenant's language in the spinner without reporting it as a change.
     */
    public void setTenant(int tenant) {
        // An id with no entry (no tenant saved yet) runs with English settings, which the first
        // entry the spinner then shows stands for: that is no change either.
        this.tenant = tenants.get(languageSpinner.getSelectedItemPosition()).getTenantId();
        for (int i = 0; i < tenants.size(); i++) {
            if (tenants.get(i).getTenantId() == tenant) {
                this.tenant = tenant;
                languageSpinner.setSelection(i, false);
            }
        }
    }

    public void setOnTenantChanged(OnTenantChanged onTenantChanged) {
        this.onTenantChanged = onTenantChanged;
    }

    public void showLangugeSpinner() {
        languageSpinner.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }
}
