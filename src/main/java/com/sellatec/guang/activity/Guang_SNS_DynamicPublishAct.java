/*
 * Screen for publishing a dynamic: the user types text, fills in a store name by hand or from the
 * address picker, and adds pictures taken with the camera or picked from the gallery. Each picture
 * file is sent by its own UploadTask2 with PicUploadCallback as listener. The 完成 button calls
 * submit, which requires non-empty text and at least one entry in picPaths before sending
 * everything through ApiClient.publishDynamic, whose response goes to PublishSuccessCallback.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.upload.UploadCallback;
import com.sellatec.guang.upload.UploadTask2;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发动态
 */
public class Guang_SNS_DynamicPublishAct extends Guang_Base_FrameAct{

	private EditText contentInput;
	private EditText storeNameInput;
	private ImageView locationButton;
	private ImageView addButton;
	private TextView submitButton;
	LinearLayout imageContainer;
	private LayoutInflater inflater;
	/**
	 * Package-visible; submit turns the order of this list into each picture's pic_sort.
	 */
	ArrayList picPaths=new ArrayList();
	private ApiClient request;
	private ApiCallback responseListener = new PublishSuccessCallback(this,this);
	private UploadCallback uploadListener= new PicUploadCallback(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHeaderTitle(getResources().getString(R.string.guang_postinfo_title));
		submitButton=setRightTextButton("完成",this);
		inflater=LayoutInflater.from(this);
		
		initRequest();
		initViews();
	}

	private void initViews() {
		setContentView(R.layout.guang_sns_dynamic_publish_act);
		contentInput=(EditText)findViewById(R.id.guang_sns_dynamic_publish_et_content);
		storeNameInput=(EditText)findViewById(R.id.guang_sns_dynamic_publish_et_store_name);
		locationButton=(ImageView)findViewById(R.id.guang_sns_dynamic_publish_iv_loction);
		addButton=(ImageView)findViewById(R.id.guang_sns_dynamic_publish_iv_add);
		locationButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		imageContainer=(LinearLayout)findViewById(R.id.guang_sns_dynamic_publish_gallery);
	}

	private void initRequest() {
		request = new ApiClient(this, responseListener);
	}
	
	@Override
	protected void onLoginSucceeded() {
		// A login that the publish request asked for submits again; submit still refuses empty text
		// or zero pictures.
		submit();
	}

	/**
	 * Adds a thumbnail row for path to imageContainer; tapping the thumbnail goes to a
	 * RemoveImageClickListener given the path and the row view.
	 */
	void addImageView(String path){
		LogUtils.i(path);
		// Inflated without a parent, so imageContainer.addView attaches it with that container's
		// default layout params.
		View view=inflater.inflate(R.layout.guang_sns_dynamic_publish_item, null);
		ImageView markImage=(ImageView)view.findViewById(R.id.guang_sns_dynamic_publish_iv);
		ImageLoader.getInstance().displayImage(path, markImage, displayOptions);
		markImage.setOnClickListener(new RemoveImageClickListener(this,path,view));
		imageContainer.addView(view);
	}

	@Override
	protected void cropImage(File path) {
		UploadTask2 task=new UploadTask2(this,uploadListener);
		// Each cropped file gets a new UploadTask2 and a freshly generated image file name.
		task.execute(path,generateImageFileName());
	}

	@Override
	protected void onPhotoPicked(Uri sourceFileUri) {
		UploadTask2 task=new UploadTask2(this,uploadListener);
		// A picked gallery image is converted from its Uri to a File and uploaded the same way as
		// a cropped one.
		task.execute(uriToFile(sourceFileUri),generateImageFileName());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 1 with result 2 carries the chosen address in the "address" extra; every other
		// result is passed to super.
		if((requestCode==1)&&(resultCode==2)){
			storeNameInput.setText(data.getStringExtra("address"));
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==addButton.getId()){
			// The ids matched in the next branches belong to the picture-source dialog opened
			// here; each choice dismisses it first.
			showDynamicPublishDialog(this);
		} else if(v.getId()==R.id.guang_dialog_dynamic_publish_layout){
			dynamicPublishDialog.dismiss();
		} else if(v.getId()==R.id.guang_dialog_dynamic_publish_btn_cancel){
			dynamicPublishDialog.dismiss();
		} else if(v.getId()==R.id.guang_dialog_dynamic_publish_btn_camera){
			dynamicPublishDialog.dismiss();
			captureImage();
		} else if(v.getId()==R.id.guang_dialog_dynamic_publish_btn_photo){
			dynamicPublishDialog.dismiss();
			pickImageFromGallery();
		} else if(v.getId()==submitButton.getId()){
			submit();
		} else if(v.getId()== locationButton.getId()){
			AppUtils.openForResult(this, Guang_Map_SelectAddressAct.class);
		} 
	}
	
	/**
	 * 提交
	 */
	private void submit(){
		String content=contentInput.getText().toString();
		String storeName=storeNameInput.getText().toString();

		// Text is checked before pictures, so with both missing only the text prompt shows.
		if(StringUtils2.isEmpty(content)){
			ToastUtils.displayTextShort(this, "说说此时最想说的");
		} else if(picPaths.size()==0){
			ToastUtils.displayTextShort(this, "最少上传一张图片");
		} else {
			//动态图片数组json
			JSONObject picBean = new JSONObject();
			JSONArray jArray = new JSONArray();

			try {
				// Each entry is {"pic_name": path, "pic_sort": its position}.
				for (int i = 0; i <picPaths.size(); i++) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("pic_name", picPaths.get(i));
					// pic_sort is a string, e.g. paths [a, b] give sorts "0" and "1".
					jsonObject.put("pic_sort", ""+i);
					jArray.put(jsonObject);
				}
			} catch (JSONException e1) {
				// If a put fails, the error is logged and the array keeps the entries added before
				// it; the request below is still sent.
				LogUtils.e(e1.getMessage(), e1.getCause());
			}

			// The store name may be empty; it is sent as typed.
			request.publishDynamic("1", storeName, content, jArray.toString(),"");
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
