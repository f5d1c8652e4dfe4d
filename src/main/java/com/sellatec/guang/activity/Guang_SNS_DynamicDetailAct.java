/*
 * Shows a dynamic full screen: its pictures in a swipeable GalleryViewPager, its description,
 * comment count and a page counter, with controls to close, save an image and open the comment
 * list. initData must run before initView because the pager adapter and text views read picPaths
 * and dynamicBean. Each tap on the gallery toggles the menu bar and the content panel out of view
 * and back with 300 ms slide animations.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_DynamicBean;
import com.sellatec.guang.bean.Guang_SNS_PicBean;
import com.sellatec.guang.touchgallery.GalleryWidget.GalleryPagerAdapter;
import com.sellatec.guang.touchgallery.GalleryWidget.GalleryViewPager;
import com.sellatec.guang.touchgallery.GalleryWidget.OnPageChangeListener;
import com.sellatec.guang.touchgallery.GalleryWidget.OnViewTapListener;
import com.sellatec.guang.util.AppUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * Guang_SNS_DynamicDetailAct.java
 * 动态详情
 */

public class Guang_SNS_DynamicDetailAct extends Guang_Base_FrameAct implements OnViewTapListener, OnPageChangeListener{

	private ImageView closeButton;
	
	private ImageView commentButton;
	
	private ImageView downloadButton;
	
	private GalleryViewPager galleryPager;
	
	private TextView commentCountView;
	
	private TextView pageNumView;
	
	private TextView contentView;
	
	private RelativeLayout menuLayout;
	
	private RelativeLayout contentLayout;

	/**
	 * Picture paths fed to the pager; holds a single empty string when the dynamic has no
	 * pictures, so the adapter still gets one item.
	 */
	ArrayList picPaths = new ArrayList();
	
	private Guang_SNS_DynamicBean dynamicBean;
	
	/**
	 * Counts gallery taps; its parity records whether the panels are currently slid away.
	 */
	private int clickCount = 0;

	/**
	 * Index of the page most recently reported to onPageSelected.
	 */
	int currentPage = 0;
	
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread that builds
	 * the activity, the main thread.
	 */
	protected Handler handler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		hideHeader();

		initData();
		initView();
	}
	
	private void initData() {
		dynamicBean = (Guang_SNS_DynamicBean) getIntent().getSerializableExtra("bean");
		
		// The list from getmPicBeans is cast to Guang_SNS_PicBean elements, and only each
		// picture's path is kept.
		for(Guang_SNS_PicBean pic : (ArrayList<Guang_SNS_PicBean>) dynamicBean.getmPicBeans()){
			picPaths.add(pic.getPic_path());
		}
		
		if(picPaths.size()==0){
			picPaths.add("");
		}
	}

	private void initView(){
		setContentView(R.layout.guang_sns_dynamicdetail_act);
		
		commentButton = (ImageView) findViewById(R.id.guang_sns_dynamic_detail_iv_comment);
		commentButton.setOnClickListener(this);
		
		downloadButton = (ImageView) findViewById(R.id.guang_sns_dynamic_detail_iv_download);
		downloadButton.setOnClickListener(this);
		
		closeButton = (ImageView) findViewById(R.id.guang_sns_dynamic_detail_iv_close);
		closeButton.setOnClickListener(this);
		
		commentCountView = (TextView) findViewById(R.id.guang_sns_dynamic_detail_tv_comment_num);
		commentCountView.setOnClickListener(this);
		commentCountView.setText(dynamicBean.getComment_count());
		
		pageNumView = (TextView) findViewById(R.id.guang_sns_dynamic_detail_tv_page_num);
		
		contentView = (TextView) findViewById(R.id.guang_sns_dynamic_detail_tv_content);
		contentView.setText(dynamicBean.getDescription());
		
		menuLayout = (RelativeLayout) findViewById(R.id.guang_communitydetail_rl_menu);
		contentLayout = (RelativeLayout) findViewById(R.id.guang_communitydetail_rl_content);
		
		galleryPager = (GalleryViewPager) findViewById(R.id.guang_communitydetail_viewer);
		
		GalleryPagerAdapter adapter = new GalleryPagerAdapter(this, picPaths, displayOptions);
		adapter.setOnViewTapListener(this);
		galleryPager.setAdapter(adapter);
		
		galleryPager.setOnItemClickListener(this);
	}

	/**
	 * Slides a view down from one own height above into its laid-out place; fillAfter keeps it
	 * where the animation ends.
	 */
	public void TopViewAnimationBottom(View topView){
		AnimationSet topTotopAnim = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(300);
		topTotopAnim.addAnimation(translateAnimation);
		topTotopAnim.setFillAfter(true);
		topView.startAnimation(topTotopAnim);
	}
	
	/**
	 * Reverse of TopViewAnimationBottom: moves the view up by its own height and, through
	 * fillAfter, leaves it there.
	 */
	public void TopViewAnimationTop(View topView){
		AnimationSet topTotopAnim = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
		translateAnimation.setDuration(300);
		topTotopAnim.addAnimation(translateAnimation);
		topTotopAnim.setFillAfter(true);
		topView.startAnimation(topTotopAnim);
	}
	
	/**
	 * Moves a view down by its own height and leaves it there, e.g. a 200 px tall panel ends 200
	 * px below its laid-out place.
	 */
	public void ViewAnimationBottom(View view){
		AnimationSet topTotopAnim = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
		translateAnimation.setDuration(300);
		topTotopAnim.addAnimation(translateAnimation);
		topTotopAnim.setFillAfter(true);
		view.startAnimation(topTotopAnim);
	}
	
	/**
	 * Brings a view pushed down by ViewAnimationBottom back up from one own height below to its
	 * laid-out place.
	 */
	public void ViewAnimationTop(View view){
		AnimationSet topTotopAnim = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation.setDuration(300);
		topTotopAnim.addAnimation(translateAnimation);
		topTotopAnim.setFillAfter(true);
		view.startAnimation(topTotopAnim);
	}

	@Override
	public void onViewTap(View view, int y) {
		clickCount++;
		// Odd taps (1st, 3rd, …) hide: the content slides down and the menu slides up; even taps
		// bring both back.
		if((clickCount % 2) == 1){
			ViewAnimationBottom(contentLayout);
			TopViewAnimationTop(menuLayout);
		} else {
			ViewAnimationTop(contentLayout);
			TopViewAnimationBottom(menuLayout);
		}
		
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;

		// Page 0 shows 0/0 when there are no pictures (the pager then holds only the empty
		// placeholder) and 1/n otherwise; later pages show position+1 over the picture count, e.g.
		// position 2 of 5 reads 3/5.
		if(position==0){
			if(dynamicBean.getmPicBeans().size()==0){
				pageNumView.setText("0/"+dynamicBean.getmPicBeans().size());
			} else {
				pageNumView.setText("1/"+dynamicBean.getmPicBeans().size());
			}
		} else {
			pageNumView.setText((position + 1) + "/" + dynamicBean.getmPicBeans().size());
		}
	}

	@Override
	public void onClick(View v) {
		int vid = v.getId();
		if(vid==closeButton.getId()){
			finish();
		} else if(vid==downloadButton.getId()){
			// Saving is posted to the handler rather than run inline, so it executes after this
			// click callback has returned.
			handler.post(new SaveImageRunnable(this));
		} else if(vid==commentButton.getId()){
			AppUtils.openDynamicCommentList(this, dynamicBean.getDynamic_id());
		}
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
