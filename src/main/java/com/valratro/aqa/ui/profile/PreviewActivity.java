/*
 * Shows a read-only preview of how the user's question post would look. It fills an UtteranceView
 * from the stored user: their gender, their age as the author line, a fixed sample question and a
 * zodiac image. The view's delete, cancel, share, like counter and date controls are hidden.
 * findViews supplies the content and getContentView supplies the layout to BaseActivity. The
 * action bar shows only the Up button, and the info menu item opens a web page explaining what to
 * ask.
 */
package com.valratro.aqa.ui.profile;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.User;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.services.IDatabaseHelper;
import com.valratro.aqa.ui.common.BaseActivity;
import com.valratro.aqa.ui.common.BaseController;
import com.valratro.aqa.ui.web.WebActivity;
import com.valratro.aqa.widgets.UtteranceView;

import java.util.Date;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Years;

public class PreviewActivity extends BaseActivity {
    @Inject
    protected IDatabaseHelper dbHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    private String getAgeString(int age) {
        // Zero and positive ages use the plural resource, so the wording can differ for 1 and for
        // other counts. A negative age, which comes from a birth date in the future, shows the
        // unborn text instead.
        if (age >= 0) {
            return String.format(getResources().getQuantityString(R.plurals.age, age), age);
        } else {
            return getResources().getString(R.string.unborn);
        }
    }

    /**
     * Years.yearsBetween counts only whole years: a birth date 23 years and 11 months ago gives
     * 23, and one 2 years ahead gives -2. A missing birth date gives 0.
     */
    private int getAge(Date birthDate) {
        if (birthDate != null) {
            DateTime now = new DateTime();
            return Years.yearsBetween(new DateTime(birthDate), now).getYears();
        } else {
            return 0;
        }
    }

    @Override
    protected void findViews() {
        // The preview reuses the real post view, so the controls that only make sense on a
        // published post are hidden and the like count is zeroed.
        UtteranceView utteranceView = (UtteranceView) findViewById(R.id.question);
        utteranceView.getDeleteButton().setVisibility(View.GONE);
        utteranceView.getCancelButton().setVisibility(View.GONE);
        utteranceView.getShareButton().setVisibility(View.GONE);
        utteranceView.setLoveCounter(0);
        utteranceView.getLikeCounterTextView().setVisibility(View.GONE);
        utteranceView.getDate().setVisibility(View.GONE);

        // The user is read from the database at the moment the views are bound.
        final User user = dbHelper.loadUser();

        utteranceView.setGender(user.getGender());
        utteranceView.setAuthor(getAgeString(getAge(user.getBirthdate())));
        utteranceView.setContent(getString(R.string.preview_question_content));

        utteranceView.setRightImage(getZodiacAvatar(user.getZodiac()));
    }

    @DrawableRes
    private int getZodiacAvatar(ZodiacSign sign) {
        // A null sign shows the offline avatar rather than a zodiac picture.
        if (sign != null) {
            switch (sign) {
                case aquarius:
                    return R.drawable.zodiac_aquarius;
                case aries:
                    return R.drawable.zodiac_aries;
                case cancer:
                    return R.drawable.zodiac_cancer;
                case capricorn:
                    return R.drawable.zodiac_capricorn;
                case gemini:
                    return R.drawable.zodiac_geminis;
                case leo:
                    return R.drawable.zodiac_leo;
                case libra:
                    return R.drawable.zodiac_libra;
                case pisces:
                    return R.drawable.zodiac_pisces;
                case sagittarius:
                    return R.drawable.zodiac_sagitarius;
                case scorpio:
                    return R.drawable.zodiac_scorpio;
                case taurus:
                    return R.drawable.zodiac_taurus;
                case virgo:
                    return R.drawable.zodiac_virgo;
            }
        } else {
            return R.drawable.avatar_f_offline;
        }
        // Reached only for a non-null sign that no case above matches, which then shows the
        // scorpio picture.
        return R.drawable.zodiac_scorpio;
    }

    @Override
    protected BaseController getController() {
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.story_details, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes this screen directly with finish instead of going through back navigation.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.info) {
            WebActivity.show(this, getString(R.string.whatToAsk), getString(R.string.whatToAskUrl));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_preview;
    }
}
