package com.valratro.aqa.domain;

/**
 * Lowercase constants, like Gender, so name() (stored in the database) and Gson's default enum
 * mapping give lowercase strings. ClientInformation parcels a sign by ordinal, so the order of the
 * constants must stay as it is.
 */
public enum ZodiacSign {
    capricorn,
    aquarius,
    pisces,
    aries,
    taurus,
    gemini,
    cancer,
    leo,
    virgo,
    libra,
    scorpio,
    sagittarius
}
