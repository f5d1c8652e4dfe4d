/*
 * Runs TOTP.generateTOTP at six times with three HMACs and compares eight-digit codes, then checks
 * that six digits are the tail of the eight.
 */
package com.ih.paywallet.act;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The time-based codes of the offline QR code against the test values of RFC 6238 (appendix B). */
public class TOTPTest {
	static final String SEED = "3132333435363738393031323334353637383930";
	/**
	 * SEED is 40 hex digits, 20 bytes; adding 24 digits makes SEED32 32 bytes, and three SEEDs
	 * plus 8 digits make SEED64 64 bytes, one key length per algorithm.
	 */
	static final String SEED32 = SEED + "313233343536373839303132";
	static final String SEED64 = SEED + SEED + SEED + "31323334";

	static String at(long seconds, String seed, String crypto) throws Exception {
		// Seconds become 30-second steps in upper-case hex: 59 gives step 1, "1"; 1111111109 gives
		// 37037036, "23523EC".
		return TOTP.generateTOTP(seed, Long.toHexString(seconds / 30).toUpperCase(), "8", crypto);
	}

	@Test
	public void theCodesAreThoseOfRfc6238() throws Exception {
		long[] times = { 59L, 1111111109L, 1111111111L, 1234567890L, 2000000000L, 20000000000L };
		String[] sha1 = { "94287082", "07081804", "14050471", "89005924", "69279037", "65353130" };
		String[] sha256 = { "46119246", "68084774", "67062674", "91819424", "90698825", "77737706" };
		String[] sha512 = { "90693936", "25091201", "99943326", "93441116", "38618901", "47863826" };
		for (int i = 0; i < times.length; i++) {
			assertEquals(sha1[i], at(times[i], SEED, "HmacSHA1"));
			assertEquals(sha256[i], at(times[i], SEED32, "HmacSHA256"));
			assertEquals(sha512[i], at(times[i], SEED64, "HmacSHA512"));
		}
		// the wallet's six digits are the last six
		assertEquals("287082", TOTP.generateTOTP(SEED, "1", "6", "HmacSHA1"));
	}
}
