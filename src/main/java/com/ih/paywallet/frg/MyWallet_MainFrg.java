/*
 * Wallet home screen that shows the user header, six fixed action buttons and a grid of function
 * tiles, four tiles per row. onCreateView runs initData and initfunction before setfunction,
 * because the listeners use mCallBack and mHandler and the grid is built from items. Some clicks
 * open activities directly. The offline-payment button goes through the host's UICallBack. Balance
 * and charge ask WalletHandler for data, and the JSON reply comes back through httpCallback. Login
 * state, avatar and offline-password presence are read again from shared preferences on each
 * resume.
 */
package com.ih.paywallet.frg;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.B1_JYQuery;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.ih.paywallet.act.MyWallet_RegisterOnlineAct;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.AccountBean;
import com.ih.paywallet.bean.WalletItemInfo;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.phone.Center_OrderListAct;
import com.ih.paywallet.phone.PayPhone_MainAct;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MyWallet_MainFrg extends Fragment implements HttpCallback{

	private ImageLoader imageloader;
	private ImageView photo_icon;
	private TextView user_my_phone, user_level;
	/**
	 * Parallel to res_str: index i gives the icon for the tile whose label is res_str[i], so both
	 * arrays must keep the same length and order.
	 */
	private int res_img[] = { R.drawable.wallet_main_bottomitem1,
			R.drawable.wallet_main_bottomitem2,
			R.drawable.wallet_main_bottomitem3,
			R.drawable.wallet_main_bottomitem4,
			R.drawable.wallet_main_bottomitem5,
			R.drawable.wallet_main_bottomitem6 };

	/**
	 * These string ids are also the tile tags that listener2 compares against, so reordering them
	 * does not change click routing but renaming them does.
	 */
	private int res_str[] = { R.string.wallet_main_bottomString1,
			R.string.wallet_main_bottomString2,
			R.string.wallet_main_bottomString3,
			R.string.wallet_main_bottomString4,
			R.string.wallet_main_bottomString5,
			R.string.wallet_main_bottomString6 };

	private ArrayList items = new ArrayList();
	// 功能
	LinearLayout functionLayout;
	
	/**
	 * Taken from the host activity in initData; the offline-payment branches and the balance
	 * dialog call it.
	 */
	MyWallet_RegisterOnlineAct.UICallBack mCallBack;
	WalletHandler mHandler;
	/**
	 * Recomputed in onResume from the stored offline password, and read by the offline-payment
	 * branch of listener.
	 */
	boolean setOfflinePassword = false;
	
	/**
	 * Handles the six action buttons and the login text, choosing the branch by view id.
	 */
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.balanceBtn) {// 账户余额
				if (!ActUtil.isLogin(MyWallet_MainFrg.this.getActivity())) {
					return;
				}
				// Asynchronous; the balance is shown later by httpCallback when the getCardBalance
				// reply arrives.
				mHandler.getCardBalance();

			} else if (id == R.id.jymxBtn) {// 交易明细
				if (!ActUtil.isLogin(MyWallet_MainFrg.this.getActivity())) {
					return;
				}

				AccountBean accountBean = new AccountBean();
				Intent intent = new Intent(getActivity(), B1_JYQuery.class);
				// The extra key is this literal sentence and its value is a Class, which Intent
				// stores as Serializable; the receiving screen has to use the identical string as
				// its key.
				String isRefresh = "跑完一个业务操作流程后，点击确认按钮应该回到的界面";
				intent.putExtra(isRefresh, MyWallet_RegisterOnlineAct.class);
				intent.putExtra("AccountBean", accountBean);
				intent.putExtra("isPayCard", "1");
				startActivity(intent);

			} else if (id == R.id.offpayBtn) {// 离线支付
				// Three cases. If a password is stored and either the passwordError flag is set or
				// change_device is "1", it calls onInputPassword(true). If a password is stored
				// with neither condition, it asks for the sign password. With no stored password
				// it calls onInputPassword(false).
				if (setOfflinePassword  
						&& (SharedPreferencesUtil.getValue(getActivity(),"passwordError",false)
								|| SharedPreferencesUtil.getString(getActivity(),"change_device").equals("1"))) {
					mCallBack.onInputPassword(true);
				} else if (setOfflinePassword ) {
					mCallBack.onInputSignPassword();
				} else {
					mCallBack.onInputPassword(false);
				}
			} else if (id == R.id.chargeBtn) {// 充值
				if (!ActUtil.isLogin(MyWallet_MainFrg.this.getActivity())) {
					return;
				}
				// The channel list reply is handled in httpCallback, which opens
				// MyWallet_ChargeSelector.
				mHandler.getDepositChannels();

			} else if (id == R.id.transBtn) {// 转账
				Toast.makeText(getActivity(), "敬请期待", 500).show();
			} else if (id == R.id.cashBtn) {// 提现
				Toast.makeText(getActivity(), "敬请期待", 500).show();
			} else if (id == R.id.user_my_phone) {// 登录
				// Reached only after onResume attached this listener to the phone text in the
				// not-logged-in case; the result is not used.
				ActUtil.isLogin(MyWallet_MainFrg.this.getActivity());
			}
		}
	};
	
	/**
	 * The cast happens before the null check, so a non-null host must be a
	 * MyWallet_RegisterOnlineAct. The handler receives this fragment as its HttpCallback.
	 */
	private void initData(){
		// 回调函数
		MyWallet_RegisterOnlineAct activity = (MyWallet_RegisterOnlineAct) getActivity();
		if (activity != null) {
			mCallBack = activity.getCallBack();
		}
		//获取数据类
		mHandler = new WalletHandler(getActivity(), this);
	}
	/**
	 * Appends one WalletItemInfo per string id, pairing image and label by index.
	 */
	private void initfunction(){
		for (int i = 0; i < res_str.length; i++) {
			WalletItemInfo info = new WalletItemInfo();
			info.setImgRes(res_img[i]);
			info.setName(res_str[i]);
			items.add(info);
		}
	}
	private void setfunction(View v){
		// 绑定View
		photo_icon = (ImageView) v.findViewById(R.id.photo_icon);
		user_my_phone = (TextView) v.findViewById(R.id.user_my_phone);
		user_level = (TextView) v.findViewById(R.id.user_level);

		// 添加按钮监听
		v.findViewById(R.id.balanceBtn).setOnClickListener(listener);
		v.findViewById(R.id.jymxBtn).setOnClickListener(listener);
		v.findViewById(R.id.offpayBtn).setOnClickListener(listener);
		v.findViewById(R.id.chargeBtn).setOnClickListener(listener);
		v.findViewById(R.id.transBtn).setOnClickListener(listener);
		v.findViewById(R.id.cashBtn).setOnClickListener(listener);

		LayoutInflater mInflater = LayoutInflater.from(getActivity());

		// 功能
		functionLayout = (LinearLayout) v.findViewById(R.id.functionLayout);

		// Each row is 80dp tall, converted to pixels. Tiles use weight 1 so they share the row
		// width equally.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, ImageUtil.dip2px(
						getActivity(),80));
		LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.FILL_PARENT);
		layoutParams2.weight = 1;

		LinearLayout tmpLayout = null;
		for (int i = 0; i < items.size(); i++) {

			// A new row starts at every fourth item: with six items, indexes 0–3 fill the first
			// row and 4–5 start the second.
			if (i % 4 == 0) {
				tmpLayout = new LinearLayout(getActivity());
				tmpLayout.setOrientation(LinearLayout.HORIZONTAL);
				tmpLayout.setGravity(Gravity.CENTER);
				functionLayout.addView(tmpLayout, layoutParams);
			}

			View item = mInflater.inflate(R.layout.wallet_function_icon, null);
			TextView itemTxt = (TextView) item.findViewById(R.id.itemTxt);
			itemTxt.setText(((WalletItemInfo) items.get(i)).getName());
			ImageView itemImg = (ImageView) item.findViewById(R.id.itemImg);
			itemImg.setImageResource(((WalletItemInfo) items.get(i))
					.getImgRes());
			item.setBackgroundResource(R.drawable.press_bg_transtowhite);
			// The tag is the label's resource id (the same int passed to setText), which listener2
			// unboxes as an Integer.
			item.setTag(((WalletItemInfo) items.get(i)).getName());
			item.setOnClickListener(listener2);

			tmpLayout.addView(item, layoutParams2);

		}
		// With six items this is 2, so two empty views fill the last row to four equal slots and
		// the real tiles keep a quarter width each.
		int padding = items.size() % 4;
		for (int j = 0; j < padding; j++) {
			tmpLayout.addView((new View(getActivity())), layoutParams2);
		}
	}

	@Override
	public void httpCallback(String method, String t) {
		// Replies are told apart by the method name the handler passes back.
		if(Constantparams.method_getCardBalance.equals(method)){
			String str = "";
			try {
				JSONObject json = new JSONObject(t);
				JSONObject data = json.getJSONObject("data");
				// If parsing fails, str stays empty and the dialog is still shown with whatever
				// formatDivide returns for "".
				str = data.getString("available_balance");// 账户可用余额
			} catch (JSONException e) {
				e.printStackTrace();
			}
			mCallBack.showDialog("您的账户余额为: " + "￥" + ActUtil.formatDivide(str));
		}else if(Constantparams.method_getDepositChannels.equals(method)){
			Intent intent = new Intent(getActivity(), MyWallet_ChargeSelector.class);
			// The raw reply text is handed on unparsed; MyWallet_ChargeSelector receives it under
			// "jsonData".
			intent.putExtra("jsonData", t);
			startActivity(intent);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.wallet_main_frg,container,false);
		
		// 初始化control
		imageloader = ImageLoader.getInstance();
		// 获取数据
		this.initData();
		this.initfunction();
		// 绑定功能键
		this.setfunction(v);
		//添加右上角的图标（带xfmall时保留安全中心）
		if (!getActivity().getIntent().hasExtra("xfmall")) {
			((WalletAppFrameAct) getActivity())._setRightHomeMenu();
		}
		
		return v;
	}
	
	@Override 
	public void onResume() 
	{ 
		super.onResume(); 
		String password = SharedPreferencesUtil.getString(getActivity(), "offline_password");
		// A stored password needs at least six characters to count. The sentinel is longer than
		// five characters, so it must be excluded separately; for example "12345" gives false.
		if (password.length() > 5 && !password.equals("___no_data___")) {
			setOfflinePassword = true;
		} else {
			setOfflinePassword = false;
		}
		String phone = SharedPreferencesUtil.getString(getActivity(), "phone");
		String imageurl = SharedPreferencesUtil.getString(getActivity(), "userImageUrl");
		String msgtxt = SharedPreferencesUtil.getString(getActivity(), "UserMessage");
		String sessionid = SharedPreferencesUtil.getSessionid(getActivity());
		
		// Either a missing phone or a missing session means logged out, and the phone text then
		// becomes a login prompt that uses listener.
		if(phone.equals("___no_data___") || sessionid.equals("___no_data___"))
		{
			user_my_phone.setText("点击登录");
			user_my_phone.setTextSize(18);
			user_my_phone.setOnClickListener(listener);
			user_level.setVisibility(View.GONE);
		}
		else
		{
			user_my_phone.setText(phone);
			user_my_phone.setTextSize(18);
			
			user_level.setText(msgtxt);
			user_level.setVisibility(View.VISIBLE);
			// The avatar is loaded only when a URL is stored; otherwise photo_icon keeps whatever
			// image it already had.
			if(!imageurl.equals("___no_data___"))
			{
				imageloader.displayImage(imageurl, photo_icon);
			}
			
		}
		
	} 
	
	
	
	/**
	 * Routes function tiles by tag: the last two labels open login-gated activities, and every
	 * other tile only shows a toast.
	 */
	View.OnClickListener listener2 = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int tag = (Integer) v.getTag();
			 if (tag == R.string.wallet_main_bottomString6) {// 便民充值
				if (ActUtil.isLogin(getActivity())) {
					Intent intent = new Intent( getActivity(),PayPhone_MainAct.class);
					startActivity(intent);
				}
			} else if (tag == R.string.wallet_main_bottomString5) {// 我的订单
				if (ActUtil.isLogin(getActivity())) {
					Intent intent = new Intent( getActivity(),Center_OrderListAct.class);
					startActivity(intent);
				}
				
			} else {
				Toast.makeText(getActivity(), "敬请期待", 500).show();
			}
		}
	};
}
