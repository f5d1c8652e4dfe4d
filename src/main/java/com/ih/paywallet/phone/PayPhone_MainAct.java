/*
 * Phone top-up screen. On start it builds the request handler, lays out the views with all six
 * face-value buttons disabled, and asks for the product list if a saved number is exactly 11
 * characters long. A list reply enables each button whose face value matches a product and shows
 * the carrier, and tapping an enabled button makes its product the current choice in
 * mProductListBean. The number can be replaced through the edit screen (request 1) or the contacts
 * picker (request 4); each first resets the buttons and then queries again. The recharge button
 * checks the number and the choice, asks for confirmation and submits the order, and the order
 * reply opens the confirm screen with the parsed order.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.handler.WalletCallBack;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

import java.util.ArrayList;

/**
 * 手机充值界面
 */
@SuppressWarnings("unchecked")
public class PayPhone_MainAct extends WalletAppFrameAct {

	/**
	 * Sends the product-list and order requests, and its replies arrive in the callback built in
	 * initHandler. onCreate must create it before setupViews, because setupViews may already send
	 * a query.
	 */
	protected EbpServiceReqHandler mEbpServiceReqHandler;
	TextView mPhoneNumTv, mOperatorTv, mPriceTv;
	Button mPrice20Btn, mPrice30Btn, mPrice50Btn, mPrice100Btn, mPrice200Btn,
			mPrice300Btn;
	/**
	 * Holds the products for the number last queried, filled by the list reply and read by the
	 * price-button taps.
	 */
	ArrayList mProductListBeans = new ArrayList();
	/**
	 * Holds the price currently chosen, and null means none. The list reply and setPriceBtnGone
	 * both set it to null, so a chosen price comes only from a price-button tap.
	 */
	PayPhone_ProductListBean mProductListBean = new PayPhone_ProductListBean();
	/**
	 * The price that was last submitted as an order; its reply reads the delay from here.
	 */
	private PayPhone_ProductListBean mSubmittedBean;
	private TextView mPriceHintTv;
	private ImageButton mContactsImageBtn;

	/**
	 * 初始化
	 */
	private void initHandler() {
		// Both reply kinds come through one callback and are told apart by method name.
		mEbpServiceReqHandler = new EbpServiceReqHandler(this,
				new WalletCallBack(this) {

					@Override
					public void doFailure(String methodName, String message) {
						super.doFailure(methodName, message);
					}

					@Override
					public void doSuccess(String methodName, String result) {
						if (Constantparams.method_getProductList_phone
								.equals(methodName)) {
							// Clearing first makes a reply replace the list instead of appending
							// to the products of an earlier number.
							mProductListBeans.clear();
							CampusServiceParseJson.parseProductList(result,
									mProductListBeans);
							if (mProductListBeans.size() > 0) {
								// This only enables buttons and never disables any. Buttons must
								// be reset beforehand, as setupViews does at start and
								// setPriceBtnGone does before each later query.
								setPriceBtnShow();
								mProductListBean = (PayPhone_ProductListBean) mProductListBeans
										.get(0);
								// The operator label uses the first product's province and carrier
								// type, and the other products are not compared with it.
								mOperatorTv
										.setText(mProductListBean
												.getProdProvinceid()
												+ mProductListBean
														.getProdIspType());
								// The first product was used only for the label. Clearing it keeps
								// it from counting as a chosen price, so the user must tap a
								// button before recharging.
								mProductListBean = null;
							}
						} else if (Constantparams.method_submitOrder_phone
								.equals(methodName)) {
							// Parses the order reply into the object that the confirm screen
							// receives under the key "bean".
							PayPhone_OrderDetail payPhone_OrderDetail = CampusServiceParseJson
									.parseOrderDetail(result);
							Intent intent = new Intent();
							intent.setClass(PayPhone_MainAct.this,
									PayPhone_ConfirmAct.class);
							intent.putExtra("bean", payPhone_OrderDetail);
							// The delay comes from the price that was chosen when the order
							// was submitted.
							intent.putExtra("time",
									mSubmittedBean.getProdDelayTimes());
							startActivity(intent);
						}
					}

				});
	}

