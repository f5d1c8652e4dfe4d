/*
 * RSA-encrypts a PIN or short data string with public exponent e and a hex modulus given by the
 * caller, and returns hex. Each public method builds a 128-byte block: a two-byte length prefix,
 * the input, then random letters from genRandom. It turns the block into a BigInteger, raises it
 * to e modulo the modulus through mod, and left-pads the hex to 256 characters. The three methods
 * differ only in how the prefix and padding length are computed. Every call overwrites the fields
 * in and pin_b, so those hold the last call's block.
 */
package com.ih.paywallet.util;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Hsmcli {
	BigInteger e = new BigInteger("65537");// 公钥的E值
	int pinMaxLen = 128;// 输入密码最大长度
	BigInteger in;// pin块
	BigInteger n; // 模数值
	byte[] pin_b;// 要输入的密码
	private static final SecureRandom RANDOM = new SecureRandom();

	/**
	 * Returns len characters with byte values 65 to 121, since nextInt(57) gives 0 to 56. All are
	 * ASCII, so the string encodes back to exactly len bytes.
	 */
	private String genRandom(int len) {
		byte[] randomCharValue = new byte[len];
		for (int i = 0; i < len; i++) {
			Integer r = Integer.valueOf(RANDOM.nextInt(57) + 65);// int类型的随机数
			randomCharValue[i] = r.byteValue();// byte类型的随机数
		}
		String pinPadTemp = new String(randomCharValue);
		return pinPadTemp;
	}

	/**
	 * modPow throws ArithmeticException when the modulus is not positive. That case returns null,
	 * which the encrypt methods pass straight to toString.
	 */
	private BigInteger mod(BigInteger big1, BigInteger big2, BigInteger modulus) {
		BigInteger rt_BigInteger;
		try {
			rt_BigInteger = big1.modPow(big2, modulus);
		} catch (ArithmeticException e) {
			rt_BigInteger = null;
		}
		return rt_BigInteger;
	}

	//pin加密
	public String PkEncryptAPin(String pin, String ztzh)  // ztzh是16进制的模数，pin是输入的密码
    {
		int pinLen = pin.length();
        // Leaves room for the two prefix bytes. A 6-character pin gets the prefix "06" and 120
        // random bytes, 128 in total when its characters are single-byte.
        if (pinLen >= (pinMaxLen - 2)) return null;
        Integer pHigh = new Integer (pinLen/10 + 48);
        Integer pLow = new Integer (pinLen%10 + 48);

        byte[] lenTemp = new byte[2];
        String cLen;
        lenTemp[0]=pHigh.byteValue();
        lenTemp[1]=pLow.byteValue();
        cLen = new String(lenTemp);
        
        pin_b  = (cLen + pin + genRandom(pinMaxLen - pinLen - 2)).getBytes();
        
        in = new BigInteger(pin_b); //pin块

        BigInteger bi_publicExponent = e; // E
        BigInteger modulus = new BigInteger(ztzh, 16); //模数值

        String strPinTemp;
        strPinTemp= mod(in,bi_publicExponent,modulus).toString(16);
        int strLen = strPinTemp.length();
        String pad0 = "";

        // A 128-byte block gives at most 256 hex digits. A result with leading zero digits comes
        // out shorter and gets them back here, e.g. 254 digits gain two zeros.
        if (strLen < 256) {
            int addNum256 = 256 - strLen;
            for (int i= 0; i < addNum256; i++){
                pad0 += "0";
            }
            strPinTemp = pad0 + strPinTemp;
        }
        return strPinTemp;  //加密后的16进制密码
    }
	
	public String PkEncryptData(String pin,String ztzh)  // ztzh是16进制的模数，pin是输入的密码
    {
		int pinLen = pin.length();
        if (pinLen >= (pinMaxLen - 2)) return null;
        Integer pHigh = new Integer (pinLen/10 + 48);
        Integer pLow = new Integer (pinLen%10 + 48);
        byte[] lenTemp = new byte[2];
        String cLen;
        lenTemp[0]=pHigh.byteValue();
        lenTemp[1]=pLow.byteValue();
        cLen = new String(lenTemp);
        // The padding follows the encoded byte length, so multi-byte characters still give a
        // 128-byte block, while the prefix still holds the character count.
        int dataByteLen = pin.getBytes().length;
        if (dataByteLen >= (pinMaxLen - 2)) return null;
        pin_b  = (cLen + pin + genRandom(pinMaxLen - dataByteLen - 2)).getBytes();  
        in = new BigInteger(pin_b); //pin块
        BigInteger bi_publicExponent = e; // E
        BigInteger modulus = new BigInteger(ztzh, 16); //模数值
        String strPinTemp;
        strPinTemp= mod(in,bi_publicExponent,modulus).toString(16);
        int strLen = strPinTemp.length();
        String pad0 = "";
        if (strLen < 256) {
            int addNum256 = 256 - strLen;
            for (int i= 0; i < addNum256; i++){
                pad0 += "0";
            }
            strPinTemp = pad0 + strPinTemp;
        }
        return strPinTemp;  //加密后的16进制密码
    }
	
	//epin加密
	public String PkEncryptEPin(String pin, String ztzh)  // ztzh是16进制的模数，pin是输入的密码
    {
		int pinLen = pin.length();
		
        if (pinLen >= (pinMaxLen - 2)) return null;
        // The prefix here is the raw bytes 0 and pinLen instead of ASCII digits, e.g. 0x00 0x06
        // for six characters.
        Integer pHigh = new Integer (0);
        Integer pLow = new Integer (pinLen);

        byte[] lenTemp = new byte[2];
        String cLen;
        lenTemp[0]=pHigh.byteValue();
        lenTemp[1]=pLow.byteValue();
        cLen = new String(lenTemp);
        
        pin_b  = (cLen + pin + genRandom(pinMaxLen - pinLen - 2)).getBytes();
        
        in = new BigInteger(pin_b); //pin块

        BigInteger bi_publicExponent = e; // E
        BigInteger modulus = new BigInteger(ztzh, 16); //模数值

        String strPinTemp;
        strPinTemp= mod(in,bi_publicExponent,modulus).toString(16);
        int strLen = strPinTemp.length();
        String pad0 = "";

        if (strLen < 256) {
            int addNum256 = 256 - strLen;
            for (int i= 0; i < addNum256; i++){
                pad0 += "0";
            }
            strPinTemp = pad0 + strPinTemp;
        }
        return strPinTemp;  //加密后的16进制密码
    }
	
	/**
	 * Restores pinMaxLen and e to the values their initialisers already set.
	 */
	public void init() {
		pinMaxLen = 128;
		e = new BigInteger("65537");
	}
}
