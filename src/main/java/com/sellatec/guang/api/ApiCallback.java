/*
 * Wraps an xUtils request callback for one activity. onStart shows a loading dialog when that is
 * enabled, and onFailure and onSuccess dismiss it and show alerts only while the activity is not
 * finishing. onSuccess parses the response text with BeanParser and routes on its return code: "0"
 * passes the data string to the subclass's onDataReceived, "-112004" opens login, "-478006" and
 * "-478007" show an alert whose button finishes the activity, and any other code shows the code
 * and message. A failed request shows a fixed no-connection alert.
 */
package com.sellatec.guang.api;

import android.app.Activity;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.AlertDialogUtils;
import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.dialog.LoadingDialog;
import com.sellatec.guang.dialog.LoadingDialogFactory;
import com.sellatec.guang.bean.Guang_HttpJsonBean;
import com.sellatec.guang.util.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ApiCallback extends RequestCallBack {
	/**
	 * Set by the constructor; when false, onStart creates no dialog, so progressDialog stays null
	 * and the dismiss calls are skipped.
	 */
	private boolean showProgress = true;
	protected LoadingDialog progressDialog;
	Activity activity;

	public ApiCallback(Activity activity){
		super();
		this.activity=activity;
		showProgress = true;
	}

	public ApiCallback(Activity activity, boolean modal){
		super();
		this.activity=activity;
		showProgress = modal;
	}
	@Override
	public void onFailure(HttpException arg0, String arg1) {
		LogUtils.i(" onFailure - "+arg0.getExceptionCode()+" "+arg1);

		super.onStopped();
		if(!activity.isFinishing()){
			if(progressDialog!=null)
				progressDialog.dismiss();
			AlertDialogUtils.displayAlert(activity, "提示", "无法与服务器通讯。请连接到移动数据网络或者wifi。", "确定");
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
	}

	@Override
	public void onStart() {
		super.onStart();
		if(showProgress){
			progressDialog = LoadingDialogFactory.createDialog(activity, "");
			if(progressDialog!=null && !activity.isFinishing())
				progressDialog.show();
		}
	}

	@Override
	public void onStopped() {
		super.onStopped();
	}

	@Override
	public void onSuccess(ResponseInfo arg0) {
		super.onStopped();
		if(!activity.isFinishing()){
			if(progressDialog!=null)
				progressDialog.dismiss();
			
			// This parse only feeds the log; a JSONException is logged, and the dispatch below
			// still runs on the raw text.
			try {
				JSONObject jsonRet=new JSONObject((String)arg0.result);

				LogUtils.i(" onSuccess - "+jsonRet);
			} catch (JSONException e) {
				LogUtils.e(" onSuccess - "+e.getMessage());
			}
			
			Guang_HttpJsonBean bean= BeanParser.parseHttpJson((String)arg0.result);
			if("0".equals(bean.getReturn_code())){
				onDataReceived(bean.getData());
			}else if("-112004".equals(bean.getReturn_code())){
				AppUtils.openLogin(activity);
			}else if("-478006".equals(bean.getReturn_code()) || "-478007".equals(bean.getReturn_code())){
				AlertDialogUtils.displayAlert(activity, "提示", bean.getReturn_code()+"\n"+bean.getReturn_message(), "确定", new FinishOnClickListener(this));
			}else{
				AlertDialogUtils.displayAlert(activity, "提示", bean.getReturn_code()+"\n"+bean.getReturn_message(), "确定");
			}
		}
	}

	public abstract void onDataReceived(String data);

}
