/*
 * Derives a zero-padded numeric code from a hex key and a hex time-step count. HmacSHA1 is handed
 * to OneTimePasswordAlgorithm.generateOTP; any other algorithm runs dynamic truncation here.
 */
package com.ih.paywallet.act;

import java.math.BigInteger;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Time-based one-time password (RFC 6238): the HOTP of OneTimePasswordAlgorithm with the count
 * of time steps as its counter.
 */
public class TOTP {

	/**
	 * Index n holds 10 to the power n, so returnDigits must be from 0 to 8 or the lookup fails.
	 */
	private static final int[] DIGITS_POWER = { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };

	private TOTP() {
	}

	/**
	 * @param key the shared secret, in hex
	 * @param time the time step count, in hex (padded to 16 digits, an 8-byte counter)
	 * @param returnDigits how many digits the code has, e.g. "6"
	 * @param crypto the HMAC algorithm, e.g. "HmacSHA1"
	 * @return the code, left-padded with zeros to returnDigits
	 */
	public static String generateTOTP(String key, String time, String returnDigits, String crypto)
			throws GeneralSecurityException {
		int codeDigits = Integer.decode(returnDigits).intValue();
		while (time.length() < 16) {
			time = "0" + time;
		}
		byte[] k = hexStr2Bytes(key);
		long counter = new BigInteger(time, 16).longValue();
		if ("HmacSHA1".equals(crypto)) {
			return OneTimePasswordAlgorithm.generateOTP(k, counter, codeDigits, false, -1);
		}
		byte[] msg = hexStr2Bytes(time);
		Mac mac = Mac.getInstance(crypto);
		mac.init(new SecretKeySpec(k, "RAW"));
		byte[] hash = mac.doFinal(msg);
		// The low 4 bits of the last byte choose which 4 bytes to read; the top bit is masked so
		// the number is non-negative before the modulo.
		int offset = hash[hash.length - 1] & 0xf;
		int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
		String result = Integer.toString(binary % DIGITS_POWER[codeDigits]);
		while (result.length() < codeDigits) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * Hex to bytes; an odd number of digits reads as if led by a 0.
	 */
	private static byte[] hexStr2Bytes(String hex) {
		// The "10" prefix keeps leading zero bytes: "00ff" becomes 0x1000ff, and dropping the
		// first byte leaves {0x00, 0xff}.
		byte[] bArray = new BigInteger("10" + hex, 16).toByteArray();
		byte[] ret = new byte[bArray.length - 1];
		System.arraycopy(bArray, 1, ret, 0, ret.length);
		return ret;
	}
}
