/*
 * Shows the stored user's numerology number and zodiac sign, and closes with RESULT_OK when the
 * continue button is tapped. onCreate injects the controller, binds this activity as its view and
 * then runs updateUI. updateNumerology sums the values of the first and last names and picks a
 * text by digital root. The birth date's day and 1-based month go through getZodiac to
 * updateZodiacSign, which sets the sign's image and description. Every name and date read goes
 * through the controller's loaded user.
 */
package com.valratro.aqa.ui.signup;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ZodiacSign;
import com.valratro.aqa.services.NumerologyService;
import com.valratro.aqa.ui.common.BaseActivity;

import dagger.android.AndroidInjection;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class DetailsResultActivity extends BaseActivity implements DetailsResultView {
    @Inject
    DetailsResultController controller;

    private TextView commonCounter;
    private TextView numerologyDescription;
    private TextView zodiacSignDescription;
    private ImageView zodiacSignImageView;
    private Button mContinue;
    /**
     * Created directly rather than injected; it supplies the per-name values and the digital root.
     */
    private NumerologyService numerologyService = new NumerologyService();

    /**
     * Uses the default time zone, so the day and month read from the result follow the device
     * settings.
     */
    public static Calendar toCalendar(Date date) {
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    @Override
    protected DetailsResultController getController() {
        return this.controller;
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_details_result;
    }

    @Override
    protected void findViews() {
        this.commonCounter = findViewById(R.id.common_counter_txt);
        this.numerologyDescription = findViewById(R.id.numerology_description);
        this.zodiacSignDescription = findViewById(R.id.zodiac_sign_description);
        this.zodiacSignImageView = findViewById(R.id.detailsZodiacImageView);
        this.mContinue = findViewById(R.id.details_result_continue_button);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come before setView, and both must come before updateUI, which reads the
        // user through the controller. updateUI also writes to views that findViews must already
        // have bound.
        AndroidInjection.inject(this);
        this.controller.setView(this);

        this.updateUI();

        // Reports success to the activity that started this one, then closes the screen.
        mContinue.setOnClickListener(v -> {
                setResult(Activity.RESULT_OK);
                finish();});
    }

    @Override
    public String getFirstName() {
        return this.controller.getFirstName();
    }

    @Override
    public String getLastName() {
        return this.controller.getLastName();
    }

    @Override
    public Date getBirthday() {
        return this.controller.getBirthday();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    private void updateUI(){
        this.updateNumerology();
        // Calendar.MONTH is 0-based while getZodiac expects 1 to 12, hence the +1. A birthday on
        // 15 March gives MONTH 2, so month 3, and getZodiac returns pisces.
        this.updateZodiacSign( this.getZodiac( toCalendar( this.getBirthday() ).get(Calendar.DAY_OF_MONTH), toCalendar(this.getBirthday()).get(Calendar.MONTH)+1 ) );

    }

    public void updateNumerology() {

        // Each name is valued separately and the two values are summed before reduction; the same
        // digital root is then computed again for the label and for the switch.
        int numerologySum = numerologyService.getNumerologyForString(this.controller.getFirstName() ) + numerologyService.getNumerologyForString(this.controller.getLastName());
        this.commonCounter.setText(String.valueOf(numerologyService.getDigitalRoot(numerologySum)));
        // In every branch, including default, the switch below replaces this text.
        this.numerologyDescription.setText(this.controller.getFirstName() + String.valueOf(numerologyService.getDigitalRoot(numerologySum)));


        // Roots 1 to 9 each select a planet text; any other value falls to default and shows the
        // same text as 1.
        switch (numerologyService.getDigitalRoot(numerologySum)) {
            case 1:
                numerologyDescription.setText(R.string.welcome_numerology_the_sun);
                break;

            case 2:
                numerologyDescription.setText(R.string.welcome_numerology_the_moon);
                break;

            case 3:
                numerologyDescription.setText(R.string.welcome_numerology_jupiter);
                break;

            case 4:
                numerologyDescription.setText(R.string.welcome_numerology_uranus);
                break;

            case 5:
                numerologyDescription.setText(R.string.welcome_numerology_mercury);
                break;

            case 6:
                numerologyDescription.setText(R.string.welcome_numerology_venus);
                break;

            case 7:
                numerologyDescription.setText(R.string.welcome_numerology_neptune);
                break;

            case 8:
                numerologyDescription.setText(R.string.welcome_numerology_saturn);
                break;

            case 9:
                numerologyDescription.setText(R.string.welcome_numerology_mars);
                break;

            default:
                numerologyDescription.setText(R.string.welcome_numerology_the_sun);
                break;
        }

    }

    private void setZodiacSignImage(int resource) {
        this.zodiacSignImageView.setImageResource(resource);
    }

    /**
     * A null sign makes the switch throw NullPointerException. getZodiac returns null only for a
     * day and month pair outside the calendar, which the Calendar-derived values in updateUI never
     * produce.
     */
    public void updateZodiacSign(ZodiacSign sign) {
        switch (sign) {
            case capricorn:
                setZodiacSignImage(R.drawable.capricorn);
                zodiacSignDescription.setText(R.string.welcome_zodiac_capricorn);
                break;
            case aquarius:
                setZodiacSignImage(R.drawable.aquarius);
                zodiacSignDescription.setText(R.string.welcome_zodiac_aquarius);
                break;

            case pisces:
                setZodiacSignImage(R.drawable.pisces);
                zodiacSignDescription.setText(R.string.welcome_zodiac_pisces);
                break;

            case aries:
                setZodiacSignImage(R.drawable.aries);
                zodiacSignDescription.setText(R.string.welcome_zodiac_aries);
                break;

            case taurus:
                setZodiacSignImage(R.drawable.taurus);
                zodiacSignDescription.setText(R.string.welcome_zodiac_taurus);
                break;

            case gemini:
                setZodiacSignImage(R.drawable.gemini);
                zodiacSignDescription.setText(R.string.welcome_zodiac_gemini);
                break;

            case cancer:
                setZodiacSignImage(R.drawable.cancer);
                zodiacSignDescription.setText(R.string.welcome_zodiac_cancer);
                break;

            case leo:
                setZodiacSignImage(R.drawable.leo);
                zodiacSignDescription.setText(R.string.welcome_zodiac_leo);
                break;

            case virgo:
                setZodiacSignImage(R.drawable.virgo);
                zodiacSignDescription.setText(R.string.welcome_zodiac_virgo);
                break;

            case libra:
                setZodiacSignImage(R.drawable.libra);
                zodiacSignDescription.setText(R.string.welcome_zodiac_libra);
                break;

            case scorpio:
                setZodiacSignImage(R.drawable.scorpio);
                zodiacSignDescription.setText(R.string.welcome_zodiac_scropio);
                break;

            case sagittarius:
                setZodiacSignImage(R.drawable.sagitarius);
                zodiacSignDescription.setText(R.string.welcome_zodiac_sagittarius);
                break;
        }
    }

    /**
     * Takes a day of month and a 1-based month and tests the sign ranges in order through the
     * year, each covering the end of one month and the start of the next. Every real date matches
     * exactly one branch, including 29 February. For example, day 20 of month 1 fails capricorn's
     * 1 to 19 January range and matches aquarius.
     */
    public ZodiacSign getZodiac(int day, int month) {
        // Capricorn starts on the 22th of December and ends on the 19th of January
        if ((month == 12 && day >= 22 && day <= 31) || (month == 1 && day >= 1 && day <= 19)) {
            return ZodiacSign.capricorn;
        }

        // Aquarius starts on the 20th of January and ends on the 17th of February
        if ((month == 1 && day >= 20 && day <= 31) || (month == 2 && day >= 1 && day <= 17)) {
            return ZodiacSign.aquarius;
        }

        // Pisces starts on the 18th of February and ends on the 19th of March
        if ((month == 2 && day >= 18 && day <= 29) || (month == 3 && day >= 1 && day <= 19)) {
            return ZodiacSign.pisces;
        }

        // Aries starts on the 20th of March and ends on the 19th of April
        if ((month == 3 && day >= 20 && day <= 31) || (month == 4 && day >= 1 && day <= 19)) {
            return ZodiacSign.aries;
        }

        // Taurus starts on the 20th of April and ends on the 20th of May
        if ((month == 4 && day >= 20 && day <= 30) || (month == 5 && day >= 1 && day <= 20)) {
            return ZodiacSign.taurus;
        }

        // Gemini starts on the 21st of May and ends on the 20th of June
        if ((month == 5 && day >= 21 && day <= 31) || (month == 6 && day >= 1 && day <= 20)) {
            return ZodiacSign.gemini;
        }

        // Cancer starts on the 21st of June and ends on the 22nd of July
        if ((month == 6 && day >= 21 && day <= 30) || (month == 7 && day >= 1 && day <= 22)) {
            return ZodiacSign.cancer;
        }

        // Leo starts on the 23rd of July and ends on the 22nd of August
        if ((month == 7 && day >= 23 && day <= 31) || (month == 8 && day >= 1 && day <= 22)) {
            return ZodiacSign.leo;
        }

        // Virgo starts on the 23rd of August and ends on the 22nd of September
        if ((month == 8 && day >= 23 && day <= 31) || (month == 9 && day >= 1 && day <= 22)) {
            return ZodiacSign.virgo;
        }

        // Libra starts on the 23rd of September and ends on the 22nd of October
        if ((month == 9 && day >= 23 && day <= 30) || (month == 10 && day >= 1 && day <= 22)) {
            return ZodiacSign.libra;
        }

        // Scorpio starts on the 23rd of October and ends on the 21st of November
        if ((month == 10 && day >= 23 && day <= 31) || (month == 11 && day >= 1 && day <= 21)) {
            return ZodiacSign.scorpio;
        }

        // Sagittarius starts on the 22nd of November and ends on the 21st of December
        if ((month == 11 && day >= 22 && day <= 30) || (month == 12 && day >= 1 && day <= 21)) {
            return ZodiacSign.sagittarius;
        } else {
            return null;
        }
    }
}
