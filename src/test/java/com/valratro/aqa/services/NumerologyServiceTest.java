package com.valratro.aqa.services;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NumerologyServiceTest {

	private final NumerologyService service = new NumerologyService();

	@Test
	public void namesReduceToTheirDigitalRoot() {
		// j=1 o=6 h=8 n=5 -> 20 -> 2
		assertEquals(2, service.getNumerologyForString(" John "));
		// accents count as their plain letter, other characters as 0
		assertEquals(service.getNumerologyForString("rene"), service.getNumerologyForString("René!"));
		assertEquals(0, service.getNumerologyForString(""));
		assertEquals(9, service.getDigitalRoot(18));
	}
}
