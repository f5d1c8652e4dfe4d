/*
 * Builds the two form-upload values: makePolicy encodes a JSON object of bucket, expiration and
 * save key as Base64, and sign turns a given string into its MD5 hex digest. Any failure is
 * rethrown as an UploadException with code -1.
 */
package com.sellatec.guang.upload;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 表单上传的 policy 与签名
 */
public class SignatureUtils {

	/**
	 * policy：JSON {bucket, expiration, save-key} 的 Base64 编码
	 *
	 * @param saveKey    文件在空间里的保存路径
	 * @param expiration 过期时间（秒）
	 * @param bucket     空间名
	 */
	public static String makePolicy(String saveKey, long expiration, String bucket) throws UploadException {
		JSONObject json = new JSONObject();
		try {
			json.put("bucket", bucket);
			json.put("expiration", expiration);
			json.put("save-key", saveKey);
		} catch (JSONException e) {
			throw new UploadException(-1, e.toString());
		}
		return Base64Encoder.encodeString(json.toString());
	}

	/**
	 * 签名：所给字符串（policy + "&" + 表单密钥）的 MD5，小写十六进制
	 */
	public static String sign(String value) throws UploadException {
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			byte[] digest = md5.digest(value.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xFF keeps bytes above 0x7F positive, and %02x pads to two digits,
				// so 0x0A gives "0a" and the result is always 32 characters.
				hex.append(String.format("%02x", b & 0xFF));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new UploadException(-1, e.toString());
		} catch (java.io.UnsupportedEncodingException e) {
			throw new UploadException(-1, e.toString());
		}
	}
}
