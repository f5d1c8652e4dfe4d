/*
 * Hosts the wallet pages in one content container and swaps them as the user opens a wallet, sets
 * passwords or views a QR code. Fragments reach the activity through getCallBack(). Each
 * UICallBack method replaces the container's fragment and records the step now showing in mStates.
 * onResume reads mStates to rebuild the A or B page. Otherwise it picks the password, prompt or
 * main page from the "resetPayPssword" extra and the stored "is_open_paycard" value. Back, from
 * the hardware key or the header button, goes through setBack, which finishes or returns to the
 * main page based on that same value and mStates.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_MainFrg;
import com.ih.paywallet.lockpattern.LocusPassWordView;
import com.ih.paywallet.util.PromptUtil;

/**钱包注册*/
public class MyWallet_RegisterOnlineAct extends WalletAppFrameAct {

    /**
     * Assigned only in onResume, so every callback and setBack relies on onResume having run
     * first.
     */
    FragmentManager mFragmentManager;

    private MyWallet_RegisterOnlineAFragment mAFragment;
    /**
     * The identity fields and token from onAFragmentNext are kept here so onResume can rebuild the
     * B page with the same arguments.
     */
    String mIDCardType;
    String mIDCard;
    String mName;
    String token;
    MyWallet_RegisterOnlineBFragment mBFragment;
    MyWallet_InputPasswordFragment mInputPasswordFragment;
    MyWallet_LockPatternFragment mLockPatternFragment;

    private FragmentTransaction mFragmentTransaction;

    private MyWallet_RegisterOnlinePromptFragment mPromptFragment;
    private MyWallet_QRCodeFragment mQRCodeFragment;
    
    private LocusPassWordView mLocusPassWordView;
    
    /**
     * Step the container is showing. setBack and onResume branch on it; with an opened wallet,
     * only STATE_INFOFRAGMENT and STATE_FROMOTHERPAGE make back finish the activity.
     */
    enum States
    {
        STATE_PROMPT,
        STATE_AFRAGMENT,
        STATE_BFRAGMENT,
        STATE_INFOFRAGMENT,
        STATE_INPUTPAYPSSWORD,
        STATE_INPUTOFFPAYPASSWORD,
        STATE_QRCODE,
        STATE_FROMOTHERPAGE;
    }
    /**
     * Starts at STATE_INFOFRAGMENT, so the first onResume takes the branch that chooses a page
     * from the intent and the stored value.
     */
    States mStates = States.STATE_INFOFRAGMENT;
    
    /**
     *  查看二维码 条件
     */
    boolean showQrcode = false;
    
