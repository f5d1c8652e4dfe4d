/*
 * One click handler serves every button on the order detail screen, with the branch chosen by view
 * id. It reads and writes fields of Guang_GB_OrderDetailAct directly. Each network action replaces
 * activity.helper with a new ApiClient whose reply goes to one of the activity's listeners.
 * Submitting and cancelling go through confirmation dialogs whose handlers reach back through this
 * object's activity field.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.DateTimeDialog;

class OrderDetailClickListener implements View.OnClickListener {
	
	final Guang_GB_OrderDetailAct activity;
	
	OrderDetailClickListener(Guang_GB_OrderDetailAct activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// defaultText is set before any branch, and it takes the memo text only when hasComment is
		// true; SubmitConfirmListener sends it as the order comment.
		if (activity.hasComment) {
			activity.defaultText = activity.memoText.getText().toString();
		} else {
			activity.defaultText = "";
		}
		int i = v.getId();
		if (i == R.id.backBtn) {
			Intent returnIntent = new Intent();
			// The edited goods list is put back into the order bean and returned with result code
			// 3 under foodData.
			activity.orderDetail.setGoods_info(activity.goodsList);
			returnIntent.putExtra("foodData", activity.orderDetail);
			activity.setResult(3, returnIntent);
			activity.finish();
		} else if (i == R.id.submitOrder) {
			if (AppUtils.isLoggedIn(activity)) {
				AlertDialogUtils.displayAlert4Choice(activity, "提示", "是否确定下单？", 
						"确定", new SubmitConfirmListener(this),
						"取消", null);
			} else {
				AppUtils.openLogin(activity);
			}
		} else if (i == R.id.modifyFinish) {
			if (activity.goodsList.size() > 0) {
				// Builds id_num pairs joined by commas: for example, dish 12 with count 2 and dish
				// 7 with count 1 give "12_2,7_1", with no trailing comma.
				String dishIDs = "";
				for (int i1 = 0; i1 < activity.goodsList.size(); i1++) {
					dishIDs += (((Guang_GB_GoodsInfoBean) activity.goodsList.get(i1)).getId() + "_"
							+ ((Guang_GB_GoodsInfoBean) activity.goodsList.get(i1)).getNum());
					if (i1 < activity.goodsList.size() - 1) {
						dishIDs += ",";
					}
				}
				// The string goes to submitInvoice with the order serial and the invoice fields;
				// the reply goes to timeListener.
				activity.helper = new ApiClient(activity, activity.timeListener);
				activity.helper.submitInvoice(dishIDs, activity.orderDetail.getOrder_sn(),
						activity.invoiceTitle, activity.invoiceType);//提交更改
			} else {
				AlertDialogUtils.displayAlert4Choice(activity, "提示", "没有菜品，是否取消订单", 
						"是", new CancelOrderListener(this),
						"否", null);
			}
		} else if (i == R.id.addAddressLayout) {
			if (AppUtils.isLoggedIn(activity)) {
				Intent addresslistIntent = new Intent(activity, Guang_Base_AddressListAct.class);
				// The current addressId is passed as selection, and the result comes back under
				// the addressRequest code.
				addresslistIntent.putExtra("selection", activity.addressId);
				activity.startActivityForResult(addresslistIntent, activity.addressRequest);
			} else {
				AppUtils.openLogin(activity);
			}
		} else if (i == R.id.outtakeTime) {
			// showDialog is given deliveryTimeText, the field SubmitConfirmListener reads as the
			// delivery time.
			DateTimeDialog dateTimePicker=new DateTimeDialog(activity, null);  
	        dateTimePicker.showDialog(activity.deliveryTimeText);
		} else if (i == R.id.commentLayout) {
			activity.helper = new ApiClient(activity, activity.commentListener);
			activity.helper.getCoupons();
		} else if (i == R.id.invoiceLayout) {
			Intent invoideIntent = new Intent(activity, OF_ReceiptAct.class);
			// Earlier invoice values are passed only when hasInvoice is true.
			if (activity.hasInvoice) {
				invoideIntent.putExtra("invoiceTitle", activity.invoiceTitle);
				invoideIntent.putExtra("invoiceType", activity.invoiceType);
			}
			activity.startActivityForResult(invoideIntent, activity.invoiceRequest);
		} else if (i == R.id.offPayLayout) {
			activity.offPayCheckBox.setImageResource(R.drawable.of_takeaway_icon_sel);
			activity.onlinePayCheckBox.setImageResource(R.drawable.of_takeaway_icon_unsel);
			// payType "0" means pay offline and "1" means pay online; SubmitConfirmListener sends
			// these as OFL and ONL.
			activity.payType = "0";
		} else if (i == R.id.onlinePayLayout) {
			activity.offPayCheckBox.setImageResource(R.drawable.of_takeaway_icon_unsel);
			activity.onlinePayCheckBox.setImageResource(R.drawable.of_takeaway_icon_sel);
			activity.payType = "1";
		}
	}
}
