package com.sellatec.guang.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lidroid.xutils.util.AlertDialogUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;

/**
 * Handles the three clickable parts of the takeaway order screen: the merchant phone, the merchant
 * page and order cancellation.
 */
class TakeAwayClickListener implements android.view.View.OnClickListener {
    final OF_TakeAwayAct activity;
    TakeAwayClickListener(OF_TakeAwayAct of_takeaway) {
        super();
        activity = of_takeaway;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.of_takeaway_iv_phone) {
            // The tel: URI is built from the merchant number, and ACTION_VIEW opens the dialer
            // without placing the call.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse((new StringBuilder()).append("tel:").append(activity.orderDetail.getMerchant_tel()).toString()));
            activity.startActivity(intent);
        } else if (id == R.id.of_takeaway_iv_store) {
            AppUtils.openMerchantDetailById(activity, activity.orderDetail.getMerchant_id());
        } else if (id == R.id.guang_icon_right_textview) {
            // The positive button runs CancelOrderListener2; the negative button gets no listener.
            AlertDialogUtils.displayAlert4Choice(activity, "\u63D0\u793A", "\u786E\u5B9A\u8981\u53D6\u6D88\u8BA2\u5355\u5417\uFF1F", "\u786E\u5B9A", new CancelOrderListener2(this), "\u53D6\u6D88", null);
        }
    }
}
