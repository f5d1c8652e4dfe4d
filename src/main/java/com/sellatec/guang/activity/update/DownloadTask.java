/*
 * Downloads one file on a background thread and reports to an UpdateCallback on the UI thread. The
 * callback hears of the start before the work begins, then the content length once, then a running
 * byte total after each chunk. At the end it gets the result and the saved path. A cancel through
 * the task or through the callback stops the copy.
 */
package com.sellatec.guang.activity.update;

import android.os.AsyncTask;

import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包: execute(url, saveDir) saves the file named by the url's last part into saveDir and
 * reports length, progress and the end to the update screen.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {
	private final UpdateCallback callback;
	/**
	 * Set in the background before any progress is published, then read on the UI thread in
	 * onProgressUpdate and onPostExecute.
	 */
	private String filePath;

	public DownloadTask(UpdateCallback callback) {
		this.callback = callback;
	}

	@Override
	protected void onPreExecute() {
		callback.onDownloadStart();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String url = params[0];
		// The file name is everything after the last slash; for example, a/b/app.apk gives
		// app.apk. A url with no slash is used whole.
		String fileName = url.substring(url.lastIndexOf('/') + 1);
		File dir = new File(params[1]);
		dir.mkdirs();
		File file = new File(dir, fileName);
		filePath = file.getPath();
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return false;
			}
			// A message with two values marks the content length, and the -1 only fills the first
			// slot. getContentLength returns -1 when the server sends no length.
			publishProgress(-1, conn.getContentLength());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int done = 0;
			int read;
			while ((read = in.read(buffer)) != -1) {
				// Checked after each read. A cancel stops writing before the chunk just read is
				// stored.
				if (isCancelled() || callback.isCancelled()) {
					break;
				}
				out.write(buffer, 0, read);
				done += read;
				publishProgress(done);
			}
			out.close();
			in.close();
			// This is false if either side cancelled, and true only when the whole stream was
			// copied.
			return !isCancelled() && !callback.isCancelled();
		} catch (Exception e) {
			LogUtils.e(e.getMessage(), e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		// A length message has two values; a progress message has one, the byte total so far.
		if (values.length == 2) {
			callback.setApkFileName(new File(filePath).getName());
			callback.onContentLength(values[1]);
		} else {
			callback.onProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(Boolean done) {
		callback.onFinished(done, filePath);
	}
}
