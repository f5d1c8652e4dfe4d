/*
 * Receives an upload's outcome: the result string on success, otherwise a bare failure notice.
 */
package com.sellatec.guang.upload;

public interface UploadCallback {
	void onSuccess(String result);
	void onFailure();
}
