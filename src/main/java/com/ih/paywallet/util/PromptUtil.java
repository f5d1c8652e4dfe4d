/*
 * Shows three kinds of prompt: modal dialogs built from the custom_dialog layout, a
 * ProgressDialog, and short toasts inflated from wifi_prompt and placed near the top of the
 * screen. Dialogs and progress dialogs are each held in one static field, and each show method
 * dismisses the previous instance before creating a new one, so at most one of each is tracked at
 * a time. Toast views are rebuilt on every call, with the vertical offset converted from dp by
 * dip2px.
 */
package com.ih.paywallet.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.paywallet.R;

public class PromptUtil {
	/**
	 * Shared by customDialog and both singleButtonDialog overloads; the click handlers read this
	 * field when clicked, so they dismiss whichever dialog was created last.
	 */
	static Dialog dialog;
	
	/**
	 * These four fields are overwritten by every showToast call and only keep the most recent
	 * toast's views.
	 */
	private static LayoutInflater inflater=null;
	private static View layout= null;
	private static TextView promptInfoTV= null;
	private static Toast toast= null;
	private static ProgressDialog progressDialog=null;

	public static void closeDialog(){
		// Null until showDialog first runs; the reference is kept after dismissal, so repeated
		// calls just dismiss the same instance again.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 自定义dialog样式
	 * @param context
	 * @param title
	 * @param message
	 */
	public static void customDialog(Context context, String title, String message,View.OnClickListener sureListener) {
		// Clears any dialog still on screen before the shared field is replaced; otherwise the old
		// one could no longer be closed through dialogClose.
		dialogClose();
		dialog = new Dialog(context, R.style.dialog);
		View contentView = LayoutInflater.from(context).inflate(R.layout.custom_dialog, null);
		((TextView) contentView.findViewById(R.id.dialog_tv_title)).setText(title);
		((TextView) contentView.findViewById(R.id.dialog_tv_content)).setText(message);
		contentView.findViewById(R.id.dialog_button_ok).setOnClickListener(sureListener);

		contentView.findViewById(R.id.dialog_button_cancel).setOnClickListener(new View.OnClickListener() {
					
			public void onClick(View view){
				dialog.dismiss();
			}
		});
		
		dialog.setContentView(contentView);
		// Not cancelable, so the back key leaves it open; the OK button only runs sureListener,
		// which must call dialogClose itself if the dialog should go away.
		dialog.setCancelable(false);
		dialog.show();
	}
	
	/**
	 * 关闭dialog
	 */
	public static void dialogClose(){
		if (dialog!=null&&dialog.isShowing()) {
			dialog.dismiss();
		}
	}
	
	
	
	public static  int  dip2px(Context context, float dpVal) 
	{
	 	final float scale = context.getResources().getDisplayMetrics().density;
	 			// Rounds to the nearest pixel for positive input: 43 dp at density 1.5 gives 64.5
	 			// + 0.5 = 65.
	 			return (int) (dpVal * scale + 0.5f);
	}
	
	public static void showDialog(Context context,String text){
		// Dismisses an earlier progress dialog first, so a second call does not stack a new one
		// over it.
		closeDialog();
		progressDialog= new ProgressDialog(context);
		progressDialog.setMessage(text);
		progressDialog.show();
	}
	
	/**
	 * 显示Toast
	 */
	public static void showToast(Context context, int resId) {
		inflater= (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout= inflater.inflate(R.layout.wifi_prompt, null);
		promptInfoTV= (TextView) layout.findViewById(R.id.wifi_prompt_layout_infoTV);
		promptInfoTV.setText(resId);
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// The toast sits 43 dp below the top edge, converted to pixels for the current screen
		// density.
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout);
		toast.show();
	}
	
	/**
	 * 显示Toast
	 */
	public static void showToast(Context context, String prompt) {
		inflater= (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout= inflater.inflate(R.layout.wifi_prompt, null);

		promptInfoTV= (TextView) layout.findViewById(R.id.wifi_prompt_layout_infoTV);
		
		promptInfoTV.setText(prompt);
	
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, dip2px(context, 43));
		toast.setView(layout);
		toast.show();
	}
	/**
	 * 自定义位置显示Toast
	 */
	public static void showToast(Context context, String prompt, int height) {
		inflater= (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layout= inflater.inflate(R.layout.wifi_prompt, null);

		promptInfoTV= (TextView) layout.findViewById(R.id.wifi_prompt_layout_infoTV);
		
		promptInfoTV.setText(prompt);
	
		toast = new Toast(context);
		toast.setDuration(Toast.LENGTH_SHORT);
		// Same as the String overload, except the top offset is the caller's height in dp instead
		// of 43.
		toast.setGravity(Gravity.TOP, 0, dip2px(context, height));
		toast.setView(layout);
		toast.show();
	}
	/**
	 * 显示单个按钮的dialog样式
	 * @param act
	 * @param title
	 * @param message
	 */
	public static void singleButtonDialog(Activity act,String title,String message){
		// When the activity is finishing, nothing is created and any earlier dialog is left as it
		// is.
		if (!act.isFinishing()) {
			dialogClose();
			dialog = new Dialog(act, R.style.dialog);
			View contentView = LayoutInflater.from(act).inflate(R.layout.custom_dialog, null);
			((TextView) contentView.findViewById(R.id.dialog_tv_title)).setText(title);
			((TextView) contentView.findViewById(R.id.dialog_tv_content)).setText(message);
			// GONE rather than INVISIBLE, so the hidden cancel button takes no space in the
			// layout.
			contentView.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
			contentView.findViewById(R.id.dialog_button_ok).setOnClickListener(new View.OnClickListener() {
						
				public void onClick(View view){
					dialog.dismiss();
				}
			});
			
			dialog.setContentView(contentView);
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	/**
	 * 显示单个按钮的dialog样式加监听器
	 * @param act
	 * @param title
	 * @param message
	 */
	public static void singleButtonDialog(Activity act,String title,String message,View.OnClickListener sureListener){
		if (!act.isFinishing()) {
			dialogClose();
			dialog = new Dialog(act, R.style.dialog);
			View contentView = LayoutInflater.from(act).inflate(R.layout.custom_dialog, null);
			((TextView) contentView.findViewById(R.id.dialog_tv_title)).setText(title);
			((TextView) contentView.findViewById(R.id.dialog_tv_content)).setText(message);
			contentView.findViewById(R.id.dialog_button_cancel).setVisibility(View.GONE);
			contentView.findViewById(R.id.dialog_button_ok).setOnClickListener(sureListener);
			
			dialog.setContentView(contentView);
			dialog.setCancelable(false);
			dialog.show();
		}
	}
	
}
