/*
 * Uploads an image in the background. It shrinks the picture, saves the smaller copy, signs an
 * upload policy for the remote path and posts the copy through Uploader, then reports the outcome
 * to an UploadCallback. A LoadingDialog is shown through publishProgress when the work starts and
 * dismissed when it ends or is cancelled. In both cases the file held in tempFile, normally the
 * compressed copy, is deleted. Execute the task with two parameters: the source File and the
 * remote path String. A null result, as after an UploadException, leads to onFailure.
 */
package com.sellatec.guang.upload;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.sellatec.guang.dialog.LoadingDialog;
import com.sellatec.guang.util.ImageFileSaver;
import com.sellatec.guang.util.ImageUtils;

import java.io.File;

public class UploadTask2 extends AsyncTask {// 上传参数: {File 文件, String 远程路径}

	private Context context;
	private UploadCallback callback;
	private LoadingDialog progressDialog;
	private File tempFile;
	/**
	 * Computed when the task is made, so each upload's policy expires about 50000 seconds later.
	 */
	private final long expiryTime = System.currentTimeMillis() / 1000 + (1000 * 50); // 50000s after
	private String message = "";
	private static final String tempImagePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "IMAG1104.jpg";

	public UploadTask2(Context context, UploadCallback callback) {

		this.context = context;
		this.callback = callback;
		if (progressDialog == null)
			progressDialog = new LoadingDialog(context, message);
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return upload(params);
	}

	@Override
	protected void onProgressUpdate(Object[] values) {
		updateProgress((String[]) values);
	}

	@Override
	protected void onPostExecute(Object result) {
		handleResult((String) result);
	}

	@Override
	protected void onCancelled() {
		if (progressDialog != null)
			progressDialog.dismiss();
		if (tempFile != null && tempFile.exists()) {
			tempFile.delete();
		}
	}

	protected String upload(Object... params) {
		publishProgress(new String[] { message });
		String policy = null;
		String signature = null;
		String result = null;

		try {
			// The policy gets the remote path prefixed with the file separator and expiryTime in
			// epoch seconds. The signature is computed over the policy joined to the form secret
			// with '&'.
			policy = SignatureUtils.makePolicy(File.separator + (String) params[1], expiryTime, "YOUR_BUCKET");
			signature = SignatureUtils.sign(policy + "&" + "YOUR_FORM_API_SECRET");
			tempFile = (File) params[0];
			// 将图片文件缩小并存为File
			tempFile = ImageFileSaver.saveCompressedBitmap(ImageUtils.decodeScaledBitmap(tempFile.getPath(), 640, 400), (String) params[1], context);
			result = Uploader.upload(policy, signature, "YOUR_BUCKET", tempFile);
		} catch (UploadException e) {
			e.printStackTrace();
			result = null;
		}
		return result;
	}

	protected void updateProgress(String... values) {
		if (progressDialog == null)
			progressDialog = new LoadingDialog(context, message);
		// A non-empty array shows the dialog; a null or empty one, as sent by handleResult,
		// dismisses it.
		if (values != null && (values == null || values.length != 0)) {
			progressDialog.show();
		} else {
			progressDialog.dismiss();
		}
	}

	protected void handleResult(String result) {
		super.onPostExecute(result);
		publishProgress(new String[0]);
		if (tempFile != null && tempFile.exists()) {
			tempFile.delete();
		}
		if (result != null) {
			callback.onSuccess(result);
		} else {
			callback.onFailure();
		}
	}
}
