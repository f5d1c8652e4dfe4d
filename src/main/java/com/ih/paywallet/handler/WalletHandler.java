/*
 * Turns each wallet operation into a flat map of string request parameters and sends it through
 * request, which signs the map and starts a new WalletHttpAsyncTask for it. Almost every call adds
 * the session id read through SharedPreferencesUtil, and many also add the stored app_key and
 * app_channel values, so those preferences must be filled before these methods are called. Each
 * method picks a remote method name, mostly from Constantparams, and that name comes back with the
 * response to the single HttpCallback given to the constructor, which tells results apart by it.
 * Calls return at once, and results arrive later on that callback.
 */
package com.ih.paywallet.handler;

import android.app.Activity;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.impl.util.SignatureUtil;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;

import java.util.HashMap;

/* 	支付web调用的类
 * 	1.签名后请求网络
 * 	2.把对应的参数传输过去
 */     
public class WalletHandler {
	
	/**
	 * Used for every preference lookup and as the owner Activity of each async task, whose
	 * finishing state decides whether a result is delivered at all.
	 */
	private Activity mContext;
    /**
     * Shared by every request from this handler; each response reaches it together with its method
     * name, so one callback serves all operations.
     */
    private HttpCallback mCallback;

    public WalletHandler(Activity context, HttpCallback callback) {
        mContext = context;
        mCallback = callback;
    }


    //设置用户信息
    public void setProfile(String message, String avatar, String username){
        // Arguments go into the map as given; a null argument is stored as a null value rather
        // than being skipped.
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("message", message);
        params.put("avatar", avatar);
        params.put("username",username);
        // Every method ends like this, so the map must be complete before request runs, because
        // request signs it at that point.
        request(Constantparams.method_setProfile, params);
    }
    //获取用户信息
    public void getProfile(){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request(Constantparams.method_getProfile, params);
    }