    /**
     * Header back button; it shares setBack with the hardware back key so both act the same.
     */
    View.OnClickListener newListener=new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            setBack();
        }
    };
    
    /**
     * The wallet counts as opened when the stored value is neither "___no_data___" nor "0".
     * Example: on the B page with value "1", back shows MyWallet_MainFrg and sets
     * STATE_INFOFRAGMENT, so a second back finishes. With value "0", back finishes at once.
     */
    final void setBack()
    {
        // "1" is what MyWallet_RegisterOnlineBFragment writes here after a successful
        // registration.
        String is_paycard = SharedPreferencesUtil.getString(MyWallet_RegisterOnlineAct.this, "is_open_paycard");
        if (!is_paycard.equals("___no_data___")&&!is_paycard.equals("0")) {
            // 开通过钱包
            if (mStates==States.STATE_INFOFRAGMENT||mStates==States.STATE_FROMOTHERPAGE) {
                // 从钱包主页直接过来||从其他页面过来
                finish();
            } else {
                // 跳转到钱包主页
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.replace(R.id.my_wallet_register_online_content, new MyWallet_MainFrg());
                transaction.commit();
                // Reset so the next back press finishes instead of replacing the page again.
                mStates = States.STATE_INFOFRAGMENT;
            }
        } else {
            // 没有开通过钱包 直接结束
            finish();
        }
    }

    /**
     * Every back key event, down and up, is reported as handled so the default back handling never
     * runs. Only ACTION_DOWN calls setBack, so one press acts once. Other keys go to the
     * superclass.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean flag = false;
        if (KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            flag = true;
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                setBack();
            }
        } else {
            flag = super.dispatchKeyEvent(event);
        }
        return flag;
    }

    /**
     * Single entry point the fragments use to move between steps; every page swap targets the same
     * container id.
     */
    UICallBack mCallBack = new UICallBack() {

        @Override
        public void onRegisterOnline() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.my_wallet_register_online_content, new MyWallet_RegisterOnlineAFragment());
            // Unlike commit(), this does not throw when the activity state is already saved, which
            // matters because onResume replays this method.
            transaction.commitAllowingStateLoss();
          
            mStates = States.STATE_AFRAGMENT;

        }
        @Override
        public void onAFragmentNext(String idCardType, String idCard, String name, String token) {
            // Stored on the activity so that onResume can call this method again with the same
            // values.
            mIDCardType = idCardType;
            mIDCard = idCard;
            mName = name;
            MyWallet_RegisterOnlineAct.this.token = token;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // These keys are read back by MyWallet_RegisterOnlineBFragment's Listener; the card
            // number travels under "mIDCardNum".
            Bundle bundle = new Bundle();
            bundle.putString("mIDCardType", idCardType);
            bundle.putString("mIDCardNum", idCard);
            bundle.putString("mName", name);
            bundle.putString("token", token);
            mBFragment = new MyWallet_RegisterOnlineBFragment();
            mBFragment.setArguments(bundle);
            transaction.replace(R.id.my_wallet_register_online_content, mBFragment);
            transaction.commitAllowingStateLoss();
           
            mStates = States.STATE_BFRAGMENT;
        }

        @Override
        public void onBFragmentNext() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.my_wallet_register_online_content, new MyWallet_MainFrg());
            transaction.commit();
            
            // Registration finished; STATE_INFOFRAGMENT lets the next back press finish the
            // activity.
            mStates = States.STATE_INFOFRAGMENT;
        }

        @Override
        public void onInputPassword(boolean mode) {
            mInputPasswordFragment=new MyWallet_InputPasswordFragment();
            mInputPasswordFragment.setMode(mode);
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.my_wallet_register_online_content, mInputPasswordFragment );
            transaction.commit();
            mStates = States.STATE_INPUTPAYPSSWORD;
        }

        @Override
        public void onInputSignPassword() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            // False here; onLockPattern passes the caller's value under the same key, together
            // with a token.
            bundle.putBoolean("isResetPasswrod", false);
            mLockPatternFragment = new MyWallet_LockPatternFragment();
            mLockPatternFragment.setArguments(bundle);
            transaction.replace(R.id.my_wallet_register_online_content, mLockPatternFragment);
            transaction.commit();
            mStates = States.STATE_INPUTOFFPAYPASSWORD;
        }

        @Override
        public void onConfirmPassword() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            mBFragment = new MyWallet_RegisterOnlineBFragment();
            transaction.replace(R.id.my_wallet_register_online_content, mBFragment);
            transaction.commit();   
            
            mStates = States.STATE_BFRAGMENT;
        }
        @Override
        public void onLockPattern(String token, boolean isResetPassword) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putBoolean("isResetPasswrod", isResetPassword);
            mLockPatternFragment = new MyWallet_LockPatternFragment();
            mLockPatternFragment.setArguments(bundle);
            transaction.replace(R.id.my_wallet_register_online_content, mLockPatternFragment );
            transaction.commit();
            // Keeps STATE_FROMOTHERPAGE so back still finishes the activity when the flow began
            // from the "resetPayPssword" extra.
            if (mStates!=States.STATE_FROMOTHERPAGE) {
                // 若不是从其他地方过来,则更改下一次当做是创建签署密码
                mStates = States.STATE_INPUTOFFPAYPASSWORD;
            }
        }
        @Override
        public void errorDialog() {
            // The dialog's only button leads to the pay password page in mode true and then closes
            // the dialog.
            String text = "您输入手势密码错误已超过5次，请设置新的手势密码";
            PromptUtil.singleButtonDialog(MyWallet_RegisterOnlineAct.this, "提示", text, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through mCallBack so mStates is updated the same way as for any other
                    // step.
                    mCallBack.onInputPassword(true);
                    PromptUtil.dialogClose();
                }
            });
        }

        @Override
        public void onRegisterOffline() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.my_wallet_register_online_content, new MyWallet_MainFrg());
            transaction.commit();
            mStates = States.STATE_INFOFRAGMENT;
        }
        
        @Override
        public void onQRCode() {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            transaction.replace(R.id.my_wallet_register_online_content, new MyWallet_QRCodeFragment());
            transaction.commit();
            mStates = States.STATE_QRCODE;
            // Set only here; onResume clears it when it rebuilds the page from scratch.
            showQrcode = true;
        }
        @Override
        public void showDialog(String text) {
            PromptUtil.singleButtonDialog(MyWallet_RegisterOnlineAct.this, "提示", text, new OnClickListener() {
                
                @Override
                public void onClick(View v) {
                    PromptUtil.dialogClose();
                }
            });
        }
    };
 
    /**
     * Holds the "statue" extra from a result with code 3; stays -1 until such a result arrives.
     */
    int changeUserStatue = -1 ;
    /**
     * Fragments call this in onCreateView after casting getActivity() to this class.
     */
    public UICallBack getCallBack() {
        return this.mCallBack;
    }

    public static interface UICallBack {
        public void onRegisterOnline();// 钱包联机开通

        public void onAFragmentNext(String idCardType, String idCard, String name, String token);// 钱包联机开通下步

        public void onBFragmentNext();// 钱包联机开通结束
        
        public void onInputPassword(boolean mode);// 输入支付密码
        
        public void onInputSignPassword();// 输入签署交易密码
        
        public void onConfirmPassword();// 签署交易密码(第二次输入密码)
        
        public void onLockPattern(String token, boolean isResetPassword);// 手势密码
        
        public void onRegisterOffline();
        
        public void errorDialog();

        public void onQRCode();

        public void showDialog(String string);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("noTitle")) {
            //没有标题栏
            _setHeaderGone();
        } else {
            //设置标题
            _setHeaderTitle("我的钱包");
        }
        // Checked separately from "noTitle", so with both extras the title is still set after the
        // header is hidden. The settings button opens MyWallet_CenterAct.
        if (getIntent().hasExtra("xfmall")) {
            //设置标题
            _setHeaderTitle("我的钱包");
            _setRightHome(R.drawable.wallet_settings_selector, new OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    startActivity(new Intent(MyWallet_RegisterOnlineAct.this,MyWallet_CenterAct.class));
                }
            });
        }
     

        // Sets the content view, which holds the fragment container, and wires the header back
        // button.
        setupViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        mFragmentManager = getSupportFragmentManager();
         mFragmentTransaction = mFragmentManager.beginTransaction();
        // On every resume, for example after returning from another activity, the A or B page is
        // rebuilt by replaying its callback. Other states go through the page choice below.
        if (mStates == States.STATE_AFRAGMENT) {
            mCallBack.onRegisterOnline();// 恢复钱包开通A页
        } else if (mStates == States.STATE_BFRAGMENT) {
            mCallBack.onAFragmentNext(mIDCardType, mIDCard, mName, token);// 恢复钱包开通B页
        } else {
            String is_paycard = SharedPreferencesUtil.getString(MyWallet_RegisterOnlineAct.this, "is_open_paycard");
            // The "resetPayPssword" extra shows the pay password page in mode true with the header
            // visible. STATE_FROMOTHERPAGE makes back finish the activity.
            if(getIntent().hasExtra("resetPayPssword")){
                //处理是否弹出交易密码页类型
                this._setHeaderVisible();
                mInputPasswordFragment = new MyWallet_InputPasswordFragment();
                mInputPasswordFragment.setMode(true);
                mFragmentTransaction.replace(R.id.my_wallet_register_online_content, mInputPasswordFragment);
                mStates = States.STATE_FROMOTHERPAGE;
            }else if (is_paycard.equals("___no_data___") || "0".equals(is_paycard)) {

                mFragmentTransaction.replace(R.id.my_wallet_register_online_content,
                        new MyWallet_RegisterOnlinePromptFragment());
                mStates = States.STATE_PROMPT;

            } else {
                mFragmentTransaction.replace(R.id.my_wallet_register_online_content, new MyWallet_MainFrg());
                mStates = States.STATE_INFOFRAGMENT;
            }
            // One commit covers whichever of the three replacements was queued on
            // mFragmentTransaction.
            mFragmentTransaction.commitAllowingStateLoss();
            showQrcode = false;
        }
    }
    protected void setupViews() {
        this.setContentView(R.layout.my_wallet_register_online_act);
        findViewById(R.id.mallstore_app_back_imagebtn).setOnClickListener(newListener);
        
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3 is handled; other results leave changeUserStatue unchanged.
        if(resultCode == 3){
            changeUserStatue= data.getIntExtra("statue", -1);
            
        }
    }
}
