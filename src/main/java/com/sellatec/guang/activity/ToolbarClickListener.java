/*
 * Dispatches clicks from the nearby merchant list's header and scan entry by view id. Any other id
 * does nothing.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.view.View;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.qrcode.ZBarScannerActivityOld;
import com.sellatec.guang.util.AppUtils;

/**
 * Header and scan entry of the nearby merchant list: back opens the side menu, map shows the
 * listed merchants on the route map, scan starts the code scanner.
 */
class ToolbarClickListener implements View.OnClickListener {
	final Guang_GB_MerchantNearListAct nearListAct;

	ToolbarClickListener(Guang_GB_MerchantNearListAct nearListAct) {
		this.nearListAct = nearListAct;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.guang_gb_merchant_ib_back) {
			((Guang_MainAct) nearListAct.getActivity()).openMenu();
		} else if (id == R.id.guang_gb_merchant_tv_map) {
			// Passes the fragment's merchant list as it stands at the moment of the click.
			AppUtils.openRoutePlan(nearListAct.getActivity(), nearListAct.merchants);
		} else if (id == R.id.guang_gb_search_ll_scan) {
			// Without a usable camera the scanner is not started and a short toast is shown
			// instead.
			if (nearListAct.hasCamera()) {
				// Started from the activity with request 0, so the main screen hands the result to
				// handleActivityResult.
				nearListAct.getActivity().startActivityForResult(
						new Intent(nearListAct.getActivity(), ZBarScannerActivityOld.class), 0);
			} else {
				ToastUtils.displayTextShort(nearListAct.getActivity(), "摄像头不可用");
			}
		}
	}
}