	/**
	 * 充值面值全部不可用
	 */
	private void setPriceBtnGone() {
		// Called before each new query so buttons and the price chosen for the previous number
		// don't stay; the choice is cleared here, so a price is tapped again.
		mProductListBean = null;
		for (Button price : new Button[] { mPrice20Btn, mPrice30Btn, mPrice50Btn, mPrice100Btn, mPrice200Btn, mPrice300Btn }) {
			price.setSelected(false);
		}
		// Blanks the shown price so that it matches the cleared choice.
		mPriceTv.setText("");
		mPrice20Btn.setClickable(false);
		mPrice20Btn.setBackgroundResource(R.drawable.hui);
		mPrice20Btn.setOnClickListener(null);

		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.hui);
		mPrice30Btn.setOnClickListener(null);

		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.hui);
		mPrice50Btn.setOnClickListener(null);

		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.hui);
		mPrice100Btn.setOnClickListener(null);

		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.hui);
		mPrice200Btn.setOnClickListener(null);

		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.hui);
		mPrice300Btn.setOnClickListener(null);
	}

	/**
	 * 可用的充值面值显示
	 */
	final void setPriceBtnShow() {
		// Face values are matched as exact strings with two decimals. A product with content
		// "50.00" enables the 50 button, while "50" or "60.00" enables nothing, so that product
		// can never be chosen.
		for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
			String price = payPhone_ProductListBean.getProdContent();
			if ("20.00".equals(price)) {
				mPrice20Btn.setClickable(true);
				mPrice20Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice20Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("30.00".equals(price)) {
				mPrice30Btn.setClickable(true);
				mPrice30Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice30Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("50.00".equals(price)) {
				mPrice50Btn.setClickable(true);
				mPrice50Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice50Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("100.00".equals(price)) {
				mPrice100Btn.setClickable(true);
				mPrice100Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice100Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("200.00".equals(price)) {
				mPrice200Btn.setClickable(true);
				mPrice200Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice200Btn.setOnClickListener(mPriceOnClickListener);
			} else if ("300.00".equals(price)) {
				mPrice300Btn.setClickable(true);
				mPrice300Btn.setBackgroundResource(R.drawable.payphone_price_btn_selector);
				mPrice300Btn.setOnClickListener(mPriceOnClickListener);
			}
		}
	}

	/**
	 * 设置Views
	 */
	private void setupViews() {
		// All six buttons start disabled and become usable only after a list reply.
		setContentView(R.layout.payphone_main_act);
		mPhoneNumTv = (TextView) findViewById(R.id.payphone_tv_phonenum);
		mOperatorTv = (TextView) findViewById(R.id.payphone_tv_operator);
		mContactsImageBtn = (ImageButton) findViewById(R.id.payphone_imagebutton_contacts);

		mPriceTv = (TextView) findViewById(R.id.payphone_tv_price);
		mPriceHintTv = (TextView) findViewById(R.id.payphone_tv_price_hint);
		mPrice20Btn = (Button) findViewById(R.id.payphone_btn_20);
		mPrice30Btn = (Button) findViewById(R.id.payphone_btn_30);
		mPrice50Btn = (Button) findViewById(R.id.payphone_btn_50);
		mPrice100Btn = (Button) findViewById(R.id.payphone_btn_100);
		mPrice200Btn = (Button) findViewById(R.id.payphone_btn_200);
		mPrice300Btn = (Button) findViewById(R.id.payphone_btn_300);

		mPrice20Btn.setClickable(false);
		mPrice20Btn.setBackgroundResource(R.drawable.hui);
		mPrice20Btn.setOnClickListener(null);
		mPrice30Btn.setClickable(false);
		mPrice30Btn.setBackgroundResource(R.drawable.hui);
		mPrice30Btn.setOnClickListener(null);
		mPrice50Btn.setClickable(false);
		mPrice50Btn.setBackgroundResource(R.drawable.hui);
		mPrice50Btn.setOnClickListener(null);
		mPrice100Btn.setClickable(false);
		mPrice100Btn.setBackgroundResource(R.drawable.hui);
		mPrice100Btn.setOnClickListener(null);
		mPrice200Btn.setClickable(false);
		mPrice200Btn.setBackgroundResource(R.drawable.hui);
		mPrice200Btn.setOnClickListener(null);
		mPrice300Btn.setClickable(false);
		mPrice300Btn.setBackgroundResource(R.drawable.hui);
		mPrice300Btn.setOnClickListener(null);

		// 选择号码
		mPhoneNumTv.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Strips the spaces added by showPhoneNum, so the edit screen receives plain
				// digits.
				String phoneNum = mPhoneNumTv.getText().toString()
						.replace(" ", "");
				Intent i = new Intent();
				i.setClass(PayPhone_MainAct.this, PayPhone_EditAct.class);
				i.putExtra("phoneNum", phoneNum);
				// Request code 1 is handled in onActivityResult, together with result code 1.
				startActivityForResult(i, 1);
			}
		});

		// 通讯录获取手机号码
		mContactsImageBtn.setOnClickListener(new OnClickListener() {
			// Request code 4 opens the contacts picker, and onActivityResult reads the picked
			// number under that code.
			@Override
			public void onClick(View v) {
				// 通讯录获取手机号码
				ActUtil.getSysPhone(PayPhone_MainAct.this, 4);
			}
		});

		// 立即充值
		Button rechargeBtn = (Button) findViewById(R.id.payphone_btn_recharge);
		rechargeBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				final String cellPhoneNum = mPhoneNumTv.getText().toString()
						.replace(" ", "");
				// Stops when ActUtil.isCellphone rejects the number, when no price is chosen, or
				// when the chosen product has an empty face value.
				if (!ActUtil.isCellphone(cellPhoneNum)
						|| null == mProductListBean
						|| !StringUtils.isNotEmpty(mProductListBean
								.getProdContent())) {
					PromptUtil.showToast(PayPhone_MainAct.this, "手机号码或充值金额选择不正确");
					return;
				}
				PromptUtil.singleButtonDialog(PayPhone_MainAct.this, "提示",
						"请在10分钟内支付，否则该订单将失效", new OnClickListener() {
							@Override
							public void onClick(View v) {
								// Checked again because a new query can clear the choice between
								// showing the dialog and tapping its button.
								if (null != mProductListBean) {
									mSubmittedBean = mProductListBean;
									mEbpServiceReqHandler.submitOrder(
											mProductListBean.getProdId(),
											mProductListBean.getProdContent(),
											mProductListBean.getProdPrice(),
											cellPhoneNum);
								} else {
									PromptUtil.showToast(
											PayPhone_MainAct.this, "请选择充值金额");
								}
								// The dialog is closed in both branches, whether or not an order
								// was sent.
								PromptUtil.dialogClose();
							}
						});
			}
		});

		// 查询可用的金额
		String phoneNum = SharedPreferencesUtil.getString(this, "phone");
		// Only a saved value of exactly 11 characters triggers a query. Any other value is shown
		// as it is, and the buttons stay disabled.
		mPhoneNumTv.setText(showPhoneNum(phoneNum));
		if (StringUtils.isNotEmpty(phoneNum) && 11 == phoneNum.length()) {
			mEbpServiceReqHandler.getProductList(phoneNum);
		}
	}

	/**
	 * 逻辑处理-手机号码显示方式
	 */
	private String showPhoneNum(String phoneNum) {
		String showPhoneNum = phoneNum;
		// Only an 11-character string is grouped 3-4-4, so "12345678901" becomes "123 4567 8901".
		// Any other length comes back unchanged.
		if (11 == showPhoneNum.length()) {
			showPhoneNum = showPhoneNum.substring(0, 3) + " "
					+ showPhoneNum.substring(3, 7) + " "
					+ showPhoneNum.substring(7, showPhoneNum.length());
		}
		return showPhoneNum;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (1 == requestCode) {
			// 返回，手机号码输入界面
			switch (resultCode) {
			// Only result code 1 from the edit screen counts. Other results leave the number, the
			// buttons and the choice as they were.
			case 1:
				// Resets before the query, so the old number's buttons and choice can't be used
				// while the new list is pending.
				setPriceBtnGone();
				String selectPhone = data.getStringExtra("phoneNum");
				mPhoneNumTv.setText(showPhoneNum(selectPhone));
				// 查询手机可用的金额
				mEbpServiceReqHandler.getProductList(selectPhone);
				break;
			}
		} else {
			switch (requestCode) {
			case 4:// 通讯录选择手机号码
				String phont = ActUtil.getSysPhonenum(data, this);
				System.out.println("1.phont = "+phont);
				// Contact numbers may hold dashes and spaces. For example, "123-4567 8901" becomes
				// "12345678901" before validation.
				phont = phont.replace("-", "").replace(" ", "");
				System.out.println("2.phont = "+phont);
				// An invalid contact number only shows a toast, and the current number, buttons
				// and choice stay as they were.
				if (ActUtil.isCellphone(phont)) {
					mPhoneNumTv.setText(showPhoneNum(phont));
					setPriceBtnGone();
					// 查询手机可用的金额
					mEbpServiceReqHandler.getProductList(phont);
				} else {
					PromptUtil.showToast(this, "手机号码格式不正确");
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler must exist before setupViews, which may send the first product-list query.
		this.initHandler();
		_setHeaderTitle("手机充值");
		this.setupViews();
	}

	/**
	 * 充值面值按钮事件
	 */
	private OnClickListener mPriceOnClickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.payphone_btn_20) {
				// Tapping the button that is already selected does nothing, so a choice is never
				// unselected this way.
				if (!mPrice20Btn.isSelected()) {
					mPrice20Btn.setSelected(true);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					// Looks up the product with this face value. If two products share it, the
					// last match becomes the choice.
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("20.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								// The label shows the product's price, not its face value, with 元
								// appended, so the 20 button can show a price other than 20.
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_30) {
				if (!mPrice30Btn.isSelected()) {
					mPrice30Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("30.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_50) {
				if (!mPrice50Btn.isSelected()) {
					mPrice50Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("50.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_100) {
				if (!mPrice100Btn.isSelected()) {
					mPrice100Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("100.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_200) {
				if (!mPrice200Btn.isSelected()) {
					mPrice200Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice300Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("200.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			} else if (id == R.id.payphone_btn_300) {
				if (!mPrice300Btn.isSelected()) {
					mPrice300Btn.setSelected(true);
					mPrice20Btn.setSelected(false);
					mPrice30Btn.setSelected(false);
					mPrice50Btn.setSelected(false);
					mPrice100Btn.setSelected(false);
					mPrice200Btn.setSelected(false);
					if (mProductListBeans.size() != 0) {
						for (PayPhone_ProductListBean payPhone_ProductListBean : (ArrayList<PayPhone_ProductListBean>) mProductListBeans) {
							if ("300.00".equals(payPhone_ProductListBean
									.getProdContent())) {
								mPriceTv.setText(payPhone_ProductListBean
										.getProdPrice() + "元");
								mProductListBean = payPhone_ProductListBean;
							}
						}
					}
				}
			}
		}
	};
}
