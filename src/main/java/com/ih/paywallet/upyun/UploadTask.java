/*
 * Wraps UploadTask2 so that its UploadCallback results reach the wallet's own UploadCallBack
 * interface.
 */
package com.ih.paywallet.upyun;

import android.content.Context;

import com.sellatec.guang.upload.UploadCallback;
import com.sellatec.guang.upload.UploadTask2;

/**
 * The app's image uploader (UploadTask2) under the wallet's callback: execute(File, remote path);
 * onSuccess gets the uploaded file's path, onFailed that the upload failed.
 */
public class UploadTask extends UploadTask2 {

	public UploadTask(Context context, final UploadCallBack callBack) {
		// The adapter passes the result string through unchanged and maps onFailure to onFailed.
		super(context, new UploadCallback() {
			@Override
			public void onSuccess(String result) {
				callBack.onSuccess(result);
			}

			@Override
			public void onFailure() {
				callBack.onFailed();
			}
		});
	}

	public interface UploadCallBack {
		void onSuccess(String remoteFile);

		void onFailed();
	}
}
