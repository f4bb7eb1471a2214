/*
 * Shows the account screen: it binds the name, email, user ID and zodiac image from
 * AccountInfoViewModel LiveData, and routes taps to the details, preview, background and logout
 * flows. The details screen is opened for a result, and returning from it relaunches this activity
 * so the data reloads. The background is reapplied from settings on every resume. Logout is
 * confirmed through LogoutDialog, which calls back into onLogoutClicked.
 */
package com.valratro.aqa.ui.profile;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.contracts.helpers.user.Background;
import com.valratro.aqa.services.ISettings;
import com.valratro.aqa.ui.profile.background.BackgroundSelectActivity;
import com.valratro.utils.RefreshEvent;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AccountInfoActivity extends AppCompatActivity implements LogoutDialog.Callback {
    public static void show(@NonNull Context ctx) {
        ctx.startActivity(new Intent(ctx, AccountInfoActivity.class));
    }
    private AccountInfoViewModel viewModel;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    ISettings prefs;
    /**
     * Request code for the details screen; onActivityResult reacts to it whatever result code
     * comes back.
     */
    public static final int REQUEST_CODE = 5;

    private TextView name;
    private TextView email;
    private TextView userKey;
    private ImageView profileZodiacSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        // Injection must come before the next line, which reads viewModelFactory; until then that
        // field is still null.
        AndroidInjection.inject(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AccountInfoViewModel.class);

        setSupportActionBar((Toolbar) findViewById(R.id.fortunicaMainToolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(R.string.prefsAccountSettingsTitle);

        name = findViewById(R.id.name);
        email = findViewById(R.id.email);
        userKey = findViewById(R.id.userId);
        profileZodiacSign = findViewById(R.id.profileZodiacSign);

        // The copy offset relies on the text set by the user ID observer below, which is the label
        // string followed by one space. Returning false leaves the long click unconsumed.
        findViewById(R.id.user_id_copied_layout).setOnLongClickListener(view -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Skip the label prefix shown before the ID itself
            ClipData clip = ClipData.newPlainText("user ID", userKey.getText().subSequence(9, userKey.getText().length()));
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, R.string.toast_copied_user_id, Toast.LENGTH_SHORT).show();
            return false;
        });

        findViewById(R.id.personnel_details_layout).setOnClickListener(view -> {
            startActivityForResult(new Intent(this, AccountInfoDetailsActivity.class), REQUEST_CODE);
        });

        findViewById(R.id.preview).setOnClickListener(view -> {
            startActivity(new Intent(this, PreviewActivity.class));
        });

        findViewById(R.id.nav_logout).setOnClickListener(view -> {
            LogoutDialog dialog = new LogoutDialog();
            dialog.show(getSupportFragmentManager(), "logout");
        });

        findViewById(R.id.nav_backgrounds).setOnClickListener(view -> {
            startActivity(new Intent(this, BackgroundSelectActivity.class));
        });

        viewModel.getEmail().observe(this, value -> {
            email.setText(value);
        });

        viewModel.getHoroscope().observe(this, integer -> {
            profileZodiacSign.setImageResource(integer);
        });

        viewModel.getName().observe(this, value -> {
            name.setText(value);
        });

        // The ID is prefixed with the localized label and a space; the long-click copy above cuts
        // this prefix off by a fixed offset.
        viewModel.getUserId().observe(this, value -> {
            String userIdText = String.format("%s %s", getString(R.string.user_ID), value);
            userKey.setText(userIdText);
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling finish and then startActivity with the same intent recreates the screen, so it
        // gets a fresh view model after the details were edited; other request codes are ignored.
        if (requestCode == REQUEST_CODE) {
                finish();
                startActivity(getIntent());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Background background = prefs.getBackground();
        findViewById(R.id.layout).setBackgroundDrawable(getBaseContext().getResources().getDrawable(background.getResourceId()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onLogoutClicked() {
        EventBus.getDefault().postSticky(new RefreshEvent());
        viewModel.logout().subscribe(AccountInfoActivity.this::finish);
    }
}
