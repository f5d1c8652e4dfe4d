/*
 * Runs when the user confirms placing an order from the order detail screen. It encodes the dishes
 * as id_num pairs, then picks one of three paths. A takeout order with offline pay and a memo goes
 * to payOrderOffline. Other takeout orders fill a TakeoutInfoBean and submit with contact, address
 * and time, while dine-in orders submit without them. Each path sets activity.helper to an
 * ApiClient bound to a different listener of the activity.
 */
package com.sellatec.guang.activity;

import android.content.DialogInterface;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.TakeoutInfoBean;

class SubmitConfirmListener implements DialogInterface.OnClickListener {
	
	final OrderDetailClickListener listener;
	
	SubmitConfirmListener(OrderDetailClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener.activity.goodsList.size() > 0) {//有菜的情况
			// Same encoding as the modify branch of OrderDetailClickListener: dish 12 with count 2
			// and dish 7 with count 1 become "12_2,7_1".
			String dishIDs = "";
			for (int i1 = 0; i1 < listener.activity.goodsList.size(); i1++) {
				dishIDs += (((Guang_GB_GoodsInfoBean) listener.activity.goodsList.get(i1)).getId() + "_"
						+ ((Guang_GB_GoodsInfoBean) listener.activity.goodsList.get(i1)).getNum());
				if (i1 < listener.activity.goodsList.size() - 1) {
					dishIDs += ",";
				}
			}
			if (listener.activity.orderDetail.isOutTake()) {
				// A takeout order needs fullAddress; when it is null, only an alert is shown and
				// nothing is sent.
				if (listener.activity.fullAddress != null) {
					// With offline pay and a non-empty memo, only the memo is sent to
					// payOrderOffline, and the method returns before the order fields are built.
					if (listener.activity.payType.equals("0") 
							&& listener.activity.memo.length() > 0) {
						listener.activity.helper = 
								new ApiClient(listener.activity, listener.activity.addressListener);
						listener.activity.helper.payOrderOffline(listener.activity.memo);
						return;
					}
					// takeoutInfo is filled on the activity with the same values that are sent
					// below.
					listener.activity.takeoutInfo = new TakeoutInfoBean();
					listener.activity.takeoutInfo
							.setComment(listener.activity.defaultText);
					listener.activity.takeoutInfo
							.setContact(listener.activity.receiverName);
					listener.activity.takeoutInfo
							.setTelephone(listener.activity.receiverPhone);
					listener.activity.takeoutInfo
							.setAddress(listener.activity.fullAddress);
					listener.activity.takeoutInfo
							.setInvoiceTitle(listener.activity.invoiceTitle);
					listener.activity.takeoutInfo
							.setInvoiced_info(listener.activity.invoiceType);
					listener.activity.takeoutInfo
							.setPayInfo(listener.activity.payType);
					listener.activity.helper = new ApiClient(listener.activity,
							listener.activity.invoiceListener);
					String dt = listener.activity.deliveryTimeText.getText().toString();
					// The immediate-delivery label is sent as an empty time; any other text in the
					// time field is sent as typed.
					if ("立即送出".equals(dt)) {
						dt = "";
					}
					listener.activity.takeoutInfo.setTakeoutTime(dt);
					// Pay code OFL is used for payType "0", and ONL for any other value.
					if (listener.activity.payType.equals("0")) {
						listener.activity.helper.submitOrder(
								dishIDs, "OFL", listener.activity.defaultText,
								listener.activity.receiverName,
								listener.activity.receiverPhone,
								listener.activity.fullAddress,
								listener.activity.invoiceTitle,
								listener.activity.invoiceType, dt);
					} else {
						listener.activity.helper.submitOrder(
								dishIDs, "ONL", listener.activity.defaultText,
								listener.activity.receiverName,
								listener.activity.receiverPhone,
								listener.activity.fullAddress,
								listener.activity.invoiceTitle,
								listener.activity.invoiceType, dt);
					}
				} else {
					AlertDialogUtils.displayAlert(listener.activity,
							"提示", "请选择外送地址", "确定");
				}
			} else {
				listener.activity.helper = new ApiClient(listener.activity,
						listener.activity.deliveryListener);
				// order.save creates the order; a dine-in order has no contact, address or time
				if (listener.activity.payType.equals("0")) {
					listener.activity.helper.submitOrder(
							dishIDs, "OFL", listener.activity.defaultText, null, null, null,
							listener.activity.invoiceTitle, listener.activity.invoiceType, null);
				} else {
					listener.activity.helper.submitOrder(
							dishIDs, "ONL", listener.activity.defaultText, null, null, null,
							listener.activity.invoiceTitle, listener.activity.invoiceType, null);
				}
			}
		} else {
			AlertDialogUtils.displayAlert(listener.activity, "提示", "您没有选择菜", "确定");
		}
	}
}
