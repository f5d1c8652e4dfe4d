/*
 * Checked exception that carries a numeric code and a message, plus optional url, signature expiry
 * time, pre-signing string and signed flag, all as public fields. The constructor sets only code
 * and message. toString lists every field and leaves out string fields that are null.
 */
package com.sellatec.guang.upload;

/**
 * 又拍云异常类
 * 
 * <br>
 */
public class UploadException extends Exception {
	/**
	 * 异常code
	 */
	public int code;

	/**
	 * 异常信息
	 */
	public String message;

	/**
	 * url
	 */
	public String url;

	/**
	 * 签名过期时间
	 */
	public long time;

	/**
	 * 签名前
	 */
	public String signString;

	/**
	 * 是否签名
	 */
	public boolean signed;

	public UploadException(int code, String message) {
		super();
		this.code = code;
		this.message = message;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "UpYunException [code=" + code + ", "
				+ (message != null ? "message=" + message + ", " : "")
				+ (url != null ? "url=" + url + ", " : "") + "time=" + time + ", "
				+ (signString != null ? "signString=" + signString + ", " : "")
				+ "isSigned=" + signed + "]";
	}

}
