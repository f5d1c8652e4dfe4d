/*
 * Shows the user's mailing addresses in a list backed by MallData.addressList. It fetches them
 * from the server when created and again whenever request 153 returns. requestType records which
 * call is pending (load, set default or delete) and addressId holds its target. onLoginSucceeded
 * uses them to repeat that call through a fresh ApiClient, while onLoginCancelled closes the
 * screen only for a pending load. The "selection" extra turns on selectionMode.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.MallData;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.tendcloud.tenddata.TCAgent;

public class Guang_Base_AddressListAct extends Guang_Base_FrameAct {
	ApiClient addressTask;
	AddressListActAdapter adapter;
	/**
	 * Records the pending request, so the login callbacks know which call to repeat or abandon.
	 */
	AddressRequestType requestType;
	/**
	 * Target of a pending set-default or delete. It must be set before requestType takes either
	 * value, because onLoginSucceeded passes it on unchecked.
	 */
	String addressId;
	int selectedIndex = 0;
	int selectedPosition = 0;
	int newDefaultPosition = 0;
	private ListView listView;
	/**
	 * Set by the mere presence of the "selection" extra, whatever its value.
	 */
	boolean selectionMode = false;
	
	private  ApiCallback listListener = new AddressListLoadCallback(this, this);

	ApiCallback deleteListener = new AddressDeleteCallback(this, this);

	ApiCallback setDefaultListener = new AddressSetDefaultCallback(this, this);

	View.OnClickListener clickListener = new AddressListAddClickListener(this);

	final void initViews() {
		// The adapter gets MallData.addressList itself, so the list shows whatever that shared
		// collection holds.
		adapter = new AddressListActAdapter(this,MallData.addressList);
		listView = (ListView) findViewById(R.id.manage_out_list);
		listView.setAdapter(adapter);
		showHeader();
		setHeaderTitle("管理送餐地址");
		findViewById(R.id.pos_relat).setOnClickListener(clickListener);
		findViewById(R.id.addNewAddress).setOnClickListener(clickListener);
		setRightTextButton("编辑", new EditToggleClickListener(this));
	}

	private void prepareData() {
	}

	@Override
	protected void onLoginCancelled() {
		// Only a cancelled list load closes the screen; a cancelled set-default or delete leaves
		// it open.
		switch (requestType) {
		case LOGIN_GETLIST:
			finish();
			break;
 
		default:
			break;
		}
	}

	@Override
	protected void onLoginSucceeded() {

		// Each retry builds a new ApiClient with the callback that matches the request, replacing
		// the previous addressTask.
		switch (requestType) {
		case LOGIN_GETLIST:
			addressTask = new ApiClient(this, listListener);
			addressTask.getMailingAddresses();
			break;
		case LOGIN_SETDEFAULT:
			addressTask = new ApiClient(this, setDefaultListener);
			addressTask.setDefaultMailingAddress(addressId);
			break;
		case LOGIN_DELETE:
			addressTask = new ApiClient(this, deleteListener);
			addressTask.deleteMailingAddress(addressId);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both result codes reload the list the same way, so any return from request 153 refreshes
		// it and resets requestType to a load.
		if(requestCode == 153){
			if(resultCode == 1){
				addressTask = new ApiClient(this,listListener);
				addressTask.getMailingAddresses();
				requestType = AddressRequestType.LOGIN_GETLIST;
			}else{
				addressTask = new ApiClient(this,listListener);
				addressTask.getMailingAddresses();
				requestType = AddressRequestType.LOGIN_GETLIST;
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.of_user_address_list);
		if (getIntent().hasExtra("selection")) {
			selectionMode = true;
		}
		// The request type is set here, before any login callback can switch on it. A null value
		// would throw there.
		addressTask = new ApiClient(this, listListener);
		addressTask.getMailingAddresses();
		requestType = AddressRequestType.LOGIN_GETLIST;
		initViews();
		prepareData();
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
