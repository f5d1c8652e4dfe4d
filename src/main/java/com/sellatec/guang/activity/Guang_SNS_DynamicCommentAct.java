/*
 * Lets the user write a comment on a dynamic, or a reply when a username is passed, and posts it
 * through ApiClient with ids carried in the launching intent. onCreate sets the header and button,
 * then builds the request client, then the content view. onClick reads the text box and calls
 * addComment only when the text is non-empty, and DynamicCommentPostCallback receives the
 * response.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

/**
 * 动态评论
 */


public class Guang_SNS_DynamicCommentAct extends Guang_Base_FrameAct {
	
	private ImageButton backButton;
	
	private EditText commentInput;
	
	private ApiClient commentRequest;
	
	/**
	 * Built during field initialisation, before onCreate, so it already exists when
	 * initRequest hands it to the ApiClient.
	 */
	private ApiCallback responseListener = new DynamicCommentPostCallback(this, this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String username = getIntent().getStringExtra("username");
		
		// An empty or missing username gives the generic comment title; otherwise the header reads
		// 回复 followed by the name.
		if (StringUtils2.isEmpty(username)){
			setHeaderTitle(getResources().getString(R.string.guang_sns_commentlist_title));
		} else {
			setHeaderTitle("回复  "+username);
		}
		
		
		// The right-hand save button is kept in this field; onClick compares the clicked view's id
		// with it to trigger sending.
		backButton = setRightSaveButton(this);
		
		initRequest();
		initView();
		
	}
	
	@Override
	public void onClick(View v) {
		if(v.getId()==backButton.getId()){
			String content = commentInput.getText().toString();
			
			if(StringUtils2.isEmpty(content)){
				ToastUtils.displayTextShort(this, getString(R.string.guang_sns_comment_et_hint));
			} else {
				// usercode, dynamic_id and comment_id are read from the intent again on every
				// send, so a missing extra is passed as null.
				commentRequest.addComment(getIntent().getStringExtra("usercode"), getIntent().getStringExtra("dynamic_id"),getIntent().getStringExtra("comment_id"),content);
			}
		}
	}

	private void initRequest() {
		commentRequest = new ApiClient(this, responseListener);
	}
	
	private void initView() {
		setContentView(R.layout.guang_sns_comment_act);
		commentInput = (EditText) findViewById(R.id.guang_sns_comment_et_content);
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
