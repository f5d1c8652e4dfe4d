/*
 * Wraps the generic CallBack so that responses are dropped once the activity is null or finishing.
 * Otherwise they go to the overridable doFailure, doHTTPException and doSuccess. Three specific
 * error codes show a dialog whose button opens the login activity named by XmlParse for request
 * 999. Other failures and HTTP errors show a plain message dialog. doSuccess is empty, so
 * subclasses supply success handling.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.CallBack;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.util.WalletJsonUtil;
import com.ih.paywallet.view.WalletViewDialog;

public class WalletCallBack extends CallBack {
	Activity mContext;

	public WalletCallBack(Activity conxt) {
		super();
		mContext = conxt;
	}

	/**
	 * The entry points are final so the finishing check always runs first, and subclasses override
	 * the do* methods instead.
	 */
	@Override
	public final void onFailure(String method, String err) {
		if (mContext == null || mContext.isFinishing()) {
			return;
		}
		doFailure(method, err);
	}

	@Override
	public final void onHTTPException(String method, String err) {
		if (mContext == null || mContext.isFinishing()) {
			return;
		}
		doHTTPException(method, err);
	}

	@Override
	public final void onSuccess(String method, String res) {
		if (mContext == null || mContext.isFinishing()) {
			return;
		}
		doSuccess(method, res);
	}

	public void doFailure(String method, String err) {
		String errCode= WalletJsonUtil.getJSONCode(err);
		if (errCode.equals("-112004") || errCode.equals("-240016") || errCode.equals("-466002")) { 
			dialog = new WalletViewDialog(mContext, errCode, WalletJsonUtil.getJSONMessage(err), "确定", new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					try {
						// The login class is loaded by name through the app's class loader and
						// started with autoLogin, returnCode and fromCode all true. If the class
						// is missing, the stack trace is printed and the dialog is still
						// dismissed.
						Class mMainActivity = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
						Intent mIntent = new Intent(mContext, mMainActivity);
						mIntent.putExtra("autoLogin", true);
						mIntent.putExtra("returnCode", true);
						mIntent.putExtra("fromCode", true);
						mContext.startActivityForResult(mIntent, 999);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});
			dialog.show();
		} else {
			String errMsg = WalletJsonUtil.getJSONMessage(err);
			new WalletViewDialog(mContext, errCode, errMsg).show();
		}
	}
	
	/**
	 * Kept as a field so the button listener can dismiss the dialog it belongs to.
	 */
	WalletViewDialog dialog;

	public void doHTTPException(String method, String err) {
		// An empty error string is replaced by a server-maintenance notice before the dialog is
		// shown.
		if (err.equals("")) {
			err = "抱歉，服务器正在维护，请您稍后重试。";
		}
		new WalletViewDialog(mContext, "提示", err).show();
	}

	public void doSuccess(String method, String res) {
	}
}
