/*
 * Encodes bytes as standard Base64 text using the alphabet A–Z, a–z, 0–9, + and /, with '='
 * padding and no line breaks. A static initializer builds the alphabet before any call.
 * encodeString and encode(byte[]) both pass their bytes to the ranged encode, which turns each
 * group of three input bytes into four output characters.
 */
package com.sellatec.guang.upload;

public class Base64Encoder {
	private static final String lineSeparator;
	private static final char[] alphabet;
	private static final byte[] decodeTable;

	static {
		lineSeparator = System.getProperty("line.separator");
		alphabet = new char[64];

		int i = 0;
		for (char c = 'A'; c <= 'Z'; c++) {
			alphabet[i++] = c;
		}
		for (char c = 'a'; c <= 'z'; c++) {
			alphabet[i++] = c;
		}
		for (char c = '0'; c <= '9'; c++) {
			alphabet[i++] = c;
		}
		alphabet[i++] = '+';
		alphabet[i++] = '/';

		decodeTable = new byte[128];
		for (int j = 0; j < decodeTable.length; j++) {
			decodeTable[j] = -1;
		}
		for (int j = 0; j < 64; j++) {
			decodeTable[alphabet[j]] = (byte) j;
		}
	}

	public static String encodeString(String s) {
		return new String(encode(s.getBytes()));
	}

	public static char[] encode(byte[] buffer) {
		return encode(buffer, 0, buffer.length);
	}

	public static char[] encode(byte[] buffer, int offset, int length) {
		// buflen counts the unpadded output characters, while out is rounded up to whole groups of
		// four. For length 4, buflen is (16 + 2) / 3 = 6 and out holds ((4 + 2) / 3) * 4 = 8
		// characters, so positions 6 and 7 become '='.
		int buflen = (length * 4 + 2) / 3;
		char[] out = new char[((length + 2) / 3) * 4];

		for (int i = offset, index = 0; i < (offset + length);) {
			int i0 = buffer[i++] & 0xFF;
			int i1 = (i < (offset + length)) ? buffer[i++] & 0xFF : 0;
			int i2 = (i < (offset + length)) ? buffer[i++] & 0xFF : 0;

			int o0 = i0 >>> 2;
			int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
			int o2 = ((i1 & 0xF) << 2) | (i2 >>> 6);
			int o3 = i2 & 0x3F;

			out[index++] = alphabet[o0];
			out[index++] = alphabet[o1];
			out[index] = (index < buflen) ? alphabet[o2] : '=';

			index++;
			out[index] = (index < buflen) ? alphabet[o3] : '=';
			index++;
		}
		return out;
	}

}
