/*
 * Shows merchants near the device's location in a paged list under a search header, inside a
 * Guang_MainAct host. Creating the view sends page 1 through merchantRequest, whose replies go to
 * nearCallback. Each load-more raises pageNumber and sends the next page through the same client.
 * Tapping a row opens that merchant's detail. handleActivityResult takes results the host passes
 * on: a return from search slides the list back, and a scanned code is looked up through
 * scanCallback on a new client.
 */
package com.sellatec.guang.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.Guang_GB_MerchantListBean;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.XListView;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Guang_GB_MerchantNearListAct extends BaseImageFragment implements
		OnItemClickListener, OnLoadMoreListener {

	private View rootView;
	private TextView titleTextView;
	private ImageButton backButton;
	private TextView mapTextView;

	XListView listView;
	MerchantNearListAdapter adapter;
	/**
	 * Distance the list slides back down when search returns; the animation runs from -slideOffset
	 * to 0.
	 */
	float slideOffset;
	private ApiClient merchantRequest;
	Guang_GB_MerchantListBean merchantListBean;
	/**
	 * Backing list shared with the adapter; item clicks index into it.
	 */
	ArrayList merchants = new ArrayList<Guang_GB_MerchantInfoBean>();
	private ApiCallback scanCallback;
	/**
	 * Page last requested; it starts at 1 and only grows in this class.
	 */
	private int pageNumber = 1;
	private RelativeLayout searchLayout;

	private View.OnClickListener clickListener = new ToolbarClickListener(this);
	private ApiCallback nearCallback;

	private void initViews() {
		backButton = (ImageButton) rootView
				.findViewById(R.id.guang_gb_merchant_ib_back);
		backButton.setOnClickListener(clickListener);
		titleTextView = (TextView) rootView.findViewById(R.id.tc_header_title_tv);
		mapTextView = (TextView) rootView
				.findViewById(R.id.guang_gb_merchant_tv_map);
		listView = (XListView) rootView
				.findViewById(R.id.guang_gb_merchant_xlistview);
		titleTextView.setText(getResources().getString(
				R.string.guang_gb_merchant_near_title));
		mapTextView.setText("地图");
		mapTextView.setOnClickListener(clickListener);
		listView.setPullLoadEnable(this);
		adapter = new MerchantNearListAdapter(this, merchants);
		// The header is added before setAdapter, as older ListView versions require; it becomes a
		// row ahead of the merchants.
		listView.addHeaderView(createSearchHeader());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	private View createSearchHeader() {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.guang_gb_search_item, null);
		searchLayout = (RelativeLayout) view
				.findViewById(R.id.guang_gb_search_rl);
		// The list slides up and search opens from the activity, so the main screen hands its
		// result 101 to handleActivityResult, which slides the list back.
		searchLayout.setOnClickListener(new MerchantSearchClickListener(this));
		view.findViewById(R.id.guang_gb_search_ll_scan).setOnClickListener(
				clickListener);
		return view;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		((Guang_MainAct) getActivity()).hideHeader();
		rootView = inflater.inflate(R.layout.guang_gb_merchantlist_act,
				container, false);
		nearCallback = new MerchantNearListCallback(this, getActivity());
		scanCallback = new MerchantNearShowCallback(this, getActivity());
		merchantRequest = new ApiClient(getActivity(), nearCallback);
		// First page request: fixed "0","0" arguments, the current location, page 1 and 20 per
		// page. It is sent before initViews builds the list.
		merchantRequest
				.listMerchants("0", "0", AppUtils.getLocation(getActivity()), pageNumber
						+ "", "20");
		initImageLoader(getActivity());
		initViews();
		return rootView;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Two rows come before the data, so position 2 opens merchants.get(0) and position 5 opens
		// merchants.get(3).
		AppUtils.openMerchantDetailById(getActivity(),
				((Guang_GB_MerchantInfoBean) merchants.get(arg2 - 2)).getId());
	}

	// Request 100 returns from the search screen, request 0 from the barcode scanner.
	protected void handleActivityResult(int requestCode, int resultCode,
			Intent intent) {
		if (requestCode == 100 && resultCode == 101) {
			// The animation ends at offset 0 and fillAfter holds that frame, so the list stays
			// back where it was before search.
			TranslateAnimation translateAnimation = new TranslateAnimation(
					0.0F, 0.0F, -(this.slideOffset), 0.0F);
			translateAnimation.setDuration(300l);
			translateAnimation.setFillAfter(true);
			listView.startAnimation(translateAnimation);
			return;
		}
		if (0 == requestCode || 0 == requestCode) {
			if (resultCode == getActivity().RESULT_OK) {
				// The scanner's text is parsed as JSON and its "code" value is used; a missing
				// code and a parse error end in the same toast.
				String string = intent.getStringExtra("SCAN_RESULT");
				try {
					String code = BeanParser.getJsonString(string, "code");
					if (StringUtils2.isNotEmpty(code)) {
						new ApiClient(getActivity(), scanCallback).listMerchantsByCode(code, "");
					} else {
						ToastUtils.displayTextShort(getActivity(), "请扫描正确的商户编码");
					}
				} catch (Exception e) {
					ToastUtils.displayTextShort(getActivity(), "请扫描正确的商户编码");
				}
			}
		}

		if (0 == requestCode || 0 == requestCode) {
			if (resultCode == getActivity().RESULT_CANCELED) {
				if (intent != null) {
					// A cancelled scan may carry an error message, and it is shown only when
					// non-empty.
					String error = intent.getStringExtra("ERROR_INFO");
					if (!TextUtils.isEmpty(error)) {
						Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT)
								.show();
						ToastUtils.displayTextShort(getActivity(), error);
					}
				}
			}
		}
	}

	public boolean hasCamera() {
		return getActivity().getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_CAMERA);
	}

	@Override
	public void onLoadMore() {
		// The footer is reset first, then the page number is raised, so the first load-more asks
		// for page 2.
		listView.stopLoadMore();
		pageNumber++;
		merchantRequest.listMerchants("0", "0",
				AppUtils.getLocation(getActivity()), pageNumber + "", "20");
	}

}
