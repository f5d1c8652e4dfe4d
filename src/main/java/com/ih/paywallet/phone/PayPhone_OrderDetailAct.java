/*
 * Shows one phone top-up order passed in through the launching intent, and sets up the pay button
 * according to the order's status code. onCreate reads the serialized order, fills the text views
 * from it, then branches on the status. Only status "0" attaches a click handler. That handler
 * resolves the payment screen's class by name when the button is pressed and hands it the amount,
 * order id and stored product code. Every other status disables the button and shows a status
 * label.
 */
package com.ih.paywallet.phone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.util.ActUtil;

public class PayPhone_OrderDetailAct extends WalletAppFrameAct {
    
	private TextView orderNameTv;
	private TextView phoneNumTv;
	private TextView contentTv;
	private TextView priceTv;
	private TextView timeTv;
	private TextView orderStatuTv;
	
	TicketOrdersBean mBean;
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.payphone_order_detail_act);
        _setHeaderTitle("手机充值");
        
        // The launching intent must carry a serialized order under "bean"; every field below is
        // read from it with no null check.
        mBean = (TicketOrdersBean) getIntent().getSerializableExtra("bean");
        orderNameTv = (TextView) findViewById(R.id.payphone_tv_order_name);
        phoneNumTv = (TextView) findViewById(R.id.payphone_tv_buyer_phone);
        contentTv = (TextView) findViewById(R.id.payphone_tv_content);
        priceTv = (TextView) findViewById(R.id.payphone_tv_price);
        timeTv = (TextView) findViewById(R.id.payphone_tv_order_time);
        
        phoneNumTv.setText(mBean.getBuyerPhone());
        contentTv.setText(ActUtil.twoDecimal(mBean.getPrice()));
        priceTv.setText(ActUtil.twoDecimal(mBean.getActualPay()));
        timeTv.setText(mBean.getOrderTime());
        orderNameTv.setText(mBean.getOrderName());

        Button button = (Button) findViewById(R.id.payphone_btn_pay);
		// Status is compared with the literal on the left, so a null status matches no branch and
		// falls through to the unknown-status label instead of throwing.
		if ("0".equals(mBean.getOrderStatu())) {
        	button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent;
					Class<?> clz;
					try {
						// The target activity class name comes from configuration and is loaded on
						// each click; if loading fails the exception is only printed and no screen
						// opens.
						clz = getClassLoader().loadClass(com.ih.impl.xml.XmlParse.getIntentPayAction(PayPhone_OrderDetailAct.this));
						intent = new Intent(PayPhone_OrderDetailAct.this, clz);
						intent.putExtra("Produce_code", SharedPreferencesUtil.getString(getApplicationContext(), "Produce_code_phone"));
						// The amount passed on is the actual payment with the same two-decimal
						// formatting used for the price view, so the paid amount matches what was
						// displayed.
						intent.putExtra("Amount", ActUtil.twoDecimal(mBean.getActualPay()));
						intent.putExtra("Order", mBean.getId());
						startActivity(intent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				}
			});
		} else if ("1".equals(mBean.getOrderStatu())) {
			button.setText("已支付");
			// No listener is attached in these branches, and clickability is turned off as well,
			// so the label alone tells the user the order state.
			button.setClickable(false);
		} else if ("2".equals(mBean.getOrderStatu())) {
			button.setText("充值成功");
			button.setClickable(false);
		} else if ("7".equals(mBean.getOrderStatu())) {
			button.setText("充值失败（待退款）");
			button.setClickable(false);
		} else if ("8".equals(mBean.getOrderStatu())) {
			button.setText("充值失败（已退款）");
			button.setClickable(false);
		} else {
			button.setText("未知状态");
			button.setClickable(false);
		}
    }
}
