/*
 * Search screen whose list carries two headers, a keyword box and an event-tag grid, above the
 * search results. onCreate builds the views, then sends a profile request with the tags callback.
 * showTags lays the tags list out three to a row, and onItemClick opens each result as a subject
 * or an article. The cancel button and the back key both finish with result code 101. The tags and
 * results lists are fields shared with the adapter and the click handlers, which index into them
 * by position.
 */
package com.sellatec.guang.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_EventTagBean;
import com.sellatec.guang.bean.Guang_GB_FindListBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.xlistview.OnLoadMoreListener;
import com.sellatec.guang.xlistview.XListView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@TargetApi (Build.VERSION_CODES.HONEYCOMB)
public class Guang_GB_FindSearchAct extends Guang_Base_FrameAct implements AdapterView.OnItemClickListener,
		OnLoadMoreListener {

	private XListView listView;
	LinearLayout tagLayout;			// 标签布局
	EditText searchEdit;		// 关键字输入框
	SearchResultAdapter adapter;
	
	ApiClient request;
	String keyword;
	
	// Raw lists cast on read: showTags reads tags as Guang_GB_EventTagBean items and onItemClick
	// reads results as Guang_GB_FindListBean items.
	ArrayList tags = new ArrayList ();
	ArrayList results = new ArrayList ();
	int page = 1;
	
	// Twenty colour resources; after s15 the sequence starts again at s1 through s5.
	private int[] tagColors = new int[] {R.color.s1,
			R.color.s2,R.color.s3, R.color.s4, R.color.s5,R.color.s6,
			R.color.s7, R.color.s8, R.color.s9, R.color.s10, R.color.s11,
			R.color.s12, R.color.s13, R.color.s14, R.color.s15,R.color.s1,
			R.color.s2,R.color.s3, R.color.s4, R.color.s5, };
	
	ApiCallback searchCallback=new SearchResultCallback(this,this);
	private ApiCallback tagsCallback=new SearchTagsCallback(this,this);
	
	private void initViews() {
		
		setContentView(R.layout.guang_gb_activity_search_act);
		
		listView = (XListView) findViewById(R.id.guang_gb_merchant_search_xlistview);
		// The adapter is given the results list object itself, which onItemClick also indexes.
		adapter=new SearchResultAdapter(this,results);
		// The search box header goes first and the tag header second; getHeaderViewsCount counts
		// both.
		listView.addHeaderView(createSearchHeader());	
		listView.addHeaderView(createTagHeader());
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		
	}
	
	/**
	 * 显示标签列表
	 */
	final void showTags(){
		
		// With no tags the whole tag area is hidden.
		if(tags.size()==0){
			tagLayout.setVisibility(View.GONE);
		}else{
			LayoutInflater layoutInflater=(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View layout=null;
			LinearLayout layoutA=null,layoutB=null,layoutC=null;
			ImageView iconA=null,iconB=null,iconC=null;
			TextView nameA=null,nameB=null,nameC=null;

			// For example, 5 tags give two rows: row one holds tags 0 to 2 and is added at i = 2,
			// and row two holds tags 3 and 4 and is added at i = 4 because 4 is the last index.
			for(int i=0;i<tags.size();i++){
				// Every third tag starts a new inflated row and fills its first slot; the B and C
				// views are kept for the next two tags.
				if(i%3==0){
					layout=layoutInflater.inflate(R.layout.guang_gb_search_tags, null);
				
					nameA=(TextView) layout.findViewById(R.id.guang_gb_search_tv_tag);
					nameB=(TextView) layout.findViewById(R.id.guang_gb_search_tv_tag_b);
					nameC=(TextView) layout.findViewById(R.id.guang_gb_search_tv_tag_c);
					iconA=(ImageView) layout.findViewById(R.id.guang_gb_search_iv_tag_a);
					iconB=(ImageView) layout.findViewById(R.id.guang_gb_search_iv_tag_b);
					iconC=(ImageView) layout.findViewById(R.id.guang_gb_search_iv_tag_c);
					layoutA=(LinearLayout) layout.findViewById(R.id.guang_gb_search_layout_tag_a);
					layoutB=(LinearLayout) layout.findViewById(R.id.guang_gb_search_layout_tag_b);
					layoutC=(LinearLayout) layout.findViewById(R.id.guang_gb_search_layout_tag_c);
					
					nameA.setText(((Guang_GB_EventTagBean) tags.get(i)).getName());
					ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_GB_EventTagBean) tags.get(i)).getImg()), iconA, displayOptions, new ImageDisplayOptions());
					// Each click listener is built with the tag's index in tags.
					layoutA.setOnClickListener(new EventTagClickListener4(this, i));
					// A last tag that starts a row must add the row itself, since no later tag
					// will complete it.
					if(i==tags.size()-1){
						tagLayout.addView(layout);
					}
				}else if(i%3==1){
					nameB.setText(((Guang_GB_EventTagBean) tags.get(i)).getName());
					ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_GB_EventTagBean) tags.get(i)).getImg()), iconB, displayOptions, new ImageDisplayOptions());
					// Only slots B and C are made visible here, so unfilled slots in a short last
					// row keep whatever visibility the row layout gives them.
					layoutB.setVisibility(View.VISIBLE);
					layoutB.setOnClickListener(new EventTagClickListenerTwo(this, i));
					if(i==tags.size()-1){
						tagLayout.addView(layout);
					}
				}else{
					nameC.setText(((Guang_GB_EventTagBean) tags.get(i)).getName());
					ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_GB_EventTagBean) tags.get(i)).getImg()), iconC, displayOptions, new ImageDisplayOptions());
					layoutC.setVisibility(View.VISIBLE);
					layoutC.setOnClickListener(new EventTagClickListenerThree(this, i));
					// Slot C completes a row, so the row is added every time.
					tagLayout.addView(layout);
				}
				
			}
		}
		
	}

	private View createSearchHeader() {
		View header = LayoutInflater.from(this).inflate(R.layout.guang_gb_search_edit_tag, null);
		searchEdit = (EditText) header.findViewById(R.id.guang_gb_search_et);
		header.findViewById(R.id.guang_gb_search_btn_cancel).setOnClickListener(this);
		header.findViewById(R.id.guang_gb_search_btn_search).setOnClickListener(new SearchButtonClickListener2(this));
		// The keyboard shows a search action and plain text input.
		searchEdit.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		searchEdit.setInputType(InputType.TYPE_CLASS_TEXT);
		searchEdit.setOnClickListener(this);
		// The keyword box takes focus when the header is built.
		searchEdit.requestFocus();
		searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
		return header;
	}

	private View createTagHeader() {
		View tagHeader = LayoutInflater.from(this).inflate(R.layout.guang_gb_search_layout_tag, null);
		tagLayout = (LinearLayout) tagHeader.findViewById(R.id.guang_gb_search_layout_tag);
		return tagHeader;

	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.guang_icon_left_imagebtn:
			finish();
			break;
		case R.id.guang_gb_search_et:
			v.requestFocus();
			break;
		case R.id.guang_gb_search_btn_cancel:
			// Cancel reports result code 101 to the caller before finishing.
			setResult(101);
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideHeader();
		initViews();
		// The views, including tagLayout, exist before the tag request goes out.
		request=new ApiClient(this, tagsCallback);
		request.getUserProfile();
	}

	 @Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Positions count header rows. For example, if the list reports 2 headers, position 2 maps
		// to results index 0.
		int index=position-listView.getHeaderViewsCount();
		// header and footer rows have no result behind them
		if(index<0||index>=results.size()){
			return;
		}
		Guang_GB_FindListBean bean=(Guang_GB_FindListBean) results.get(index);
		// Results of type "subject" open the subject screen; every other type opens as an article.
		if ("subject".equals(bean.getType())) {
			AppUtils.openFindSubject(Guang_GB_FindSearchAct.this, bean.getId());
		}else{
			AppUtils.openFindArticle(Guang_GB_FindSearchAct.this, bean.getId());
		}
	}
	 
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK ) { //监控/拦截/屏蔽返回键
			setResult(101);
			finish();
			// The back key leaves the same way as the cancel button, with result 101.
			return false;
		}
		return super.onKeyDown(keyCode, event);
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
