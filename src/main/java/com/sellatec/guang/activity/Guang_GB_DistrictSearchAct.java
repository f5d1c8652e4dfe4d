/*
 * Shows categories as a grid of three per row, each with an image and name, inside a container
 * built by createTagLayout. onCreate builds the views first, then sends the request through
 * dataRequest with EventTagCallback. showTags, package-visible so it can be called from outside
 * this class, draws the rows from tagList or hides the container when tagList is empty. Each
 * slot's listener is given its index into tagList.
 */
package com.sellatec.guang.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Guang_GB_DistrictSearchAct extends Guang_Base_FrameAct {
	private ApiClient dataRequest;
	private ApiCallback dataCallback = new EventTagCallback(this, this);

	ArrayList tagList = new ArrayList();

	private LinearLayout tagContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHeaderTitle("分类");
		hideRightButton();

		initViews();

		dataRequest = new ApiClient(this, dataCallback);
		// tagContainer is already set by initViews at this point, so showTags can use it whenever
		// it is called.
		dataRequest.getUserProfile();
	}

	private void initViews() {
		setContentView(createTagLayout());
	}

	/**
	 * 显示分类
	 */
	final void showTags() {
		// With no tags the whole container is removed from the layout instead of showing an empty
		// grid.
		if (tagList.size() == 0) {
			tagContainer.setVisibility(View.GONE);
		} else {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = null;
			LinearLayout layout_a = null;
			TextView location_a = null;
			ImageView location_img_a = null;
			LinearLayout layout_b = null;
			TextView location_b = null;
			ImageView location_img_b = null;
			LinearLayout layout_c = null;
			TextView location_c = null;
			ImageView location_img_c = null;

			// One row view per three tags. A row is added when its third slot is filled or when
			// the last tag lands in it. Example with 4 tags: i=0 inflates row 1, i=2 adds it, and
			// i=3 inflates row 2 and, being last, adds it with only slot a filled.
			for (int i = 0; i < tagList.size(); i++) {
				// Only the first slot of a row inflates a view; the b and c branches write into
				// the references set here.
				if (i % 3 == 0) {
					view = inflater.inflate(R.layout.guang_gb_search_tags,
							null);
					location_a = (TextView) view.findViewById(R.id.guang_gb_search_tv_tag);
					location_b = (TextView) view.findViewById(R.id.guang_gb_search_tv_tag_b);
					location_c = (TextView) view.findViewById(R.id.guang_gb_search_tv_tag_c);
					location_img_a = (ImageView) view.findViewById(R.id.guang_gb_search_iv_tag_a);
					location_img_b = (ImageView) view.findViewById(R.id.guang_gb_search_iv_tag_b);
					location_img_c = (ImageView) view.findViewById(R.id.guang_gb_search_iv_tag_c);
					layout_a = (LinearLayout) view.findViewById(R.id.guang_gb_search_layout_tag_a);
					layout_b = (LinearLayout) view.findViewById(R.id.guang_gb_search_layout_tag_b);
					layout_c = (LinearLayout) view.findViewById(R.id.guang_gb_search_layout_tag_c);
					location_a.setText(((Guang_GB_EventTagBean) tagList.get(i)).getName());
					ImageLoader.getInstance().displayImage(
							AppUtils.buildFoodPicPath(this,
									((Guang_GB_EventTagBean) tagList.get(i)).getImg()),
							location_img_a, displayOptions,
							new ImageDisplayOptions());
					// The three slots use three different listener classes, each given the tag's
					// index.
					layout_a.setOnClickListener(new EventTagClickListener(this, i));

					// Covers a final row that holds a single tag.
					if (i == tagList.size() - 1)
						tagContainer.addView(view);

				} else if (i % 3 == 1) {
					location_b.setText(((Guang_GB_EventTagBean) tagList.get(i)).getName());
					ImageLoader.getInstance().displayImage(
							AppUtils.buildFoodPicPath(this, ((Guang_GB_EventTagBean) tagList.get(i)).getImg()),
							location_img_b, displayOptions,
							new ImageDisplayOptions());
					layout_b.setVisibility(View.VISIBLE);
					layout_b.setOnClickListener(new EventTagClickListener2(this, i));

					if (i == tagList.size() - 1)
						tagContainer.addView(view);

				} else{
					location_c.setText(((Guang_GB_EventTagBean) tagList.get(i)).getName());
					ImageLoader.getInstance().displayImage(
							AppUtils.buildFoodPicPath(this, ((Guang_GB_EventTagBean) tagList.get(i)).getImg()),
							location_img_c, displayOptions,
							new ImageDisplayOptions());
					layout_c.setVisibility(View.VISIBLE);
					layout_c.setOnClickListener(new EventTagClickListener3(this, i));

					// Here i % 3 is 2, the third slot, which always completes its row.
					tagContainer.addView(view);
				}
			}
		}
	}

	private View createTagLayout() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.guang_gb_search_layout_tag, null);
		// Found in the inflated view; showTags appends its rows here.
		tagContainer = (LinearLayout) view
				.findViewById(R.id.guang_gb_search_layout_tag);

		return view;
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		TCAgent.onPause(this);
	}
}
