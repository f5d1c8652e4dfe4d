/*
 * Shows merchants in a two-column vertical staggered grid backed by MerchantAdapter. The intent
 * picks the request: with tag_id, the title becomes tag_name and listMerchantsByDistrict is called
 * with DistrictListCallback; without it, listMerchantsByTag is called with the id extra and
 * DistrictDetailCallback.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_DistrictBean;

import java.util.ArrayList;

public class Guang_GB_DistrictAct extends Guang_Base_FrameAct {
	Guang_DistrictBean district;
	ArrayList districts = new ArrayList();

	private ApiClient dataRequest;
	MerchantAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.guang_gb_district_list);
		RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
		rv.setLayoutManager(new StaggeredGridLayoutManager(2,
				StaggeredGridLayoutManager.VERTICAL));
		adapter = new MerchantAdapter(this);
		rv.setAdapter(adapter);

		// The two branches use different callbacks, so results from each request go to a different
		// handler.
		if (getIntent().hasExtra("tag_id")) {
			setHeaderTitle(getIntent().getStringExtra("tag_name"));
			// 根据标签加载列表
			dataRequest = new ApiClient(this, new DistrictListCallback(this,
					this));
			dataRequest.listMerchantsByDistrict("", getIntent().getStringExtra(
					"tag_id"));
		} else {
			dataRequest = new ApiClient(this, new DistrictDetailCallback(this,
					this));
			dataRequest.listMerchantsByTag(getIntent().getStringExtra("id"), "");
		}
	}

}
