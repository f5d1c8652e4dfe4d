/*
 * Fragment version of the address management screen, shown inside Guang_MainAct, whose header
 * calls require getActivity to be that type. It creates its load, delete and set-default
 * callbacks, requests the address list, and then builds the list and header buttons. Row listeners
 * and callbacks share its package-level fields (addressRequest, adapter, editMode,
 * selectedPosition, newDefaultPosition) to carry the tapped row into the reply that follows.
 * Returning from the address screen with code 153 requests the list again.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.MallData;

/**
 * 地址管理界面
 */
public class AddressListFragment extends BaseImageFragment{
	
	private ListView listView;
	ApiClient addressRequest;
	AddressListFragmentAdapter adapter;
	private ApiCallback loadCallback;
	ApiCallback deleteCallback;
	ApiCallback setDefaultCallback;
	/**
	 * 0 means browse mode and 1 means edit mode. EditToggleFragmentListener flips the value, and
	 * the adapter reads it for each row.
	 */
	int editMode = 0;
	int selectedPosition = 0;
	int newDefaultPosition = 0;
	LoginOperation requestMode;
	String selectedAddressId;
	boolean selectMode = false;

	/**
	 * 新增地址点击监听器
	 */
	View.OnClickListener addClickListener = new AddressFragmentAddClickListener(this);

	/**
	 * Called at creation and again by the load callback after each reload. Each call builds a new
	 * adapter on the current MallData.addressList and sets up the header again.
	 */
	final void initViews() {
		adapter = new AddressListFragmentAdapter(this, MallData.addressList);
		listView = (ListView) contentView.findViewById(R.id.manage_out_list);
		listView.setAdapter(adapter);
		
		((Guang_MainAct) getActivity()).showHeader();
		((Guang_MainAct) getActivity()).hideRightButton();
		((Guang_MainAct) getActivity()).setLeftListButton(new MainActMenuClickListener(this));
		
		((Guang_MainAct) getActivity()).setHeaderTitle("管理送餐地址");
		contentView.findViewById(R.id.pos_relat).setOnClickListener(addClickListener);
		contentView.findViewById(R.id.addNewAddress).setOnClickListener(addClickListener);
		((Guang_MainAct) getActivity()).setRightTextButton("编辑", new EditToggleFragmentListener(this));
	}

	private void initExtras() {
	}

	@Override
	protected int getLayoutId() {
		return R.layout.of_user_address_list;
	}

	@Override
	protected void onContentCreated() {
		loadCallback = new AddressListFragmentLoadCallback(this, getActivity());
		deleteCallback = new AddressFragmentDeleteCallback(this, getActivity());
		setDefaultCallback = new AddressFragmentSetDefaultCallback(this, getActivity());

		// The load starts before initViews, so the first adapter shows whatever list MallData
		// already held. The callback redraws once data arrives.
		addressRequest = new ApiClient(getActivity(), loadCallback);
		addressRequest.getMailingAddresses();
		requestMode = LoginOperation.LOGIN_GETLIST;
		
		initViews();
		initExtras();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Either result code reloads the list in the same way.
		if (requestCode == 153) {
			if (resultCode == 1) {
				addressRequest = new ApiClient(getActivity(), loadCallback);
				addressRequest.getMailingAddresses();
				requestMode = LoginOperation.LOGIN_GETLIST;
			} else {
				addressRequest = new ApiClient(getActivity(), loadCallback);
				addressRequest.getMailingAddresses();
				requestMode = LoginOperation.LOGIN_GETLIST;
			}
		}
	}
}
