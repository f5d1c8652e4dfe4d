/*
 * Screen that lists the merchants taking part in an event, passed in as a serialized list under
 * the "bean" extra. Tapping a merchant opens its detail, or shows a toast when it has no id.
 * onClick handles the buttons of the inherited call dialog, dialling phone on confirm.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_GB_ActivityMerchantListAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener {
	private ListView listView;
	private MerchantListAdapter adapter;
	private ArrayList<Guang_GB_MerchantInfoBean> merchants = new ArrayList<Guang_GB_MerchantInfoBean>();
	/**
	 * Number passed to AppUtils.dial when the dialog's number row is tapped.
	 */
	String phone;

	private void initViews() {
		setContentView(R.layout.guang_gb_activity_merchant_list_act);
		listView = (ListView) findViewById(R.id.guang_gb_activity_merchant_xlistview);
		adapter = new MerchantListAdapter(this, merchants);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each dialog button dismisses the dialog, and only the number row also dials.
		switch (v.getId()) {
		case R.id.guang_dialog_call_layout:
			callTelDialog.dismiss();
			break;
		case R.id.guang_dialog_call_num:
			callTelDialog.dismiss();
			AppUtils.dial(this, phone);
			break;
		case R.id.guang_dialog_call_cancel:
			callTelDialog.dismiss();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHeaderTitle("活动店铺");
		// Replaces the empty list from the field initializer; this has to happen before initViews,
		// because the adapter keeps the list it is built with.
		merchants = (ArrayList<Guang_GB_MerchantInfoBean>) getIntent().getSerializableExtra("bean");
		initViews();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The list has no header row, so the position is the merchant's index.
		Guang_GB_MerchantInfoBean merchant = merchants.get(pos);
		// An empty merchant id shows a toast saying the merchant has no detail page yet.
		if (StringUtils2.isEmpty(merchant.getId()))
			ToastUtils.displayTextShort(this, "该商户暂无开通详情");
		else
			AppUtils.openMerchantDetailById(this, merchant.getId());
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
