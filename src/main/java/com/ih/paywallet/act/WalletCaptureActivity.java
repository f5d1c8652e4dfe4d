/*
 * Reads a barcode either from live camera preview frames or from a JPEG picked by the user, and
 * returns the decoded text to the caller as an "id" extra with result code 1. Each preview frame
 * is passed to a DecodeThread only while no other frame is being decoded, and the outcomes arrive
 * as decode_succeeded or decode_failed messages on resultHandler. A picked image is decoded with
 * ZXing on an ImageDecodeThread and reported as decode_image. The camera and the decode thread are
 * created in onResume and torn down in onPause.
 */
package com.ih.paywallet.act;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.hardware.Camera.Size;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ih.paywallet.R;
import com.ih.paywallet.qrcode.CameraPreview;
import com.ih.paywallet.qrcode.DecodeThread;
import com.ih.paywallet.qrcode.ZBarConstants;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;
import net.sourceforge.zbar.SymbolSet;

public class WalletCaptureActivity extends Activity implements
		PreviewCallback, ZBarConstants {
	private static final String TAG = "ZBarScannerActivity";

	private CameraPreview mPreview;
	Camera mCamera;
	private ImageScanner mScanner;
	Handler mAutoFocusHandler;
	/**
	 * Keeps the autofocus loop running; it is cleared when scanQrcode1 finds a symbol and when
	 * onPause releases the camera.
	 */
	boolean mPreviewing = true;
	/**
	 * Distance in pixels that the scan line travels; it stays -1 until onCreate converts 200dp.
	 */
	private int dis = -1;
	private ImageView btn1, btn2;
	ImageView btn3;
	/**
	 * Torch state; it flips only after setParameters has succeeded.
	 */
	boolean isflash = false;
	ProgressDialog dialog;
	View lineScanner;
	private DecodeThread decodeThread;
	private boolean decodeimd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (!isCameraAvailable()) {
			cancelRequest();
			return;
		}

		// A window feature must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mAutoFocusHandler = new Handler();
		setContentView(R.layout.camera_layout);
		setupScanner();

		RelativeLayout preview = (RelativeLayout) findViewById(R.id.preview_view);

		// The preview receives this activity as its frame callback and autoFocusCB as the start of
		// the focus loop.
		mPreview = new CameraPreview(this, this, autoFocusCB);
		LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		preview.addView(mPreview, layoutParams);

		setupScanner();

		btn1 = (ImageView) findViewById(R.id.btn1);
		btn2 = (ImageView) findViewById(R.id.btn2);
		btn3 = (ImageView) findViewById(R.id.btn3);
		lineScanner = (View) findViewById(R.id.lineScanner);
		btn1.setOnClickListener(click);
		btn2.setOnClickListener(click);
		btn3.setOnClickListener(click);

		// For example, at density 2.0 this gives 400 pixels.
		dis = dip2px(this, 200);

		setAnima();

	}

	OnClickListener click = new OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// Finishing without setResult leaves the caller with the default RESULT_CANCELED.
			if (id == R.id.btn1) {//取消
				finish();
			} else if (id == R.id.btn2) {
				// Request code 0 is the only case that onActivityResult handles.
				Intent innerIntent = new Intent("android.intent.action.GET_CONTENT");
				innerIntent.addCategory(Intent.CATEGORY_OPENABLE);
				innerIntent.setType("image/jpeg"); // 查看类型
				WalletCaptureActivity.this.startActivityForResult(innerIntent, 0);
			} else if (id == R.id.btn3) {
				// If any camera parameter call throws, isflash keeps its old value.
				try {
					if (mCamera != null) {
						Parameters parm = mCamera.getParameters();
						if (isflash) {
							btn3.setImageResource(R.drawable.qr_btn_flash);
							parm.setFlashMode(Parameters.FLASH_MODE_OFF);
						} else {
							btn3.setImageResource(R.drawable.qr_btn_noflash);
							parm.setFlashMode(Parameters.FLASH_MODE_TORCH);
						}
						mCamera.setParameters(parm);
						isflash = !isflash;
					}
				} catch (Exception e) {
					// flash not supported, ignored
				}

			}
		}
	};

	public static int dip2px(Context context, float dipValue) {          //convert dip or dp to pixel  
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to the nearest pixel: 200dp at density 1.5 gives
		// 300.5, which becomes 300.
		return (int) (dipValue * scale + 0.5f);
	}

	public void cancelRequest() {
		Intent dataIntent = new Intent();
		dataIntent.putExtra("ERROR_INFO", "Camera unavailable");
		setResult(Activity.RESULT_CANCELED, dataIntent);
		finish();
	}

	/**
	 * Symbol 0 applies the setting to every symbology, so both scan densities become 3 for all of
	 * them. When SCAN_MODES is supplied, everything is disabled first and only the listed symbols
	 * are enabled again; otherwise the scanner's defaults stay.
	 */
	public void setupScanner() {
		mScanner = new ImageScanner();
		mScanner.setConfig(0, Config.X_DENSITY, 3);
		mScanner.setConfig(0, Config.Y_DENSITY, 3);

		int[] symbols = getIntent().getIntArrayExtra("SCAN_MODES");
		if (symbols != null) {
			mScanner.setConfig(0, Config.ENABLE, 0);
			for (int symbol : symbols) {
				mScanner.setConfig(symbol, Config.ENABLE, 1);
			}
		}
	}

	public boolean isCameraAvailable() {
		PackageManager pm = getPackageManager();
		return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Open the default i.e. the first rear facing camera.
		try {
			// Camera.open returns null when there is no back-facing camera and throws if the
			// camera is busy, so both cases end in cancelRequest.
			mCamera = Camera.open();
		} catch (RuntimeException e) {
			Log.e(TAG, "camera open failed", e);
			mCamera = null;
		}
		if (mCamera == null) {
			// Cancel request if mCamera is null.
			cancelRequest();
			return;
		}
		// A new thread is started on every resume because onPause ends and joins the previous one.
		decodeThread = new DecodeThread(this);
		decodeThread.start();
		mPreview.setCamera(mCamera);
		mPreview.showSurfaceView();
		mPreviewing = true;
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Stop camera preview
		if (mCamera != null) {
			// The decode thread is stopped and joined before the camera is released, so no frame
			// decode is still running during the teardown below.
			Message quit = Message.obtain(decodeThread.getHandler(),
					R.id.quit);
			quit.sendToTarget();
			try {
				decodeThread.join();
			} catch (InterruptedException e) {
				// continue
			}
			// The preview is detached, focus is cancelled and the frame callback is removed before
			// stopPreview and release, so no further frames or focus callbacks arrive.
			mPreview.setCamera(null);
			mCamera.cancelAutoFocus();
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			mPreview.hideSurfaceView();
			mPreviewing = false;
			mCamera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Only one frame is in flight at a time, and frames that arrive while inDecode is set are
		// dropped. The flag is cleared only by decode_failed, because a success finishes the
		// activity.
		if (!inDecode) {
			inDecode = true;
			Camera.Parameters parameters = camera.getParameters();
			Size size = parameters.getPreviewSize();
			// The preview width and height travel in arg1 and arg2, and the raw frame bytes travel
			// as obj.
			decodeThread.getHandler().obtainMessage(R.id.decode, size.width, size.height, data).sendToTarget();
		}
	}

	boolean inDecode = false;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			switch (requestCode) {
			case 0:
				// data is null when the user leaves the picker without choosing an image.
				if (data == null) {
					return;
				}
				Uri uri = data.getData();
				// The whole image is read into memory. A dialog that cannot be cancelled then
				// stays up until the decode_image message dismisses it.
				byte[] bs = readStream(getContentResolver().openInputStream(Uri.parse(uri.toString())));
				dialog = new ProgressDialog(WalletCaptureActivity.this);
				dialog.setCancelable(false);
				dialog.setMessage("解析中请稍后");
				dialog.show();
				new ImageDecodeThread(bs, -1, -1).start();
				break;
			}

		} catch (Exception e) {
			Log.e("totp", "解析失败", e);
			// Any failure here, such as a stream that cannot be opened, shows the same "no code
			// detected" toast as an image without a code.
			Toast.makeText(WalletCaptureActivity.this, "没有检测出二维码", 500).show();
		}
	}

	/**
	 * The two animations alternate through the shared listener: the line moves down dis pixels
	 * over 3 seconds, then back up, and this repeats indefinitely. Fill-after keeps the line at
	 * each end position between the runs.
	 */
	private void setAnima() {
		final TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
				dis);
		final TranslateAnimation animation2 = new TranslateAnimation(0, 0, dis,
				0);
		AnimationListener als = new AnimationListener() {
			@Override
			public void onAnimationStart(Animation arg0) {
			}

			@Override
			public void onAnimationRepeat(Animation arg0) {
			}

			@Override
			public void onAnimationEnd(Animation arg0) {
				if (arg0 == animation) {
					lineScanner.startAnimation(animation2);
				}
				if (arg0 == animation2) {
					lineScanner.startAnimation(animation);
				}

			}
		};
		animation.setDuration(3000);
		animation.setFillEnabled(true);
		animation.setFillAfter(true);
		animation.setAnimationListener(als);
		animation2.setDuration(3000);
		animation2.setFillAfter(true);
		animation2.setFillEnabled(true);
		animation2.setAnimationListener(als);
		lineScanner.startAnimation(animation);
	}

	/**
	 * The first decode reads only the bounds. inSampleSize is the pixel count divided by 2^20
	 * using integer division, with a minimum of 1: a 3000x2000 image gives 6,000,000/1024/1024 =
	 * 5. The method returns "" when no code is found.
	 */
	final String isQrcode2(byte[] bs) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		int w;
		int h;
		String result = "";
		BitmapFactory.decodeByteArray(bs, 0, bs.length, opts);
		w = opts.outWidth;
		h = opts.outHeight;
		opts.inJustDecodeBounds = false;
		int scale = w * h / 1024 / 1024;
		if (scale < 1) {
			opts.inSampleSize = 1;
		} else {
			opts.inSampleSize = scale;
		}
		Log.i("totp", "sampesize: " + opts.inSampleSize);
		Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length, opts);
		Result symData = scanLocal(bitmap);
		if (symData != null) {
			result = symData.getText();
		}
		return result;
	}

	/**
	 * The bitmap's ARGB pixels are copied and the bitmap is then recycled, so the caller must not
	 * use it afterwards. The result is null for a null bitmap or when ZXing's MultiFormatReader
	 * finds nothing and throws.
	 */
	public Result scanLocal(final Bitmap scanBitmap) {
		Result rawResult = null;
		if (null == scanBitmap) {
		} else {
			int w0 = scanBitmap.getWidth(), h0 = scanBitmap.getHeight();
			int[] pixels = new int[w0 * h0];
			scanBitmap.getPixels(pixels, 0, w0, 0, 0, w0, h0);
			scanBitmap.recycle();
			RGBLuminanceSource source = new RGBLuminanceSource(w0, h0, pixels);
			BinaryBitmap bitmap0 = new BinaryBitmap(new HybridBinarizer(source));// 核心
			MultiFormatReader reader = new MultiFormatReader();
			try {
				rawResult = reader.decode(bitmap0);
			} catch (Exception e) {
				Log.e(TAG, "decode exception", e);
			}
		}
		return rawResult;
	}

	/**
	 * The options are used when given, and plain defaults otherwise; the result is null when bytes
	 * is null.
	 */
	public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
		if (bytes != null) {
			if (opts != null) {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
						opts);
			} else {
				return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
			}
		}
		return null;
	}

	/**
	 * Copies the stream in 1 KB chunks until read returns -1, then closes both streams.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}
		byte[] data = outStream.toByteArray();
		outStream.close();
		inStream.close();
		return data;
	}

	/**
	 * Together with autoFocusCB this forms a loop: each focus callback reposts this Runnable after
	 * 1 second whether or not focusing succeeded. The loop ends once the camera is null or
	 * mPreviewing is false.
	 */
	Runnable doAutoFocus = new Runnable() {
		public void run() {
			if (mCamera != null && mPreviewing) {
				mCamera.autoFocus(autoFocusCB);
			}
		}
	};

	AutoFocusCallback autoFocusCB = new AutoFocusCallback() {
		public void onAutoFocus(boolean success, Camera camera) {
			mAutoFocusHandler.postDelayed(doAutoFocus, 1000);
		}
	};
	
	/**
	 * Returns the main-thread handler on which the decode results are delivered.
	 */
	public Handler getHandler() {
		return resultHandler;
	}
	
	public ImageScanner getScanner() {
		return mScanner;
	}

	/**
	 * The frame is treated as an 8-bit grey Y800 image of ww by hh. On a hit, mPreviewing is
	 * cleared, which stops the autofocus loop, and the first symbol with non-empty text is
	 * returned; otherwise the result is "".
	 */
	private String scanQrcode1(byte[] data, int ww, int hh) {
		String symData = "";
		Image barcode = new Image(ww, hh, "Y800");
		barcode.setData(data);
		int result = mScanner.scanImage(barcode);

		Log.i("totp", "w: " + ww + "  h: " + hh + "  result: " + result + "  data: " + data.length);
		if (result != 0) {
			mPreviewing = false;
			SymbolSet syms = mScanner.getResults();
			for (Symbol sym : syms) {
				symData = sym.getData();
				if (!TextUtils.isEmpty(symData)) {
					break;
				}
			}
		}		
		Log.i("totp", "symData: " + symData);
		return symData;
	}

	/**
	 * After the default dispatch, the method branches on msg.what. A camera success or a non-empty
	 * image result sets result code 1 with the text and finishes. decode_failed re-enables frame
	 * delivery, and an empty image result only shows a toast while camera scanning continues.
	 */
	Handler resultHandler = new Handler() {

		@Override
		public void dispatchMessage(android.os.Message msg) {
			super.dispatchMessage(msg);
			if (msg.what == R.id.decode_succeeded) {
				Log.i("test", "txm: " + msg.obj);
				String data = (String) msg.obj;
				Intent data0 = new Intent();
				data0.putExtra("id", data);
				WalletCaptureActivity.this.setResult(1, data0);
				WalletCaptureActivity.this.finish();
			} else if (msg.what == R.id.decode_failed) {
				inDecode = false;
			} else if (msg.what == R.id.decode_image) {
				if (dialog != null)
					dialog.dismiss();
				String data = (String) msg.obj;
				if (!TextUtils.isEmpty(data)) {
					Log.i("test", "txm: " + data);
					Intent data0 = new Intent();
					data0.putExtra("id", data);
					WalletCaptureActivity.this.setResult(1, data0);
					WalletCaptureActivity.this.finish();
				} else {
					Toast.makeText(WalletCaptureActivity.this, "没有检测出二维码", 500).show();
				}
			}
		}
	};

	/**
	 * Runs isQrcode2 off the main thread and posts its text, possibly "", to resultHandler as
	 * decode_image, so the dialog and the result are handled on the main thread.
	 */
	public class ImageDecodeThread extends Thread {
		byte mContent[];
		int Width, Height;

		public ImageDecodeThread(byte data[], int width, int height) {
			mContent = data;
			Width = width;
			Height = height;
		}

		@Override
		public void run() {
			super.run();
			String end = isQrcode2(mContent);

			Message msg = new Message();
			msg.what = R.id.decode_image;
			msg.obj = end;
			resultHandler.sendMessage(msg);
		}
	};
}
