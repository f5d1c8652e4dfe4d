/*
 * Lets the user take or pick a profile picture, turns and scales it to the screen, crops it to a
 * square, rounds its corners, uploads it, and passes the resulting URL to the profile fragment.
 * The work runs in two activity results. Request 17 delivers the raw image, which is transformed
 * and then saved on a worker thread. The handler then stores the saved name in phoneTxtName and
 * starts the crop screen with request 34. The request-34 branch reuses progressDialog and
 * phoneTxtName from the first stage, so a crop result depends on an earlier request-17 result.
 */
package com.ih.paywallet.frg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ih.impl.util.LogUtil;
import com.ih.impl.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.upyun.UploadTask;
import com.ih.paywallet.util.ConstantUtil;
import com.ih.paywallet.util.FileUtil;
import com.ih.paywallet.util.ImageUtil;
import com.ih.paywallet.util.PromptUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;

@SuppressLint("HandlerLeak")
public class MyWallet_SettingsAct extends WalletAppFrameAct{    
    /**
     * 使用照相机拍照获取图片
     */
    public static final String headPath = "/mnt/sdcard/test.jpg";
    private final static String IMAGE_UNSPECIFIED = "image/*";
    /**
     * Holds the decoded source image until the scaled copy exists, and is recycled right after
     * that copy is made.
     */
    private Bitmap myBitmap;
    /**
     * Base file name (phone plus a millisecond timestamp, no extension), set by the handler and
     * read again when the crop result arrives.
     */
    String phoneTxtName = "";
    Dialog progressDialog;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with no Intent, such as a cancelled pick, are ignored for both request codes.
        if(data!=null){
            ContentResolver contentResolver = getContentResolver();
            //使用照相机拍照获取图片
            if(requestCode==17){

                progressDialog = ProgressDialog.show(this, "", "处理中。。");
                
                int degree = 0;//整理后照片的旋转角度
                try {
                	Uri uri = data.getData();
                	// With no usable URI the image comes from the "data" extra, and its angle is
                	// read from the image file at headPath.
                	if (uri == null || uri.toString().length() <= 0 ) {
                		myBitmap = (Bitmap)data.getExtras().get("data");
                		
                		ByteArrayOutputStream baos = new ByteArrayOutputStream();
                		myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                		degree = ImageUtil.readPictureDegree(headPath);
                		
					}else {
						//通过uri地址获取实际图片
                        myBitmap = ImageUtil.getPicFromBytes(ImageUtil.readStream(contentResolver.openInputStream(Uri.parse(uri.toString()))),null);
                        
                        //判断图片应该旋转的角度
                        if(myBitmap.getWidth()>myBitmap.getHeight()){
                        	degree = 90;
                        }else{
                        	degree = 0;
                        }
                        
					}
                    
                } catch (Exception e) {
                	progressDialog.dismiss();
                	PromptUtil.showToast(this, "获取图片失败");
                }
                
                if(myBitmap!=null){
                	
                	Matrix m = new Matrix();
                    m.postRotate(degree);

                    int w = myBitmap.getWidth();
                    int h = myBitmap.getHeight();                	
                	
                	// Rotation is applied first, then a uniform scale: screen width over image
                	// width for landscape, otherwise screen height over image height. For example,
                	// a screen width of 1080 and a 1600x1200 image give 0.675 on both axes, which
                	// keeps the aspect ratio.
                	if(w>h){
                		float  widthDecimal = (float)ConstantUtil.getWidth(this)/(float)w;
                		m.postScale(widthDecimal, widthDecimal);
                	}else{
                		float heightDecimal = (float)ConstantUtil.getHeight(this)/(float)h;
                		m.postScale(heightDecimal, heightDecimal);
                	}
                    
                    final Bitmap bitmap = Bitmap.createBitmap(myBitmap, 0, 0, w, h, m, true);
                    
	                myBitmap.recycle();
	                
	                String phone = SharedPreferencesUtil.getString(this, "phone");
	                final String phoneTxt = phone;
	                
	                // The save runs off the UI thread. The chosen name comes back through the
	                // handler as message what=1 with the "phoneTxt" key, because the crop screen
	                // and the dialog are handled on the main thread.
	                new Thread(){
	                	@Override
                        public void run() {
                        	super.run();
                        	// Adding the current milliseconds gives each capture its own file name
                        	// under the same phone prefix.
                        	String phoneTxt1 = phoneTxt+System.currentTimeMillis();
                        	FileUtil.saveBitmap(bitmap, phoneTxt1, MyWallet_SettingsAct.this);
                        
                        	
                        	Message message = new Message();
                        	message.what = 1;
                        	Bundle bundle = new Bundle();
                        	bundle.putString("phoneTxt", phoneTxt1);
                        	message.setData(bundle);
                        	handler.sendMessage(message);
                        }
                    }.start();
	                
                }
                
                
            }else if(requestCode==34){
            	
            	Bundle bundle = data.getExtras();
	            //下面这行代码是尝试从裁剪后的图片转化成二进制流，用于后面上传
	            if(bundle!=null){
	            	// The dialog object created in the request-17 stage is shown again for the
	            	// upload.
	            	progressDialog.show();
	            	Bitmap radis = bundle.getParcelable("data");
	         	    // The cropped bitmap gets a corner radius of 15 and is saved under the same
	         	    // base name. It is then looked up as that name plus ".png" and uploaded under
	         	    // that file name.
	         	    FileUtil.saveBitmap(ImageUtil.toRoundCorner(radis,15),phoneTxtName,this);
	         	    
	         	    File mFile = FileUtil.getFile(phoneTxtName+ ".png", this);
	         	    new UploadTask(this, new UploadTask.UploadCallBack() {

						@Override
						public void onSuccess(String remoteFile) {
							progressDialog.dismiss();
							// The remote path is appended to the base stored under "URL_PICTURES".
							// The current fragment is cast to MyWallet_Profile, so that fragment
							// must be showing when the upload succeeds.
							String imageUrl = SharedPreferencesUtil.getString(MyWallet_SettingsAct.this, "URL_PICTURES") + remoteFile;
							LogUtil.d("totp", imageUrl);
							((MyWallet_Profile)curFragment).setImageUrl(imageUrl);
								
						}

						@Override
						public void onFailed() {
							PromptUtil.singleButtonDialog(MyWallet_SettingsAct.this, "提示", "图片上传失败!");
							progressDialog.dismiss();
						}
					}).execute(mFile,phoneTxtName + ".png");
	            	
	            	
	            }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_wallet_register_online_act);
        // Starts the activity on the MyWallet_Settings fragment.
        toNextFragement(new MyWallet_Settings(), null);
    }
    
    /**
     * Asks for a square crop (1:1, 350x350) with the bitmap returned in the result extras under
     * "data". The result arrives in onActivityResult as request 34.
     */
    public void startPhotoZoom(Uri uri) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", "true");

		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", 350);
		intent.putExtra("outputY", 350);
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 34);
	}

    /**
     * Runs on the main thread and ignores msg.what, so every message sent to it must carry the
     * "phoneTxt" string.
     */
    Handler handler = new Handler(){

    	@Override
        public void handleMessage(Message msg) {
        	super.handleMessage(msg);
        	Bundle bundle = msg.getData();
        	String phoneTxt = bundle.getString("phoneTxt");
        	phoneTxtName = phoneTxt;
        	
        	File mFile = FileUtil.getFile(phoneTxt + ".png", MyWallet_SettingsAct.this);
        	progressDialog.dismiss();
        	
        	startPhotoZoom(Uri.fromFile(mFile));
        }
    	
    	
    };
}
