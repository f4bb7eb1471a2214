/*
 * Checks getZodiac at two sign changes, using one day on each side of the change.
 */
package com.valratro.aqa.services;

import static org.junit.Assert.assertEquals;

import com.valratro.aqa.domain.ZodiacSign;

import org.junit.Test;

public class ZodiacSignServiceTest {

	@Test
	public void signsChangeAtTheirBoundaries() {
		ZodiacSignService service = new ZodiacSignService(null);
		// The arguments are day, then month: 19 January is still capricorn, 20 January is
		// aquarius.
		assertEquals(ZodiacSign.capricorn, service.getZodiac(19, 1));
		assertEquals(ZodiacSign.aquarius, service.getZodiac(20, 1));
		assertEquals(ZodiacSign.sagittarius, service.getZodiac(21, 12));
		assertEquals(ZodiacSign.capricorn, service.getZodiac(22, 12));
	}
}
