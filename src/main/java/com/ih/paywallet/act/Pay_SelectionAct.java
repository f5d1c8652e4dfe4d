/*
 * Shows the payment-method screen for one order and sends the chosen payment to the matching flow.
 * onCreate builds the order bean, sizes the buttons and asks WalletHandler for the order's
 * channels. Every server reply then returns through walletcallback, which is told apart by its
 * method url. The first reply builds the screen and adds one button per channel. Later replies
 * open the next activity for that channel. The Alipay client result comes back through mHandler,
 * and results from activities started for a result come back through onActivityResult.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.JsonUtil;
import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.MSPayBean;
import com.ih.paywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.quickpay.QuickPaySubmit;
import com.ih.paywallet.quickpay.QuickPayUserSign;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.ImageUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;

/**
 * 选择支付方式
 * 
 */
public class Pay_SelectionAct extends WalletAppFrameAct {
	// 支付结果成功状态
	public static final String R_SUCCESS = "success";
	// 支付结果失败状态
	public static final String R_FAIL = "fail";
	// 支付结果取消状态
	public static final String R_CANCEL = "cancel";
	/**
	 * Message what used to tag the Alipay client result posted to mHandler; any other what is
	 * ignored.
	 */
	private static final int RQF_PAY = 1;
	
	/**
	 * Stays null unless the starting intent has a "prePay" extra; it is passed unchanged to the
	 * bank, wallet and Alipay submits.
	 */
	String prePay = null; // 预支付
	TextView totalPrice;
	LinearLayout actionlayout;
	/**
	 * Created in onCreate with walletcallback, so every request made through it answers in
	 * walletcallback.httpCallback.
	 */
	WalletHandler goodshandler;
	
	ImageView payBank, payWallet;
	// 记录传递过来的信息
	OrderInfoBean infoBean; 
	/**
	 * Assigned in the channel-list reply before addMSCardView runs, because that method loads the
	 * card logos through it.
	 */
	ImageLoader loader;
	


	// 按钮宽高的适配
	int btnheight, btnwidth;
	/**
	 * btnwidth, btnheight and marginsTop hold 250dp, 76dp and 25dp converted to pixels in
	 * onCreate; every channel button and bound-card row is sized from them.
	 */
	int marginsTop;

