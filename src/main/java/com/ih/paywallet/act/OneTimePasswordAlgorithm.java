package com.ih.paywallet.act;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 这里是一个实现HOTP算法的工具类<br>
 * 此算法规范见RFC 4226.<br>
 * 认证服务器双方需要共享一个密钥<code>K</code>和一个计数器<code>C</code>,所以算法可以描述为:<br>
 * 1) 计算哈希值H(如SHA1)的<code>HMAC(K,C)</code>.<br>
 * 2) 动态截断哈希值H.<br>
 * 2.1) 用H的最后4位半字节的值生成偏移量<code>offset</code>.<br>
 * 2.2) 根据上面的偏移量<code>offset</code>从当前的位置生成一个4字节的字符串,标记为<code>Sbits</code>.<br>
 * 2.3) 把4字节字符串的第一个字节的位进行高位清零后作为<code>Sbits</code>的最高有效位.<br>
 * 3) 计算模数<code>10^Digit</code>:模数<code>10^6</code>产生的是6位One-Time-Password.<br>
 * 4) HOTP=Sbits mod 10^Digit
 * 
 */
public class OneTimePasswordAlgorithm {

	private static final int[] DIGITS_POWER
			// 0 1 2 3 4 5 6 7 8
			= { 1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000 };

	private OneTimePasswordAlgorithm() {
	}

	/**
	 * 这个方法使用动态二进制转换用HOTP的算法生成一个OTP.
	 * 
	 * @param secret
	 *            要生成One-Time Password的共享密钥<code>K</code>
	 * @param movingFactor
	 *            计数器,指定为8字节的大端承载方式.
	 * @param codeDigits
	 *            密码的返回位数.
	 * @param addChecksum
	 *            为密码添加校验位
	 * @param truncationOffset
	 *            动态截断偏移量,超出范围时使用哈希值最后半字节给出的偏移量.
	 * @return One-Time Password值的字符串
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	public static String generateOTP(byte[] secret, long movingFactor,
			int codeDigits, boolean addChecksum, int truncationOffset)
			throws InvalidKeyException, NoSuchAlgorithmException {

		// put movingFactor value into text byte array
		int digits = addChecksum ? (codeDigits + 1) : codeDigits;
		// The counter is written big-endian into 8 bytes; for example, 1 becomes seven zero bytes
		// followed by 0x01.
		byte[] text = new byte[8];
		for (int i = text.length - 1; i >= 0; i--) {
			text[i] = (byte) (movingFactor & 0xff);
			movingFactor >>= 8;
		}

		// compute hmac hash
		byte[] hash = hmac_sha1(secret, text);

		// put selected bytes into result int
		int offset = hash[hash.length - 1] & 0xf;

		// The override is used only when 0 <= truncationOffset < hash.length - 4, which is 16 for
		// a 20-byte SHA-1. Otherwise the low nibble (0 to 15) is kept, so offset + 3 stays within
		// the hash.
		if ((0 <= truncationOffset)
				&& (truncationOffset < (hash.length - 4))) {
			offset = truncationOffset;
		}

		// Masking with 0x7f clears the sign bit, so binary and the remainder below are never
		// negative.
		int binary = ((hash[offset] & 0x7f) << 24)
				| ((hash[offset + 1] & 0xff) << 16)
				| ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);

		// codeDigits must be 0 to 8, or the index is out of range. For example, binary 1234567890
		// with 6 digits gives 567890.
		int otp = binary % DIGITS_POWER[codeDigits];
		if (addChecksum) {
			otp = (otp * 10) + calcChecksum(otp, codeDigits);
		}
		String result = Integer.toString(otp);
		// Left-pads with zeros to the full length, including the check digit if one is added; for
		// example, 42 with 6 digits becomes "000042".
		while (result.length() < digits) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * Entry d is the digit sum of 2*d; for example, 7 gives 14, which gives 5.
	 */
	private static final int[] doubleDigits = { 0, 2, 4, 6, 8, 1, 3, 5, 7, 9 };

	/**
	 * 计算One-Time-Password的校验位.<br>
	 * This method uses the Luhn algorithm.
	 * 
	 * @param num
	 *            要计算校验位的数值.
	 * @param digits
	 *            密码的返回位数.
	 * @return 计算后的校验位.
	 */
	public static int calcChecksum(long num, int digits) {
		// Luhn check digit, starting from the rightmost digit and doubling it, because the check
		// digit is appended to its right. For example, 12 with 2 digits: 2 doubles to 4, plus 1
		// gives 5, so the result is 5 and the code is 125.
		boolean doubleDigit = true;
		int total = 0;
		while (0 < digits--) {
			int digit = (int) (num % 10);
			num /= 10;
			if (doubleDigit) {
				digit = doubleDigits[digit];
			}
			total += digit;
			doubleDigit = !doubleDigit;
		}
		int result = total % 10;
		if (result > 0) {
			result = 10 - result;
		}
		return result;
	}

	/**
	 * 这个方法使用javax.crypto.Mac将一个hmac哈希算法应用到文本和密钥上.
	 * 
	 * @param keyBytes
	 *            密钥的字节.
	 * @param text
	 *            需要认证的文本.
	 * @return 有密钥散列保护的文本.
	 * @throws NoSuchAlgorithmException
	 * @throws InvalidKeyException
	 */
	public static byte[] hmac_sha1(byte[] keyBytes, byte[] text)
			throws InvalidKeyException, NoSuchAlgorithmException {
		Mac mac ;
		try {
			// If this name is unavailable, the alternative name is tried. If both are missing, the
			// exception propagates.
			mac = Mac.getInstance("HmacSHA1");
		} catch (NoSuchAlgorithmException e) {
			mac = Mac.getInstance("HMAC-SHA-1");
		}
		SecretKeySpec spec = new SecretKeySpec(keyBytes, "RAW");
		mac.init(spec);
		return mac.doFinal(text);
		
	}

}
