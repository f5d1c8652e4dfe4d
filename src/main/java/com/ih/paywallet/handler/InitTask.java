/*
 * Runs the payment start-up call on a background thread while a non-cancelable wait dialog is
 * shown. onPreExecute builds the dialog. doInBackground picks a server mode from the stored API
 * URL and passes the activity, PayActivity and the order info in params[0] to a.a. onPostExecute
 * then dismisses the dialog.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.unionpay.a;
import com.unionpay.uppay.PayActivity;

public class InitTask extends    AsyncTask<String, Integer, Boolean> {

	private AlertDialog dialog;
	private String      orderInfo = null;
	private Activity    activity = null;
	private int         ret = -1;
	
	public  InitTask(Activity mActivity) {
		activity = mActivity;
	}
	
	public static final String PAY_DATA = "PayData";
	public static final String SYS_PROVIDE = "SysProvide";
	public static final String SP_ID = "SpId";
	public static final String SECURITY_CHIP_TYPE = "SecurityChipType";
	public static final String USE_TEST_MODE = "UseTestMode";
	@Override
	protected Boolean doInBackground(String... params) {
		LogUtil.i("totp", "orderInfo: "+params[0]);
		// 接口地址为 https 时使用模式 00，否则使用 01
		String serverMode="01";
	  	if ( SharedPreferencesUtil.getString(activity, "url_api").startsWith("https")){
	  		serverMode="00";
	  	}
		a.a(activity, PayActivity.class, null, null, params[0], serverMode);
		return true;
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		dialog.dismiss();

	}
	@Override
	protected void onPreExecute() {

		// The dialog is always created but is shown only while the activity is not finishing.
		// onPostExecute dismisses it in both cases.
		dialog = new AlertDialog(activity) {
		};
		dialog.setTitle("提示信息");
		dialog.setMessage("请稍等正在获取订单交易信息!");
		dialog.setCancelable(false);
		if( !activity.isFinishing() ) {
			dialog.show();
		}
	}
	
}
