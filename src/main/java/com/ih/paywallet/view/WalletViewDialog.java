/*
 * Shows a dialog with optional title and content text and up to two buttons. The constructors only
 * store their arguments through init. The views are looked up and filled in by initView, which
 * onCreate calls the first time the dialog is shown, so every value must be set before then. The
 * right button always runs the caller's listener. The left button dismisses the dialog unless
 * setOtherBtnListener is true, in which case it shares that same listener.
 */
package com.ih.paywallet.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.paywallet.R;

public class WalletViewDialog extends Dialog {

    private String mTitleMsg;
    private String mContentMsg;

    private Context context;
    private Button btn_left;
    private Button btn_right;
    private TextView mTitleTv;
    private TextView mContentTv;
    private View.OnClickListener mListener;
    private String leftBtn;
    private String rightBtn;

    /**
     * When true, the left button runs mListener instead of dismissing; only the last constructor
     * sets it.
     */
    private boolean setOtherBtnListener = false;

    /**
     * Passes a fixed label as the left button and no right button, so the dialog shows a single
     * button that dismisses it.
     */
    public WalletViewDialog(Context context, String title, String content) {
        super(context, R.style.dialog);
        init(context, title, content, "确定", null, null);
    }

    public WalletViewDialog(Context context, String title, String content,
                            String leftBtn) {
        super(context, R.style.dialog);
        init(context, title, content, leftBtn, null, null);
    }

    /**
     * The left label is null here, so only the right button appears, and it gets the alternate
     * background in initView.
     */
    public WalletViewDialog(Context context, String title, String content,
                            String rightBtn, View.OnClickListener listener) {
        super(context, R.style.dialog);
        init(context, title, content, null, rightBtn, listener);
    }

    public WalletViewDialog(Context context, String title, String content,
                            String leftBtn, String rightBtn,
                            View.OnClickListener listener) {

        super(context, R.style.dialog);
        init(context, title, content, leftBtn, rightBtn, listener);
    }

    public WalletViewDialog(Context context, String title, String content,
                            String leftBtn, String rightBtn,
                            View.OnClickListener listener,
                            boolean setOtherBtnListener) {
        super(context, R.style.dialog);
        init(context, title, content, leftBtn, rightBtn, listener);
        // Assigned after init, but still in time, because initView reads it only later in
        // onCreate.
        this.setOtherBtnListener = setOtherBtnListener;
    }

    /**
     * Needs the layout already set by setContentView, since each findViewById call searches that
     * layout.
     */
    private void initView() {
        btn_left = (Button) this.findViewById(R.id.view_dialog_button_cancel);
        btn_right = (Button) this.findViewById(R.id.view_dialog_button_ok);
        mTitleTv = (TextView) this.findViewById(R.id.view_dialog_tv_title);
        mContentTv = (TextView) this.findViewById(R.id.view_dialog_tv_content);
        // A view is made visible only when its text is non-null; otherwise it keeps whatever
        // visibility the layout gives it.
        if (mTitleMsg != null) {
            mTitleTv.setVisibility(View.VISIBLE);
        }
        if (mContentMsg != null) {
            mContentTv.setVisibility(View.VISIBLE);
        }

        mTitleTv.setText(mTitleMsg);
        mContentTv.setText(mContentMsg);
        // With a null rightBtn the right button is left exactly as the layout defines it, with no
        // label or listener set.
        if (rightBtn != null) {
            btn_right.setText(rightBtn);
            btn_right.setVisibility(View.VISIBLE);
            btn_right.setOnClickListener(mListener);
        }

        if (leftBtn != null) {
            btn_left.setVisibility(View.VISIBLE);
            btn_left.setText(leftBtn);
            // If both flags route to mListener, the listener must tell the two buttons apart by
            // the View passed to onClick.
            if (setOtherBtnListener) {
                btn_left.setOnClickListener(mListener);
            } else {
                btn_left.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
            }

        } else {
            //隐藏取消按钮,原来的设置"确定"背景特殊
            if (btn_right != null) {
                btn_right.setBackgroundResource(R.drawable.view_dialog_cancal_shape);
            }
        }
    }

    /**
     * Only stores the values; calling it after the dialog has been created does not change the
     * views already shown.
     */
    public void init(Context context, String title, String content,
                     String leftBtn, String rightBtn, View.OnClickListener listener) {
        this.context = context;
        mTitleMsg = title;
        mContentMsg = content;
        mListener = listener;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;

    }


    /**
     * The layout is inflated and filled in here rather than in the constructor, so the window
     * exists before its views are looked up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wallet_view_dialog);
        initView();

    }


}