	/**
	 * The single reply handler for all WalletHandler requests. Each branch matches one method
	 * constant and reads its own fields from the JSON reply. A url that matches no branch is
	 * ignored.
	 */
	HttpCallback walletcallback = new HttpCallback() {

		@Override
		public void httpCallback(String url, String jsondata) {
			if (url.equals(Constantparams.method_getPayChannels)) {
				// Views are looked up and the order total is shown only once the channel list has
				// come back, so nothing is drawn before that.
				initView();
				initData();

				ArrayList<PaytypeBean> data = new ArrayList<PaytypeBean>();
				// Must be set before addMSCardView, which is called a few lines below and loads
				// logos through loader.
				loader = ImageLoader.getInstance();
				
				// When the stored app_key equals "630065", the reply also carries bound cards.
				// Those rows are added before the channel buttons, so they appear above them in
				// actionlayout.
				if (SharedPreferencesUtil.getString(Pay_SelectionAct.this,
						"app_key").equals(
						"630065")) {
					// 获取绑定卡信息
					ArrayList<MSPayBean> msdata = WalletJsonUtil
							.getPayMS(jsondata);
					// 添加绑定卡布局在界面上
					addMSCardView(msdata);
					// 获取支付渠道
					data = WalletJsonUtil.getPayChannelsMS(jsondata);
				} else {
					// 获取支付渠道
					data = WalletJsonUtil.getPayChannels(jsondata);
				}

				// Channel codes that match no branch in setPayChannel add no button.
				for (int i = 0; i < data.size(); i++) {
					// 加入图片按钮
					setPayChannel(data.get(i).getPaychannel_code());
				}
				// The hint follows the number of channels returned, not the number of buttons
				// actually added.
				if(data.size()==0){
					findViewById(R.id.txthint2).setVisibility(View.VISIBLE);
				}else{
					findViewById(R.id.txthint2).setVisibility(View.GONE);
				}

			} else if (url.equals(Constantparams.method_upmpSubmit)) { // 银联支付返回
				// A null or empty tn starts nothing and shows no message.
				String tn = WalletJsonUtil.getPayInfo(jsondata);

				if (tn != null && !tn.equals("")) {
					new InitTask(Pay_SelectionAct.this).execute(tn);
				}

			} else if (url.equals(Constantparams.method_submitPayment)) { // 钱包支付方式返回
				// The wallet submit returns a payment_sn. It goes to the password screen together
				// with the order code and the amount prefixed by the money string resource.
				String jsonobj = JsonUtil.getJSONData(jsondata);
				String payment_sn = JsonUtil.getString(jsonobj, "payment_sn");

				// 进入钱包支付输入密码界面
				Intent intent = new Intent(Pay_SelectionAct.this,
						Payment_EnterPassword.class);
				intent.putExtra("payment_sn", payment_sn);
				intent.putExtra("orderid", infoBean.getCode());
				intent.putExtra(
						"money",
						getResources().getString(R.string.money)
								+ infoBean.getAmount());
				startActivity(intent);

			}else if (url.equals(Constantparams.method_getResultForFilm)) {
				// 查询影院支付结果返回
				
				String resultcode = WalletJsonUtil.getJSONCode(jsondata);
				String msg = WalletJsonUtil.getJSONMessage(jsondata);
				// Server code "0" replaces both the dialog title and the message with a fixed
				// success text. Any other code is shown as the title, with the server message.
				// Closing the dialog always goes to the home screen.
				if (resultcode.equals("0")) {
					resultcode="提示";
					msg="支付成功，影院正在出票，请在1分钟之后查看影院出票结果，谢谢！";
				}
				PromptUtil.singleButtonDialog(Pay_SelectionAct.this, resultcode, msg, new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						PromptUtil.dialogClose();
						ActUtil.showHome(Pay_SelectionAct.this);
						
					}
				});
				
				
			} else if (url.equals(Constantparams.method_QueryPaySgin)) {
				// 查询签名返回
				
				ArrayList sginList = WalletJsonUtil
						.getSginList(jsondata);
				
				// 设置快捷支付bean
				PayQuickBean bean=new PayQuickBean();
				// The bean always carries channel PO_JLBANK and the order fields. Only the screen
				// it is sent to depends on the sign list.
				bean.setSignlist(sginList);
				bean.setProduct_code(infoBean.getProduce_code());
				bean.setAmount(infoBean.getAmount());
				bean.setOrder_code(infoBean.getCode());
				bean.setPaychannel("PO_JLBANK");
				// A non-empty sign list opens QuickPaySubmit; an empty one opens QuickPayUserSign.
				if(sginList.size()>0){
					// 如果是已签约用户，进入快捷支付 提交进件信息界面
					Intent intent=new Intent(Pay_SelectionAct.this,QuickPaySubmit.class);
					intent.putExtra("data", bean);
					startActivity(intent);
				}else{
					// 进入快捷支付 签约界面
					Intent intent=new Intent(Pay_SelectionAct.this,QuickPayUserSign.class);
					intent.putExtra("data", bean);
					startActivity(intent);
					
				}
				
			} else if (url.equals(Constantparams.method_alipaySubmit)) {
               // 下单成功时，有securitypay_string则调用支付宝客户端支付，否则进入网页支付
				if ("0".equals(WalletJsonUtil.getJSONCode(jsondata))) {
					// Reached only when the reply code is "0"; any other code shows nothing. A
					// non-empty securitypay_string uses the Alipay client; otherwise the
					// submit_url is opened in PayWeb.
					String data = WalletJsonUtil.getJSONData(jsondata);
					String string_data = WalletJsonUtil.getString(data,
							"securitypay_string");
					if (!"".equals(string_data)) {
						// AliPay.pay runs on a new thread, and its result comes back to the UI
						// thread as an RQF_PAY message on mHandler.
						new Thread() {
							public void run() {
								AliPay alipay = new AliPay(Pay_SelectionAct.this,
										mHandler);

								String result = alipay.pay(string_data);

								Log.i("alipay", "result = " + result);
								Message msg = new Message();
								msg.what = RQF_PAY;
								msg.obj = result;
								mHandler.sendMessage(msg);
							}
						}.start();

					} else {
						// 打开子窗口，进入网页支付模式
						String submit_url=WalletJsonUtil.getString(data, "submit_url");
						// Web payment: PayWeb gets the order bean and the submit_url read from the
						// same data object.
						Intent in = new Intent(Pay_SelectionAct.this,PayWeb.class);
						in.putExtra("orderInfo", infoBean);
						in.putExtra("url", submit_url);
						Pay_SelectionAct.this.startActivity(in);
					}
				}
				
			} else if (url.equals(Constantparams.method_payABCBank)) {
				// 中国农业银行支付提交返回
				String jsonobj = WalletJsonUtil.getJSONData(jsondata);
				// The abc_form value from the reply is passed to PayWeb as its "url" extra.
				String data = WalletJsonUtil.getString(jsonobj, "abc_form");
				
				// 进入支付界面，进行第三方支付 
				Intent in=new Intent(Pay_SelectionAct.this,PayWeb.class);
				in.putExtra("orderInfo", infoBean);
				in.putExtra("url", data);
				startActivity(in);
				
			} else if (url.equals(Constantparams.method_payMSBank )
					||url.equals(Constantparams.method_payMSabcBank )
					||url.equals(Constantparams.method_payMScebBank )
					||url.equals(Constantparams.method_payMSccbBank )
					||url.equals(Constantparams.method_payMSicbcBank )
					||url.equals(Constantparams.method_payMSbocBank )) { 
				// 绑定卡支付提交返回
			    String jsonobj = JsonUtil.getJSONData(jsondata);
			    // All six bound-card submit methods share this branch. They differ only in the
			    // url, which is forwarded so BankPay knows which submit was used.
			    String payment_sn=JsonUtil.getString(jsonobj, "payment_sn");
			    String verify_flag=JsonUtil.getString(jsonobj, "verify_flag");
			    Intent in=new Intent(Pay_SelectionAct.this,BankPay.class);
			    in.putExtra("payment_sn", payment_sn);
			    in.putExtra("verify_flag", verify_flag);
			    // bankCard holds the card number of the row tapped last in addMSCardView, which
			    // set it just before the submit.
			    in.putExtra("cardid", bankCard);
			    in.putExtra("orderid", infoBean.getCode());
			    in.putExtra("method", url);
			    in.putExtra("money", getResources().getString(R.string.money) + infoBean.getAmount());
			    startActivity(in);
			    
			}


		}
	};
	

	/**
	 * Written by a bound-card row's click and read when that card's submit reply arrives; it is
	 * empty until a row is tapped.
	 */
	protected String bankCard = "";


	/**
	 * Created along with the activity on the main thread, so messages from the Alipay thread are
	 * handled on the UI thread.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String result = (String) msg.obj;

			switch (msg.what) {
			case RQF_PAY:
				try {
					String restr = "resultStatus=";
					// Takes the text between "resultStatus=" plus one skipped character and
					// "};memo=". For example, "resultStatus={9000};memo={}" gives start index
					// 0+13+1=14 and end index 18, so the status is "9000".
					int in = result.indexOf(restr);
					String status = result.substring(in + restr.length() + 1,
							result.indexOf("};memo="));
					// 如果交易成功 "9000"
					if (status.equals("9000")) {
						// Status "9000" opens the finish screen with payStatus 0. Any other status
						// shows a toast containing the code.
						Intent intent = new Intent(Pay_SelectionAct.this, PayWallet_PayFinishAct.class);
						intent.putExtra("orderAmount", "￥"+infoBean.getAmount());
						intent.putExtra("orderId", infoBean.getCode());
						intent.putExtra("payStatus", 0);// 0成功
						startActivity(intent);
					} else {
						PromptUtil.showToast(Pay_SelectionAct.this, "支付失败,交易状态码为:"+status);
					}
				} catch (Exception e) {
					// If the expected markers are missing or the result is null, the exception is
					// only printed and the user sees nothing.
					e.printStackTrace();
				}
				break;
			default:
				break;
			}

		};
	};

	final void initData() {


		totalPrice.setText(getResources().getString(R.string.money)
				+ infoBean.getAmount());

	}

	final void initView() {


		// Called from the channel-list reply, after setContentView in onCreate, so all
		// findViewById calls find the layout's views.
		_setHeaderTitle("支付方式"); // 设置标题布局
		totalPrice = (TextView) findViewById(R.id.totalPrice);

		actionlayout = (LinearLayout) findViewById(R.id.actionlayout);
		

		

		// 为他人代付按钮
		findViewById(R.id.payByOtherPhone).setOnClickListener(
				new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						
						Intent intent = new Intent(Pay_SelectionAct.this,
								Pay_ByOtherPhone.class);
						// Uses the same extra key that onCreate reads, so the next screen gets the
						// order bean in the same form.
						intent.putExtra("社区参数bean", infoBean);
						startActivity(intent);
					}
				});

	}

	/**
	 * 设置支付方式，根据支付渠道标识加入对应的支付按钮
	 * 
	 * @param payChannel
	 */
	 @SuppressLint("ParserError")
	final void setPayChannel(final String payChannel) {

		// 加入图标布局
		 ImageView btn = new ImageView(this);   
		 
		 // Every button gets the same size and top margin, so the buttons stack evenly in
		 // actionlayout.
		 LayoutParams params = new LayoutParams(this.btnwidth, this.btnheight);
		 params.setMargins(0, marginsTop, 0, 0);
		// Prefix matches, so any channel code starting with PO_UPMP or PO_MUPACP gets the
		// bank-card button. The branches below PO_UPACP use exact matches.
		if (payChannel.startsWith("PO_UPMP") || payChannel.startsWith("PO_MUPACP")||payChannel.startsWith("PO_MUPACP")) {
			btn.setBackgroundResource(R.drawable.paybank);
			actionlayout.addView(btn, params);
			btn.setOnClickListener(new OnClickListener() { // 银行卡支付
													

						@Override
						public void onClick(View v) {
							goodshandler.submitBank(
									infoBean.getProduce_code(),
									infoBean.getCode(), prePay, payChannel);
						}
					});

		} else if (payChannel.startsWith("PO_UPACP")) {
			btn.setBackgroundResource(R.drawable.payupacp);
			actionlayout
					.addView(btn,  params);
			btn.setOnClickListener(new OnClickListener() { // 银联网页支付
																

						@Override
						public void onClick(View v) {
							String  submitUrl=SharedPreferencesUtil.getString(Pay_SelectionAct.this,"PAYCENTER_WAP_SUBMIT");
							
							// The web URL comes from the stored PAYCENTER_WAP_SUBMIT value. An
							// empty value or "___no_data___" shows a toast instead.
							if(StringUtils.isNotEmpty(submitUrl)&&!submitUrl.equals("___no_data___")){
									String appkey=SharedPreferencesUtil.getString(Pay_SelectionAct.this,"app_key");
									String sessionid=SharedPreferencesUtil.getSessionid(Pay_SelectionAct.this);
									
									// Adds appkey, product_code, order_code, pay_channel,
									// sessionid and return_app as query parameters to the stored
									// base URL.
									submitUrl+="?appkey="+appkey+"&product_code="+infoBean.getProduce_code()+"&order_code="+infoBean.getCode()+"&pay_channel="+payChannel+"&sessionid="+sessionid+"&return_app=com.sellatec.guang";
									
									// 进入支付界面，进行第三方支付 
									Intent in=new Intent(Pay_SelectionAct.this,PayWeb.class);
									in.putExtra("orderInfo", infoBean);
									in.putExtra("url", submitUrl);
									startActivity(in);
							}else{
								_setShowToast("Wap地址获取失败");
							}
							
							
						}

					
					});

		} else if (payChannel.equals("PB_SMT")) { // 钱包支付
			btn.setBackgroundResource(R.drawable.paycbs);
			actionlayout.addView(btn, params);
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 查询本地信息，判断是否开通钱包支付（paycard）
					
					// 获取paycard的值）
					String ispaycard=SharedPreferencesUtil.getString(Pay_SelectionAct.this, "is_open_paycard");
					// Any stored value other than "0" submits the wallet payment; "0" only shows a
					// toast.
					if(! ispaycard.equals("0")) {
						goodshandler.submitPayment(
								infoBean.getCode(),
								infoBean.getProduce_code(), prePay);
				    }else{
				    	// 如果没有开通钱包支付，提醒用户
				    	PromptUtil.showToast(Pay_SelectionAct.this,"尚未开通钱包支付，请选择我的钱包开通钱包功能");
				    }
				}
			});

		} else if (payChannel.equals("PO_JLBANK")) { // 快捷支付
			btn.setBackgroundResource(R.drawable.icon_quickpay);
			actionlayout.addView(btn, params);
			// The tap only sends the sign query; the reply in walletcallback decides which
			// quick-pay screen opens.
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					// 判断用户是否签约过快捷支付
					goodshandler.queryPaySgin();
					
				}
			});

		} else if (payChannel.equals("PO_ALIPAY")) { // 支付宝支付
			// PO_ALIPAY adds two buttons: this one submits type "secured", for the client flow,
			// and the next submits "wap".
			btn = new ImageView(this);

			btn.setBackgroundResource(R.drawable.icon_alipay_k);
			actionlayout.addView(btn,  params);
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 支付宝客户端支付渠道
					goodshandler.submitAlipay("secured",
							infoBean.getProduce_code(), infoBean.getCode(),
							"", "订单号："+infoBean.getCode(), "订单号："+infoBean.getCode(), prePay);
					
				}
			});
			
			// A new ImageView is needed because one view cannot be added to actionlayout twice.
			btn = new ImageView(this);
			
			btn.setBackgroundResource(R.drawable.icon_alipay_w);
			actionlayout.addView(btn,  params);
			btn.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// 支付宝网页版支付渠道
					goodshandler.submitAlipay("wap",
							infoBean.getProduce_code(), infoBean.getCode(),
							"sellatec", "订单号："+infoBean.getCode(), "订单号："+infoBean.getCode(), prePay);
					
				}
			});
		} else if (payChannel.equals("PO_ABC")) { // 农业银行支付（第三方）
			btn = new ImageView(this);

			btn.setBackgroundResource(R.drawable.abcbank);
			actionlayout.addView(btn,  params);
			// This submit also sends the device address from GetHostIp, which can be null.
			btn.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// 中国农业银行的跳转
					goodshandler.payABCbank("wap",
							infoBean.getProduce_code(), infoBean.getCode(),
							payChannel, Pay_SelectionAct.GetHostIp(), "sellatec");
					
				}
			});

		}

	}
	
	/**
	 * 获取本机第一个非回环的IP地址，供中国农业银行支付接口使用
	 */
	public static String GetHostIp() {
		// Walks every network interface and address in enumeration order and returns the first
		// address that is not loopback; it may be IPv4 or IPv6. It returns null if there are no
		// interfaces or only loopback addresses, and any exception is swallowed, which also gives
		// null.
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
						.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress();
					}
				}
			}

		} catch (SocketException ex) {
			;
		} catch (Exception e) {
			;
		}
		return null;
	}
	
	/**
	 * Builds one tappable row per bound card, with the logo and card number, sized like the
	 * channel buttons; an empty list adds nothing.
	 */
	protected void addMSCardView(final ArrayList<MSPayBean> data) {

		LayoutParams params = new LayoutParams(this.btnwidth, this.btnheight);
		params.setMargins(0, marginsTop, 0, 0);
		
		// Each logo URL is this stored prefix joined directly to the card's card_logo value.
		String imgUrl=SharedPreferencesUtil.getString(getApplicationContext(), "DEBIT_CARD_PIC_PATH");
		
		// dp1 is 10dp in pixels. It gives the 30dp square logo (dp1*3) and the 10dp left padding
		// of the card number.
		int dp1=ImageUtil.dip2px(this, 10);

		for (int i = 0; i < data.size(); i++) {

			// 整个布局的方向设置
			LinearLayout card = new LinearLayout(this);
			int backImg;
				backImg=R.drawable.edit_bg;
			
			card.setBackgroundResource(backImg);
			card.setOrientation(LinearLayout.VERTICAL);
			card.setGravity(Gravity.CENTER);

			// 上面布局
			LinearLayout top = new LinearLayout(this);
			top.setGravity(Gravity.CENTER);
			top.setOrientation(LinearLayout.HORIZONTAL);
			// 加上图片
			ImageView cimg = new ImageView(this);
			LogUtil.i("totp", "imgUrl!------: "+imgUrl+data.get(i).getCard_logo());

			loader.displayImage(imgUrl+data.get(i).getCard_logo(), cimg);

			top.addView(cimg, new LayoutParams(dp1*3, dp1*3));

			// 卡号
			TextView cno = new TextView(this);
			cno.setPadding(dp1, 0,0, 0);
			cno.setTextColor(Color.BLACK);
			cno.setTextSize(16.0f);
			cno.setText(data.get(i).getCard_no());
			top.addView(cno);
			card.addView(top, new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));


			// Copies the loop index into a final variable so each listener reads its own card from
			// data.
			final int cardIndex = i;
			card.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					bankCard = data.get(cardIndex).getCard_no(); // 获取银行卡号
					// Each paychannel code selects one of six submit method constants. A code
					// outside these six makes the tap do nothing beyond setting bankCard.
					if (data.get(cardIndex).getPaychannel_code().equals("PO_MSWALLET")) {// 钱包
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMSBank);
					}else if (data.get(cardIndex).getPaychannel_code().equals("MS_ABC")) {// 农业银行
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMSabcBank );
					}else if (data.get(cardIndex).getPaychannel_code().equals("MS_CEB")) {// 光大银行
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMScebBank );
					}else if (data.get(cardIndex).getPaychannel_code().equals("MS_CCB")) {// 建设银行
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMSccbBank );
					}else if (data.get(cardIndex).getPaychannel_code().equals("MS_ICBC")) {// 工商银行
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMSicbcBank );    
					}else if (data.get(cardIndex).getPaychannel_code().equals("MS_BOC")) {// 中国银行
						goodshandler.payMSBank(infoBean.getProduce_code(), infoBean.getCode(), bankCard, data.get(cardIndex).getPaychannel_code(), Constantparams.method_payMSbocBank );    
					}
					
				}
			});

			// 把布局加在actionlayout中
			actionlayout.addView(card, params);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.e("uppay", "onActivityResult() +++");
		// A null intent returns at once. Otherwise pay_result is compared without case to success,
		// fail and cancel, and any other value does nothing.
		if (data == null) {
			return;
		}
		String result = data.getExtras().getString("pay_result");

		// success／fail 卡支付（所有）
		// Success ／fail／cancel 信用卡支付
		if (result.equalsIgnoreCase(R_SUCCESS)) {
			// For produce code 1010, success waits 1500 ms on mHandler and then asks for the film
			// result, whose reply shows the dialog in walletcallback. Every other product goes
			// straight to the finish screen.
			if(infoBean.getProduce_code().equals("1010")){
				mHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						goodshandler.getResultForFilm(infoBean.getCode());
					}
				}, 1500);

				
				
			}else{
				
				// 支付成功的话，就提示用户跳转到成功画面
				Intent intent = new Intent(Pay_SelectionAct.this, PayWallet_PayFinishAct.class);
				intent.putExtra("orderAmount", "￥"+infoBean.getAmount());
				intent.putExtra("orderId", infoBean.getCode());
				intent.putExtra("payStatus", 0);// 0成功
				startActivity(intent);
			}
			
			
		} else if (result.equalsIgnoreCase(R_FAIL)) {
			PromptUtil.showToast(this, "支付失败!");
		} else if (result.equalsIgnoreCase(R_CANCEL)) {
			PromptUtil.showToast(this, "支付被取消!");
		}

	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payselection); // 设置布局ID
		
		// Must come before getPayChannels below, which sends its reply to walletcallback.
		goodshandler = new WalletHandler(this, walletcallback);
		
		// Computed before any reply can arrive, so button sizes are ready when setPayChannel and
		// addMSCardView run.
		btnwidth = ImageUtil.dip2px(this, 250);
		btnheight = ImageUtil.dip2px(this, 76);
		marginsTop = ImageUtil.dip2px(this, 25);
		
		
		// A serialized bean is used if present. Otherwise a new bean is built from the Amount,
		// Order and Produce_code extras, with the amount passed through ActUtil.twoDecimal.
		Intent intent = getIntent();

		// 获取预支付信息
		if(intent.hasExtra("prePay"))
			prePay = intent.getStringExtra("prePay");
		
		
		// 判断是用bean来传信息，还是字符串来传信息
		if(intent.hasExtra("社区参数bean"))
			infoBean = (OrderInfoBean) getIntent().getSerializableExtra("社区参数bean");
		else{
			infoBean = new OrderInfoBean();
			infoBean.setAmount(ActUtil.twoDecimal(intent.getStringExtra("Amount")));
			infoBean.setCode(intent.getStringExtra("Order"));
			infoBean.setProduce_code(intent.getStringExtra("Produce_code"));
		}
		
		// Produce code 1010 hides the back button. After this, the produce code is saved under
		// "produce_code_in_wallet" and the channel list is requested, which starts the screen
		// build in walletcallback.
		if(infoBean.getProduce_code().equals("1010")){
			_setLeftBackGone();
		}
		
		// 保存本次支付的产品编号
		SharedPreferencesUtil.setString(this, "produce_code_in_wallet", infoBean.getProduce_code());
		// 获取到此次支付service中分配的支付渠道
		goodshandler.getPayChannels(infoBean.getProduce_code());
	
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	
}
