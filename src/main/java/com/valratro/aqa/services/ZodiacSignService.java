/*
 * Maps zodiac signs to drawable and string resource ids, and works out a sign from a calendar
 * date. The icon methods feed the two bitmap methods, which decode the chosen drawable through the
 * injected Context's resources. The date lookup turns a Date into a day and a one-based month and
 * then walks a fixed table of day ranges. A null or unmatched sign falls back to a default
 * resource rather than failing.
 */
package com.valratro.aqa.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valratro.aqa.R;
import com.valratro.aqa.domain.ZodiacSign;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ZodiacSignService {
    /**
     * Used only to reach app resources for bitmap decoding, so any Context whose resources contain
     * these drawables works.
     */
    private Context context;

    @Inject
    public ZodiacSignService(Context context) {
        this.context = context;
    }

    /**
     * Decodes the plain sign icon; BitmapFactory.decodeResource returns null if the resource
     * cannot be decoded, so callers should allow for a null Bitmap.
     */
    public Bitmap getZodiacAvatar(ZodiacSign zodiacSign) {
        int zodiacIcon = getZodiacIcon(zodiacSign);
        return BitmapFactory.decodeResource(context.getResources(), zodiacIcon);
    }

    /**
     * Same as getZodiacAvatar but decodes the icon that carries its own background, chosen by
     * getZodiacIconWithBackground.
     */
    public Bitmap getZodiacAvatarBackground(ZodiacSign zodiacSign) {
        int zodiacIcon = getZodiacIconWithBackground(zodiacSign);
        return BitmapFactory.decodeResource(context.getResources(), zodiacIcon);
    }

    public int getZodiacIcon(ZodiacSign zodiacSign) {
        // A missing sign shows the question mark icon, the same as the default branch below.
        if (zodiacSign == null)
            return R.drawable.question_mark;
        switch (zodiacSign) {
            case capricorn:
                return R.drawable.capricorn;
            case aquarius:
                return R.drawable.aquarius;
            case pisces:
                return R.drawable.pisces;
            case aries:
                return R.drawable.aries;
            case taurus:
                return R.drawable.taurus;
            case gemini:
                return R.drawable.gemini;
            case cancer:
                return R.drawable.cancer;
            case leo:
                return R.drawable.leo;
            case virgo:
                return R.drawable.virgo;
            case libra:
                return R.drawable.libra;
            case scorpio:
                return R.drawable.scorpio;
            case sagittarius:
                return R.drawable.sagitarius;
            default:
                return R.drawable.question_mark;
        }
    }

    /**
     * Parallel to getZodiacIcon but points at the background variants; null and unlisted values
     * still fall back to the plain question mark drawable.
     */
    public int getZodiacIconWithBackground(ZodiacSign zodiacSign) {
        if (zodiacSign == null)
            return R.drawable.question_mark;
        switch (zodiacSign) {
            case capricorn:
                return R.drawable.zodiac_capricorn;
            case aquarius:
                return R.drawable.zodiac_aquarius;
            case pisces:
                return R.drawable.zodiac_pisces;
            case aries:
                return R.drawable.zodiac_aries;
            case taurus:
                return R.drawable.zodiac_taurus;
            case gemini:
                return R.drawable.zodiac_geminis;
            case cancer:
                return R.drawable.zodiac_cancer;
            case leo:
                return R.drawable.zodiac_leo;
            case virgo:
                return R.drawable.zodiac_virgo;
            case libra:
                return R.drawable.zodiac_libra;
            case scorpio:
                return R.drawable.zodiac_scorpio;
            case sagittarius:
                return R.drawable.zodiac_sagitarius;
            default:
                return R.drawable.question_mark;
        }
    }

    /**
     * Returns a string resource id for the sign's display name, to be resolved by the caller
     * through getString.
     */
    public int getZodiacName(ZodiacSign zodiacSign) {
        // A null sign yields the capricorn name, and so does the default branch, so this method
        // never signals an unknown sign.
        if (zodiacSign == null)
            return R.string.capricorn;
        switch (zodiacSign) {
            case capricorn:
                return R.string.capricorn;
            case aquarius:
                return R.string.aquarius;
            case pisces:
                return R.string.pisces;
            case aries:
                return R.string.aries;
            case taurus:
                return R.string.taurus;
            case gemini:
                return R.string.gemini;
            case cancer:
                return R.string.cancer;
            case leo:
                return R.string.leo;
            case virgo:
                return R.string.virgo;
            case libra:
                return R.string.libra;
            case scorpio:
                return R.string.scorpio;
            case sagittarius:
                return R.string.sagittarius;
            default:
                return R.string.capricorn;
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1; the calendar uses the device's default time
     * zone, so the same instant can give a different day, and sign, in another zone.
     */
    public ZodiacSign getZodiac(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return getZodiac(cal.get(Calendar.DAY_OF_MONTH), cal.get(Calendar.MONTH) + 1);
    }

    /**
     * Expects a one-based month and a day of month; each branch covers the end of one month and
     * the start of the next. Example: day 20, month 3 fails the pisces test (March ends at 19) and
     * matches aries. February allows up to 29 so leap days map to pisces.
     */
    public ZodiacSign getZodiac(int day, int month) {
        if ((month == 12 && (day >= 22 && day <= 31))
                || (month == 1 && (day >= 1 && day <= 19))) {
            return ZodiacSign.capricorn;
        } else if ((month == 1 && (day >= 20 && day <= 31))
                || (month == 2 && (day >= 1 && day <= 17))) {
            return ZodiacSign.aquarius;
        } else if ((month == 2 && (day >= 18 && day <= 29))
                || (month == 3 && (day >= 1 && day <= 19))) {
            return ZodiacSign.pisces;
        } else if ((month == 3 && (day >= 20 && day <= 31))
                || (month == 4 && (day >= 1 && day <= 19))) {
            return ZodiacSign.aries;
        } else if ((month == 4 && (day >= 20 && day <= 30))
                || (month == 5 && (day >= 1 && day <= 20))) {
            return ZodiacSign.taurus;
        } else if ((month == 5 && (day >= 21 && day <= 31))
                || (month == 6 && (day >= 1 && day <= 20))) {
            return ZodiacSign.gemini;
        } else if ((month == 6 && (day >= 21 && day <= 30))
                || (month == 7 && (day >= 1 && day <= 22))) {
            return ZodiacSign.cancer;
        } else if ((month == 7 && (day >= 23 && day <= 31))
                || (month == 8 && (day >= 1 && day <= 22))) {
            return ZodiacSign.leo;
        } else if ((month == 8 && (day >= 23 && day <= 31))
                || (month == 9 && (day >= 1 && day <= 22))) {
            return ZodiacSign.virgo;
        } else if ((month == 9 && (day >= 23 && day <= 30))
                || (month == 10 && (day >= 1 && day <= 22))) {
            return ZodiacSign.libra;
        } else if ((month == 10 && (day >= 23 && day <= 31))
                || (month == 11 && (day >= 1 && day <= 21))) {
            return ZodiacSign.scorpio;
        } else if ((month == 11 && (day >= 22 && day <= 30))
                || (month == 12 && (day >= 1 && day <= 21))) {
            return ZodiacSign.sagittarius;
        }
        // Reached for any pair outside the listed ranges, such as month 0 or 13 or day 0, so
        // callers must handle null.
        return null;
    }

}
