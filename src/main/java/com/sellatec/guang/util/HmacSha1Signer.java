/*
 * Computes an HMAC-SHA1 over the UTF-8 bytes of the message, keyed with the UTF-8 bytes of the
 * key, and returns the digest as Base64 text. sign is a public entry point that delegates to
 * hmacSha1.
 */
package com.sellatec.guang.util;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import com.sellatec.guang.upload.Base64Encoder;

/**
 * HmacSHA1 签名，结果为 Base64 编码
 */
public class HmacSha1Signer {

	public static String sign(String msg, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException {
		return hmacSha1(msg, key);
	}

	private static String hmacSha1(String msg, String key)
			throws UnsupportedEncodingException, InvalidKeyException,
			NoSuchAlgorithmException {
		SecretKeySpec sk = new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1");

		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(sk);
		byte[] hmacSha1 = mac.doFinal(msg.getBytes("UTF-8"));
		char[] signBuffer0 = Base64Encoder.encode(hmacSha1);

		String hmacSha1Base64 = new String(signBuffer0);
		// Strips any CRLF pairs the encoder inserts, so the signature is one unbroken string.
		return hmacSha1Base64.replace("\r\n", "");
	}

}
