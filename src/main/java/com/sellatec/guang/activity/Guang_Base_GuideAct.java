/*
 * Shows a guide screen. It hides the base header, builds one page per asset image into a swiping
 * pager with a SlideIndicator, and shows an end button only on the last page. Tapping that button
 * finishes the screen, after the isGuide and startup steps when the launching Intent's type extra
 * is "1".
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.Guang_AdvViewPager;
import com.sellatec.guang.view.SlideIndicator;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.List;

public class Guang_Base_GuideAct extends Guang_Base_FrameAct
{
	private Guang_AdvViewPager	guideViewPager;
	private RelativeLayout		guideContainer;
	SlideIndicator				indicator;
	/**
	 * Filled in initViews before the adapter is set, with one inflated page per entry of
	 * guideImageUrls.
	 */
	List<View>					guideViews						= null;

	private String[]	guideImageUrls					= {
			"assets://guang_guide_icon_a.jpg",
			"assets://guang_guide_icon_b.jpg",
			"assets://guang_guide_icon_c.jpg",
			"assets://guang_guide_icon_d.jpg" };

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// super.onCreate must run first so that the header and frame exist for hideHeader and
		// setContentView.
		super.onCreate(savedInstanceState);
		hideHeader();
		initViews();
	}

	private void initViews()
	{
		// Goes through the base class override, which adds this layout into the frame's content
		// area, so the findViewById calls below can reach its views.
		setContentView(R.layout.guang_base_guide_act);
		guideContainer = (RelativeLayout) super.findViewById(R.id.guang_base_guide_rl);
		guideViewPager = (Guang_AdvViewPager) super.findViewById(R.id.guang_base_guide_viewpager);
		guideViews = new ArrayList();
		for (int i = 0; i < guideImageUrls.length; i++)
		{
			View itemV = LayoutInflater.from(this).inflate(R.layout.guang_base_guide_item, null);
			ImageView imageView = (ImageView) itemV.findViewById(R.id.guang_base_guide_iv);
			Button btnEnd = (Button) itemV.findViewById(R.id.guang_base_guide_btn);
			ImageLoader.getInstance().displayImage(guideImageUrls[i], imageView);

			// Only the last page's button is wired to onClick and made visible.
			if (i == guideImageUrls.length - 1)
			{
				btnEnd.setOnClickListener(this);
				btnEnd.setVisibility(View.VISIBLE);
			}
			guideViews.add(itemV);
		}

		guideViewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		guideViewPager.setAdapter(new GuidePagerAdapter(this));
		addIndicator(guideImageUrls.length, 0);

	}

	/**
	 * 添加引导页分页指示器
	 * 
	 * @param total
	 * @param cur
	 */
	private void addIndicator(int total, int cur)
	{
		// Placed at the bottom centre of guideContainer with a 20 px bottom margin; -1 is
		// RelativeLayout.TRUE.
		indicator = new SlideIndicator(this);
		indicator.setup(this, total, cur);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
		params.setMargins(0, 0, 0, 20);
		guideContainer.addView(indicator, params);
	}

	@Override
	public void onClick(View v)
	{
		// Clicks on any other view are ignored.
		if (v.getId() == R.id.guang_base_guide_btn)
		{
			// Type "1" (first run) clears isGuide and opens the startup screen before this one
			// finishes. Any other value just finishes.
			if ("1".equals(getIntent().getStringExtra("type")))
			{
				SharedPreferencesUtils.setParam(this, "isGuide", false);
				AppUtils.openStartup(this);
			}
			finish();
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		TCAgent.onResume(this);
	}
}