    //钱包首页信息请求
    public void getCardBalance(){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request(Constantparams.method_getCardBalance, params);
    }
    //在线充值申请
    public void chargeByBank(String amount,String paychannel){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("amount", amount);
        params.put("paychannel", paychannel);
        request(Constantparams.method_chargeByBank, params);
    }
    //获取可以充值的充值渠道列表
    public void getDepositChannels(){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));

        request(Constantparams.method_getDepositChannels, params);
    }

    //获取当前用户的充值记录
    public void getCardLogs(String start_date,String end_date){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("start_date",start_date);
        params.put("end_date", end_date);
        // The page size is fixed at 30 records; the caller only chooses the date range.
        params.put("limit", "30");
        request(Constantparams.method_getCardLogs, params);
    }


    //钱包充值
    public void chargeByAlipay(String paychannel,String amount,String return_url,String goods_name,String goods_desc){
        HashMap params = new HashMap();
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        // paychannel is always PO_ALIPAY here, while the caller's paychannel argument is sent
        // under pay_method, so the key and the parameter of the same name carry different values.
        params.put("paychannel", "PO_ALIPAY");
        params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
        params.put("pay_method", paychannel);
        params.put("amount",amount);
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("return_url",return_url);
    	params.put("goods_name",goods_name);
    	params.put("goods_desc",goods_desc);
        request(Constantparams.method_chargeByAlipay, params);
    }
    //所有支付操作
    public void submitAlipay(String pay_method,String product_code,String order_code,String return_url,String goods_name,String goods_desc,String amount){
        HashMap params = new HashMap();
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("paychannel", "PO_ALIPAY");
        params.put("pay_method", pay_method);
        params.put("product_code",product_code);
        params.put("order_code",order_code);
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("return_url", return_url);
        params.put("goods_name", goods_name);
        params.put("goods_desc", goods_desc);
        // amount is optional: null and "" both leave the key out instead of sending an empty
        // value; for example, "0.01" is sent, but "" is not.
        if(amount!=null&&amount.length()>0){
            params.put("amount",amount);
        }
        request(Constantparams.method_alipaySubmit, params);
    }

    /**
     * This overload and the next one send to the same remote method. They differ only in that this
     * one has no order_description, and in both the bank argument becomes paychannel.
     */
    public void submitBank(String product_code,String order_code,String amount,String bank){
        HashMap params = new HashMap();
        params.put("appkey",SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("product_code",product_code);
        params.put("order_code",order_code);
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("paychannel", bank);
        if(amount!=null&&amount.length()>0){
        	params.put("amount",amount);
        }
        request(Constantparams.method_upmpSubmit, params);
    }   
    /**
     * Both overloads take only Strings, so the argument count alone picks which one runs: five
     * arguments select this one and four select the one above.
     */
    public void submitBank(String product_desc,String product_code,String order_code,String amount,String bank){
        HashMap params = new HashMap();
        params.put("appkey",SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("product_code",product_code);
        params.put("order_description",product_desc);
        params.put("order_code",order_code);
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("paychannel", bank);
        if(amount!=null&&amount.length()>0){
        	params.put("amount",amount);
        }
        
        request(Constantparams.method_upmpSubmit, params);
    }
    //提交支付申请
    public void submitPayment(String order_code,String product_code,String amount){
        HashMap params = new HashMap();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        // This method sends the key as app_key, not appkey as the submit methods do, and it always
        // sends PB_SMT as pay_channel.
        params.put("app_key",SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("product_code",product_code);
        params.put("order_code",order_code);
        params.put("pay_channel","PB_SMT");
        if(amount!=null && amount.length()>0){
            params.put("amount",amount);
        }
        request(Constantparams.method_submitPayment, params);
    }
    //获取渠道选择列表中动态列表生成
    public void getPayChannels(String product_code){
        // The product code, together with the stored app key and app channel, is what this request
        // sends to select the list of channels.
        HashMap params = new HashMap();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        params.put("app_key", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("product_code",product_code);
        params.put("channel_id",SharedPreferencesUtil.getString(mContext, "app_channel"));
        request(Constantparams.method_getPayChannels, params);
    }

    //获取事务接口
    public void getLogs(String start_date,String end_date, int page, int count){
        HashMap params = new HashMap();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        // code is always sent as an empty string.
        params.put("code","");
        params.put("start_date",start_date);
        params.put("end_date",end_date);
        params.put("page",page+"");
        params.put("count",count+"");
        request(Constantparams.method_getCardLogs, params);
    }
    //脱机密码开启注册
    public void registerOffline(String token,String password){
        HashMap params = new HashMap();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        // The password is hashed with ActUtil.encryptForMD5 before it is stored, so the plain
        // value never enters the map or reaches the signing step.
        params.put("password",ActUtil.encryptForMD5(password));
        params.put("token",token);

        request(Constantparams.method_setOffPassword, params);
    }
    //脱机密码锁定
    public void lockOffPassword(){
        HashMap params = new HashMap();

        // This is the only request here built without a session id; the user is identified by the
        // usercode stored in preferences instead.
        params.put("usercode",SharedPreferencesUtil.getString(mContext, "usercode"));
        request(Constantparams.method_lockOffPassword, params);
    }
    //开通
    public void registerOnline(String token,String orderid_type,String orderid,String username,String password){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("orderid_type",orderid_type);
        params.put("orderid",orderid);
        params.put("username",username);
        // As in registerOffline, the password is MD5-hashed by ActUtil, and token is passed
        // through unchanged.
        params.put("password",ActUtil.encryptForMD5(password));
        params.put("token",token);
        request(Constantparams.method_registerOnline, params);
    }
    //在线充值检查id
    public void checkId(String orderid_type,String orderid){
        // checkId and checkUserInfo send the same orderid_type and orderid pair; checkUserInfo
        // also adds the username.
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("orderid_type",orderid_type);
        params.put("orderid",orderid);
        request(Constantparams.method_checkId, params);
    }
    //在线充值检查用户
    public void checkUserInfo(String orderid_type,String orderid,String username){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("orderid_type",orderid_type);
        params.put("orderid",orderid);
        params.put("username",username);
        request(Constantparams.method_checkUserInfo, params);
    }
    //充值码查看，卡号最后三位为cvn
    public void prepaidcard(String number,String psw){
        HashMap params = new HashMap();
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));

        // number must have at least three characters, or substring throws. For example, 1234567890
        // gives card_no 1234567 and cvn 890.
        int len=number.length();
        params.put("card_no", number.substring(0, len-3));
        params.put("cvn", number.substring(len-3, len));

        // Unlike the other password fields, this one goes through ActUtil.digesTransactionPSW with
        // the stored PUBLIC_KEY rather than MD5.
        params.put("pwd", ActUtil.digesTransactionPSW(psw,SharedPreferencesUtil.getString(mContext, "PUBLIC_KEY")));

        request(Constantparams.method_prepaidcard, params);
    }
    //钱包密码查看
    public void checkPayPassword(String pwd){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // Only the MD5 hash of pwd is sent, so the remote side must compare hashes.
        params.put("password",ActUtil.encryptForMD5(pwd));
        request(Constantparams.method_checkPayPassword, params);
    }
    //取结果
    public void getResultForFilm(String orderId){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // The key is camel-case orderId, unlike the order_id key used by payVoucher; this method
        // is also one whose result WalletHttpAsyncTask passes to the callback whatever its code.
        params.put("orderId",orderId);
        request(Constantparams.method_getResultForFilm, params);
    }
    //余额支付
    public void balancepay(String payment_sn,String pwd){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("payment_sn",payment_sn);
        // payment_sn identifies what is paid, and the wallet password is sent only as its MD5
        // hash.
        params.put("password",ActUtil.encryptForMD5(pwd));
        request(Constantparams.method_balancePay, params);
    }
    //卡支付给前置机
    public void payMSCard(String derect_pay_encrypt,String pay_channel,String transaction_id,String verify_code,String token,String return_url){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // The encrypted direct-pay value is sent as payment_sn and token is sent as account.
        params.put("payment_sn",derect_pay_encrypt);
        params.put("account",token);
        params.put("transaction_id",transaction_id);
        // verify_code is optional: it is sent only when it is non-empty.
        if(verify_code!=null&&verify_code.length()>0){
            params.put("verify_code",verify_code);
        }
        // return_url is used as the remote method name, not a Constantparams value, so it is what
        // gets signed, what the task checks against its special-method list, and the name the
        // callback sees.
        request(return_url, params);
    }
    public void payMSBank(String product_code,String order_code,String amount,String pay_channel,String return_url){
        HashMap params = new HashMap();
        params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
        params.put("product_code",product_code);
        params.put("order_code",order_code);
        params.put("account", amount);
        params.put("pay_channel",pay_channel);
        params.put("order_code",order_code);
        // Like payMSCard, this request goes to the method named by return_url.
        request(return_url,params);
    }


    //金额包支付
    public void payVoucher(String order_code,String order_promotion_enc){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // order_code is sent under order_id and order_promotion_enc under promotion_code.
        params.put("order_id",order_code);
        params.put("promotion_code",order_promotion_enc);
        request(Constantparams.method_pay_voucher, params);
    }
    //替付申请
    public void replaceApply(String product_code,String order_code,String amount,String usercode,String tel){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("product_code",product_code);
        params.put("order_code",order_code);
        params.put("amount",amount);
        // The other user's code and phone go under keys prefixed with rep_, while the session
        // still identifies the caller.
        params.put("rep_usercode",usercode);
        params.put("rep_userphone",tel);
        request(Constantparams.method_replaceApply, params);
    }

    //发送验证码
    public void sendCode(String derect_pay_encrypt){
        HashMap  params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // This uses the same payment_sn key as payMSCard for the encrypted direct-pay value.
        params.put("payment_sn",derect_pay_encrypt);
        request(Constantparams.method_sendMsg, params);
    }
    //提交支付验证
    public void payQuickConfirm(String derect_pay_encrypt,String transaction_id,String pay_password_enc,String verify_code,String token){
    	HashMap  params = new HashMap();
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("paychannel",derect_pay_encrypt);
    	params.put("payment_sn",transaction_id);
    	// pay_password_enc is MD5-hashed here before sending, like the other wallet passwords.
    	params.put("password", ActUtil.encryptForMD5(pay_password_enc));
    	params.put("verify_code",verify_code);
    	params.put("transaction_id",token);
    	request(Constantparams.method_payQuickConfirm, params);
    }
    //开通
    public void payQuickSubmit(String pay_channel,String transaction_id,String product_code,String order_code){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("paychannel",pay_channel);
        params.put("product_code",product_code);
        params.put("order_code",order_code);
        // transaction_id is sent as sign_no, the same key that payUserTerminate and
        // payChargeSubmit use.
        params.put("sign_no",transaction_id);
        request(Constantparams.method_payQuickSubmit, params);
    }
    //签约
    public void payUserSign(String pay_channel,String bank_card,String user_name,String phone_num,String id_card_type,String id_card_no,String bank_card_type){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
        params.put("paychannel",pay_channel);
        // The card holder's card, name, phone and identity document fields are each sent under the
        // server's key names, for example bank_card as card_no and id_card_no as paper_no.
        params.put("card_no",bank_card);
        params.put("user_name",user_name);
        params.put("mobile_no",phone_num);
        params.put("paper_type",id_card_type);
        params.put("paper_no", id_card_no);
        params.put("card_type",bank_card_type);

        request(Constantparams.method_payUserSgin, params);
    }
    //快捷解约
    public void payUserTerminate(String sgin){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
        // The signing number taken from queryPaySgin results would be passed here as sign_no.
        params.put("sign_no",sgin);
        request(Constantparams.method_payUserTerminate, params);
    }
    //获取签约列表
    public void queryPaySgin(){
        // This takes no argument: every value sent comes from preferences.
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
        params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
        request(Constantparams.method_QueryPaySgin, params);
    }

    //根据手机号查询联系人
    public void queryContactByPhone(String mobile_phone){
        HashMap params = new HashMap();
        params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        params.put("phone",mobile_phone);
        request(Constantparams.method_queryContactByPhone, params);
    }

    //直连提交支付设置密码
    public void payChargeSubmit(String pay_channel,String payment_sn,String amount){
    	HashMap params = new HashMap();
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
    	params.put("paychannel",pay_channel);
    	params.put("amount",amount);
    	// payment_sn is sent as sign_no, not as payment_sn, while payChargeConfirm sends it as
    	// payment_sn.
    	params.put("sign_no",payment_sn);
        request(Constantparams.method_payChargeSubmit, params);
    }
    //在线支付提交
    public void payChargeConfirm(String pay_channel,String payment_sn,String pay_password,String verify_code){
    	HashMap params = new HashMap();
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("paychannel",pay_channel);
    	params.put("payment_sn",payment_sn);
    	// The password is MD5-hashed, and verify_code is always included, even when it is empty.
    	params.put("password",ActUtil.encryptForMD5(pay_password));
    	params.put("verify_code",verify_code);
        request(Constantparams.method_payChargeConfirm, params);
    }
    //在线提交
    public void payABCbank(String amount,String product_code,String order_code,String pay_channel,String customer_ip,String return_url){
    	HashMap params = new HashMap();
    	params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
    	params.put("appkey", SharedPreferencesUtil.getString(mContext, "app_key"));
    	// This is the only online submit that also carries the caller's customer_ip together with
    	// return_url.
    	params.put("paychannel", pay_channel);
        params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
    	params.put("product_code",product_code);
    	params.put("order_code",order_code);
    	params.put("customer_ip",customer_ip);
    	params.put("return_url",return_url);
    	params.put("pay_method", amount);
        request(Constantparams.method_payABCBank, params);
    }

    //发送HTTP请求
    protected void request(String method, HashMap params) {
        // The base URL is read from preferences on every call, so changing url_api affects the
        // next request without a new handler.
        String url = SharedPreferencesUtil.getString(mContext, "url_api");
        // Signing runs on the finished map before the task is created, so the task receives the
        // map with whatever SignatureUtil.sign has done to it.
        SignatureUtil.sign(mContext, url, method, params);
        (new WalletHttpAsyncTask(mContext, mCallback)).execute(url, method, params, "", false);
    }

}
