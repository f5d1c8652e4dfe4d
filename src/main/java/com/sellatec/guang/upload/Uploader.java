/*
 * Posts a policy, a signature and a file as multipart form data to the upload host plus bucket,
 * then reads the JSON reply and returns its "url". Every failure becomes an UploadException: an
 * HTTP status error carries the status code, while transport and parse errors carry -1.
 */
package com.sellatec.guang.upload;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.application.Guang_Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 表单上传图片：multipart POST 到设置 URL_UPLOAD 所指的上传服务，路径为空间名。
 * 服务器回答 JSON，其中 "url" 是文件保存后的路径。
 */
public class Uploader {

	private static final String BOUNDARY = "----GuangFormBoundary7MA4YWxkTrZu0gW";

	/**
	 * @return 服务器保存的文件路径（"url"）
	 */
	public static String upload(String policy, String signature, String bucket, File file) throws UploadException {
		String host = (String) SharedPreferencesUtils.getParam(Guang_Application.getInstance(), "URL_UPLOAD", "");
		// Adds the separating slash when it is absent, so a host value ending in ".../up" with
		// bucket "b" becomes ".../up/b".
		if (!host.endsWith("/")) {
			host = host + "/";
		}
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(host + bucket).openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

			DataOutputStream out = new DataOutputStream(conn.getOutputStream());
			writeField(out, "policy", policy);
			writeField(out, "signature", signature);
			out.writeBytes("--" + BOUNDARY + "\r\n");
			// writeBytes keeps only the low byte of each char, so it is used only for ASCII parts,
			// while the file name and field values go through their UTF-8 bytes.
			out.write(("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n").getBytes("UTF-8"));
			out.writeBytes("Content-Type: application/octet-stream\r\n\r\n");
			FileInputStream in = new FileInputStream(file);
			byte[] buffer = new byte[4096];
			int len;
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			// The closing boundary ends with "--", which marks the end of the multipart body.
			out.writeBytes("\r\n--" + BOUNDARY + "--\r\n");
			out.flush();
			out.close();

			int code = conn.getResponseCode();
			// HttpURLConnection throws from getInputStream on error statuses, so statuses of 400
			// and above read the error stream, which may be null.
			InputStream body = code < 400 ? conn.getInputStream() : conn.getErrorStream();
			String text = body == null ? "" : readAll(body);
			if (code != HttpURLConnection.HTTP_OK) {
				throw new UploadException(code, text);
			}
			JSONObject json = new JSONObject(text);
			// A 200 reply without a non-empty url still counts as a failure and is reported with
			// the reply's "message" or its raw text.
			String url = json.optString("url", "");
			if (url.length() == 0) {
				throw new UploadException(code, json.optString("message", text));
			}
			return url;
		} catch (IOException e) {
			throw new UploadException(-1, e.toString());
		} catch (JSONException e) {
			throw new UploadException(-1, e.toString());
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	private static void writeField(DataOutputStream out, String name, String value) throws IOException {
		out.writeBytes("--" + BOUNDARY + "\r\n");
		out.writeBytes("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n");
		out.write(value.getBytes("UTF-8"));
		out.writeBytes("\r\n");
	}

	private static String readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, len);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
