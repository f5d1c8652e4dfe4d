/*
 * Runs one wallet API call through HttpAsyncTask and then decides on the UI thread whether the
 * response reaches the callback or becomes a dialog. doInBackground records the method name from
 * argument position 1 and flags whether that name is in unDoneMethod. onPostExecute then passes
 * the trimmed result to the HttpCallback when the JSON code is "0" or the flag is set; otherwise
 * it shows a prompt chosen by the code, either login, charge-channel selection or the server
 * message. Nothing is delivered once the Activity is finishing.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 	钱包http连接处理类
 * 	1. 从HttpAsyncTask继承，因为需要对于结果进行一些处理
 *
 */
public class WalletHttpAsyncTask extends HttpAsyncTask {
    /**
     * This is set in doInBackground and read in onPostExecute, and it is the name handed to the
     * callback.
     */
    private String method;//对应请求的方法名
    private String mPrgInfo = "数据加载中...";
    /**
     * Only the keys matter, and the values are empty strings; responses for these methods skip the
     * code check.
     */
    private Map unDoneMethod = new HashMap();//特殊处理的方法

    private Map noProgressMethod = new HashMap();//没有进度条

    /**
     * This is set on the background thread before the request runs and read later in
     * onPostExecute.
     */
    private boolean unDone=false;//当前请求是否为unDone方法
    private HttpCallback mHttpCb;
    Activity mContext;//上下文

    /*构造函数------------------------------------------------------start*/
    public WalletHttpAsyncTask(Activity context, HttpCallback httpCb) {
        super(context, httpCb);

        mContext = context;
        mHttpCb = httpCb;

        //以后直接改这个方法就可以了，不需要改别的地方
        addSpecialMethod();

    }
    /*构造函数------------------------------------------------------end*/
    /**
     * 添加特别的需要在这里处理的地方
     */
    private void addSpecialMethod(){
        // Adding a method name here makes its raw result go to the callback whatever its code.
        unDoneMethod.put(Constantparams.method_checkSmsAuthCodeForWallet, "");
        unDoneMethod.put(Constantparams.method_getResultForFilm, "");

    }
    /*对于请求进行处理：如果是unDone的方法，
     * 结果不经过错误码判断，直接回调
     * */
    @Override
    protected String doInBackground(Object... params) {
        // params[1] must be the method name String, which WalletHandler.request puts there; any
        // other type throws ClassCastException.
        if(unDoneMethod.containsKey((String)params[1]))
            unDone=true;

        method = (String)params[1];
        return super.doInBackground(params);
    }
    @Override
    protected void onPreExecute() {
        super.onPreExecute();


    }
//接受到的结果进行处理

    @Override
    protected void onPostExecute(String result) {
        // Returning here means no dialog is shown and no callback is made on a closing screen.
        if (mContext.isFinishing()) {
            return;
        }
        publishProgress();
        String code = WalletJsonUtil.getJSONCode(result);
        LogUtil.i("HttpAsyncTask",result);//返回结果！
        // Both fixed failure texts lead to the same network dialog, and the callback is not
        // called, even for unDone methods.
        if(result.equals("抱歉，服务器正在维护，请您稍后重试。")||result.equals("抱歉，您的网络无法连通，请您检查网络设置后重试。")){
            PromptUtil.singleButtonDialog(mContext, "提示", "抱歉，您的网络无法连通，请您检查网络设置后重试。");
        }else{
            // unDone methods bypass the code check, so their callback can also receive error
            // responses.
            if (code.equals("0")||this.unDone) {
                //处理在handler中的回调
                mHttpCb.httpCallback(method, result.trim());
            } else {
                // For these four codes, the dialog button loads the login activity named by
                // XmlParse through the Activity's class loader and starts it with returnCode,
                // fromCode and autoLogin set. If the class is missing, the trace is printed and
                // the dialog still closes.
                if(code.equals("-112004") ||
                        code.equals("-240016") ||
                        code.equals("-230002") ||
                        code.equals("-336004")){//needLogin
                    PromptUtil.singleButtonDialog(mContext, code, WalletJsonUtil.getJSONMessage(result), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                String actName = XmlParse.getIntentLoginAction(mContext);
                                Class<?> c = mContext.getClassLoader().loadClass(actName);
                                Intent intent = new Intent(mContext, c);
                                intent.putExtra("returnCode", true);
                                intent.putExtra("fromCode", true);
                                intent.putExtra("autoLogin", true);//自动登录的标志
                                mContext.startActivity(intent);
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            PromptUtil.dialogClose();
                        }
                    });
                }else if(code.equals("-345003")){
                    //跳转到充值渠道选择
                    PromptUtil.singleButtonDialog(mContext, code, WalletJsonUtil.getJSONMessage(result), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When app_key equals this constant, the selector is started by class
                            // name through ActUtil.toActivity; otherwise the
                            // MyWallet_ChargeSelector class imported here is started directly.
                            if (SharedPreferencesUtil.getString(mContext, "app_key").equals("APP_KEY_PLACEHOLDER")) {
                                mContext.startActivity(ActUtil.toActivity(mContext,
                                        "com.ih.nmmswallet.wallet.MyWallet_ChargeSelector"));
                            } else {
                                Intent intent = new Intent(mContext, MyWallet_ChargeSelector.class);
                                mContext.startActivity(intent);
                            }
                            PromptUtil.dialogClose();
                        }
                    });
                }else {
                    //提示错误信息
                    if (ActUtil.isRunningForeground(mContext)){
                        // An empty server message falls back to a fixed connectivity text.
                        if(WalletJsonUtil.getJSONMessage(result).trim().equals("")){
                            PromptUtil.singleButtonDialog(mContext, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PromptUtil.dialogClose();
                                }
                            });
                        }else{
                            PromptUtil.singleButtonDialog(mContext,WalletJsonUtil.getJSONCode(result),WalletJsonUtil.getJSONMessage(result));
                        }
                    }
                }
            }
        }
    }
}
