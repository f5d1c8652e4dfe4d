/*
 * Extends HttpAsyncTask, keeping the activity and callback and, in the four-argument constructor,
 * adjusting the parent's progress dialog. The lifecycle overrides only pass control to the parent.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;

public class NewHttpAsyncTask extends  HttpAsyncTask {
	private Activity   mContext;
	private HttpCallback mHttpCb;
	private boolean    unDone = false;
	private String     method;
	private String    mPrgInfo = "数据努力加载中…";
	
	public NewHttpAsyncTask(Activity conxt, Handle hcb, boolean needProgress, boolean isCancelable) {
		super(conxt, hcb, needProgress);
		this.mContext = conxt;
		this.mHttpCb = hcb;

		// The dialog is touched only when progress is requested. It becomes non-cancelable when
		// isCancelable is false, and taps outside it never close it.
		if (needProgress) {
			if (isCancelable == false) {
				this.mPrgDlg.setCancelable(isCancelable);
			}
			mPrgDlg.setCanceledOnTouchOutside(false);
		}
	}

	public NewHttpAsyncTask(Activity conxt, Handle hcb) {
		super(conxt,hcb);
		this.mContext = conxt;
		this.mHttpCb = hcb;
	}

	@Override
	protected String doInBackground(Object... params) {
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(String response) {
		super.onPostExecute(response);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
