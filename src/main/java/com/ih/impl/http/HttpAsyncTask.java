/*
 * Runs one GlbsNet request on a background thread and passes the result string to an HttpCallback
 * on the main thread. An optional progress dialog is shown in onPreExecute and closed when the
 * result arrives. The tag from execute's arguments is stored in doInBackground and handed back
 * with the result, so one callback can tell its requests apart.
 */
package com.ih.impl.http;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ih.impl.base.HttpCallback;

import java.util.Iterator;
import java.util.Map;

/**
 * execute(url, tag, params, docParam, raw): raw GETs url as it is; a null docParam GETs url
 * followed by the (already encoded) params as a query; otherwise the params are POSTed as a
 * form. The body, or a message text when no answer came, goes to httpCallback(tag, body).
 */
public class HttpAsyncTask extends AsyncTask<Object, Object, String> {
	protected Context mContext;
	protected Dialog mPrgDlg;
	private HttpCallback mCallback;
	private String mTag;

	/** A progress dialog is shown when the context is an Activity. */
	public HttpAsyncTask(Context context, HttpCallback callback) {
		this(context, callback, context instanceof Activity);
	}

	public HttpAsyncTask(Context context, HttpCallback callback, boolean needProgress) {
		mContext = context;
		mCallback = callback;
		if (needProgress) {
			ProgressDialog dialog = new ProgressDialog(context);
			dialog.setMessage("数据加载中...");
			mPrgDlg = dialog;
		}
	}

	@Override
	protected void onPreExecute() {
		if (mPrgDlg != null) {
			mPrgDlg.show();
		}
	}

	@Override
	protected String doInBackground(Object... params) {
		// execute needs at least five arguments, in this order; only Boolean.TRUE in the fifth
		// selects the raw GET, and null or false fall through.
		String url = (String) params[0];
		mTag = (String) params[1];
		Map map = (Map) params[2];
		String docParam = (String) params[3];
		if (Boolean.TRUE.equals(params[4])) {
			return GlbsNet.doGet(url);
		}
		if (docParam == null) {
			StringBuilder sb = new StringBuilder(url);
			for (Iterator i = map.keySet().iterator(); i.hasNext();) {
				String key = (String) i.next();
				sb.append(sb.charAt(sb.length() - 1) == '?' ? "" : "&").append(key).append('=').append(map.get(key));
			}
			return GlbsNet.doGet(sb.toString());
		}
		return GlbsNet.doPost(url, map, mContext);
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		dismissProgress();
	}

	@Override
	protected void onPostExecute(String result) {
		dismissProgress();
		mCallback.httpCallback(mTag, result);
	}

	private void dismissProgress() {
		// The isShowing check makes a second dismissal do nothing.
		if (mPrgDlg != null && mPrgDlg.isShowing()) {
			mPrgDlg.dismiss();
		}
	}
}
