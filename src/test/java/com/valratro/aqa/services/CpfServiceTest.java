/*
 * Checks that the CPF check is accepted with correct check digits and rejected with a wrong last
 * digit or with all digits equal.
 */
package com.valratro.aqa.services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CpfServiceTest {

	@Test
	public void cpfCheckDigitsAreVerified() {
		CpfService cpf = new CpfService();
		assertTrue(cpf.isValid("529.982.247-25"));
		assertFalse(cpf.isValid("529.982.247-26"));
		assertFalse(cpf.isValid("111.111.111-11"));
	}
}
