/*
 * Sets up a shared frame with a header bar around each subclass screen, and adds photo picking,
 * capturing and cropping, reusable dialogs and ShareSDK sharing. onCreate installs the frame
 * layout, starts TCAgent, ShareSDK and the image loader, records the screen size and binds the
 * header buttons. Subclasses must call onCreate before their own setContentView, which inserts
 * their layout into the frame's content area. Photo flows start with request codes 1 (camera, also
 * shared with a login flow), 2 (gallery) and 3 (crop), and return through onActivityResult, which
 * routes each to an overridable hook. Each dialog is built on its first show and reused after
 * that.
 */
package com.sellatec.guang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.sellatec.guang.R;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.util.ImageLoaderHelper;
import com.sellatec.guang.util.ViewUtils;
import com.tendcloud.tenddata.TCAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

/**
 * Abstract, so each screen subclasses it. It is its own OnClickListener, whose onClick does
 * nothing until overridden, and its own ShareSDK PlatformActionListener for every share call
 * below.
 */
public abstract class Guang_Base_FrameAct extends FragmentActivity
		implements OnClickListener, PlatformActionListener
{
	/**
	 * Built by initImageLoader during onCreate and null before then. It shows the default icon
	 * while loading, for empty URIs and on failure, and caches images in memory and on disc.
	 */
	public DisplayImageOptions	displayOptions;
	/**
	 * Header views looked up in onCreate from the frame layout. The setters below dereference
	 * them, so they need super.onCreate to have run.
	 */
	public ImageButton			rightButton, rightFavoriteButton, leftButton;
	public TextView				rightTextView;
	/**
	 * Each dialog is created on its first show and kept for the life of the activity. shareDialog
	 * and guideDialog are each shared by two show methods.
	 */
	protected Dialog			dynamicPublishDialog, shareDialog, marketCommentDialog, guideDialog, callTelDialog;
	/**
	 * Filled by initScreenMetrics in onCreate. Despite the Dip suffix, all four hold raw pixel
	 * counts from DisplayMetrics.
	 */
	protected int				screenWidth, screenWidthDip, screenHeight, screenHeightDip;
	protected boolean			headerEnabled	= true;

	/**
	 * Set in the constructor and attached to the left, right and right-text header views in
	 * onCreate. It stays on each view until a subclass replaces it through one of the setters.
	 */
	private OnClickListener		headerClickListener;

	public Guang_Base_FrameAct()
	{
		super();
		headerClickListener = new FrameActClickListener(this);
	}

	/**
	 * Divides by display density and adds 0.5 before truncating, so positive input rounds to the
	 * nearest value: 300 px at density 2.0 gives 150.5, truncated to 150.
	 */
	public static int pxToDip(Context context, float pxValue)
	{
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * Left-pads values below 10 with one zero, so 7 becomes "07", while 12 and 123 are returned
	 * unchanged.
	 */
	private static String padTwoDigits(int number)
	{
		return (number < 10 ? "0" + String.valueOf(number) : String.valueOf(number));
	}

	/**
	 * Reads the default display's metrics once. onCreate calls it before any dialog reads
	 * screenWidthDip, and the density and dpi values are only logged.
	 */
	private void initScreenMetrics()
	{
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		float density = dm.density; // 屏幕密度（像素比例）：0.75/1.0/1.5/2.0
		int densityDPI = dm.densityDpi; // 屏幕密度DPI（120 / 160 / 240）
		float xdpi = dm.xdpi;
		float ydpi = dm.ydpi;
		density = dm.density;
		densityDPI = dm.densityDpi;
		screenWidthDip = dm.widthPixels; // 屏幕宽
		screenHeightDip = dm.heightPixels; // 屏幕高
		LogUtils.e("xdpi=" + dm.xdpi + "; ydpi=" + dm.ydpi);
		LogUtils.e("density=" + density + "; densityDPI=" + densityDPI);
		LogUtils.e("screenWidthDip=" + screenWidthDip + "; screenHeightDip=" + screenHeightDip);
		LogUtils.e("ImageHeightDip=" + scaleFrom640To400(screenWidthDip));

		// widthPixels and heightPixels are already pixels, so they are taken as they are.
		screenWidth = screenWidthDip;
		screenHeight = screenHeightDip;
		LogUtils.e("screenWidth=" + screenWidth + "; screenHeight=" + screenHeight);
	}

	/**
	 * Scales a design height of 400 on a 640-wide layout to this width, then converts the pixel
	 * result to dp. The ratio is formatted to two decimals with a US locale, so the decimal point
	 * parses back through Float.valueOf whatever the device locale. For 1080 px at density 3.0:
	 * 1080/640 = 1.6875, formatted "1.69", times 400 gives 676, and pxToDip gives 676/3 + 0.5 =
	 * 225.8, truncated to 225.
	 */
	protected int scaleFrom640To400(int widthDip)
	{
		DecimalFormat formatter = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return pxToDip(this, Math.round(400f * Float.valueOf(formatter.format((float) widthDip / 640f))));

	}

	/**
	 * Same steps as scaleFrom640To400 with 290 as the design height. For 1080 px at density 3.0:
	 * 1.69 × 290 = 490.1, rounded to 490, then 490/3 + 0.5 truncated gives 163.
	 */
	protected int scaleFrom640To290(int widthDip)
	{
		DecimalFormat formatter = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
		return pxToDip(this, Math.round(290f * Float.valueOf(formatter.format((float) widthDip / 640f))));

	}

	/**
	 * Inverse of pxToDip with the same add-0.5-and-truncate rounding: 35 dp at density 3.0 gives
	 * 105.5, truncated to 105 px.
	 */
	protected int dipToPx(Context context, float dipValue)
	{

		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * Replaces the header listener set in onCreate and leaves the icon and visibility as they are.
	 */
	protected ImageButton setLeftButtonListener(OnClickListener onClickListener)
	{
		leftButton.setOnClickListener(onClickListener);
		return leftButton;
	}

	/**
	 * Switches the right slot from the image button to the text view. The image-based right
	 * setters do the opposite, so each call leaves one of the two shown.
	 */
	protected TextView setRightTextButton(String text, OnClickListener onClickListener)
	{
		rightButton.setVisibility(View.GONE);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(text);
		rightTextView.setOnClickListener(onClickListener);
		return rightTextView;
	}

	protected ImageButton setLeftListButton(OnClickListener onClickListener)
	{
		leftButton.setImageResource(R.drawable.guang_icon_list);
		leftButton.setOnClickListener(onClickListener);
		return leftButton;
	}

	/**
	 * The settings, message, share and save setters all follow one pattern: hide the right text
	 * view, then show rightButton with a new icon and listener. Whichever is called last decides
	 * what the button shows and does.
	 */
	protected ImageButton setRightSettingButton(OnClickListener onClickListener)
	{
		rightTextView.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.guang_icon_setting);
		rightButton.setOnClickListener(onClickListener);
		return rightButton;
	}

	protected ImageButton setRightMessageButton(OnClickListener onClickListener)
	{
		rightTextView.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.guang_icon_message);
		rightButton.setOnClickListener(onClickListener);
		return rightButton;
	}

	protected ImageButton setRightShareButton(OnClickListener onClickListener)
	{
		rightTextView.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.guang_icon_share);
		rightButton.setOnClickListener(onClickListener);
		return rightButton;
	}

	protected void hideRightButton()
	{
		rightButton.setVisibility(View.GONE);
	}

	protected void hideLeftButton()
	{
		leftButton.setVisibility(View.GONE);
	}

	/**
	 * Uses the separate second right button, so it can appear alongside rightButton or the text
	 * view. None of the other setters here hides it.
	 */
	protected ImageButton setRightFavoriteButton(OnClickListener onClickListener)
	{
		rightFavoriteButton.setVisibility(View.VISIBLE);
		rightFavoriteButton.setImageResource(R.drawable.guang_icon_favorite);
		rightFavoriteButton.setOnClickListener(onClickListener);
		return rightFavoriteButton;
	}

	protected ImageButton setRightSaveButton(OnClickListener onClickListener)
	{
		rightTextView.setVisibility(View.GONE);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setImageResource(R.drawable.guang_icon_save);
		rightButton.setOnClickListener(onClickListener);
		return rightButton;
	}


	/**
	 * Looks the header up on each call instead of caching it, so it works only after onCreate has
	 * installed the frame layout.
	 */
	protected View hideHeader()
	{
		LinearLayout headLayout = (LinearLayout) findViewById(R.id.app_header_layout_value);
		headLayout.setVisibility(View.GONE);
		return headLayout;
	}

	protected View showHeader()
	{
		LinearLayout headLayout = (LinearLayout) findViewById(R.id.app_header_layout_value);
		headLayout.setVisibility(View.VISIBLE);
		return headLayout;
	}

	protected void setHeaderTitle(String headerTitle)
	{
		TextView headter_title = (TextView) findViewById(R.id.tc_header_title_tv);
		headter_title.setVisibility(View.VISIBLE);
		headter_title.setText(headerTitle);
	}

	/**
	 * Empty default so the activity can be passed as a listener. Subclasses override it to handle
	 * their own views.
	 */
	@Override
	public void onClick(View v)
	{
	}

	/**
	 * The result comes back to onActivityResult with request code 2 and goes on to onPhotoPicked.
	 */
	protected void pickImageFromGallery()
	{
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, 2);
	}

	/**
	 * Writes the photo to temp.jpg in external storage instead of returning it in the result.
	 * onActivityResult rebuilds that same path for request code 1 and crops it.
	 */
	protected void captureImage()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				"temp.jpg")));
		intent.putExtra("android.intent.extra.screenOrientation", 2);
		startActivityForResult(intent, 1);
	}

	protected void cropImage(File file)
	{
		cropImage(Uri.fromFile(file));
	}

	/**
	 * Requests a square 1:1 crop scaled to 300×300 and returned inline through return-data.
	 * onActivityResult reads it from the "data" extra under request code 3 and hands it to
	 * onCroppedBitmap.
	 */
	public void cropImage(Uri imageFileUri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageFileUri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}

	/**
	 * Login hooks called from onActivityResult for request code 1, with result code 11 for this
	 * one and 10 for onLoginSucceeded. Both are empty unless a subclass overrides them.
	 */
	protected void onLoginCancelled()
	{
	}

	protected void onLoginSucceeded()
	{
	}

	/**
	 * Resolves a media content URI to a file path by reading the DATA column of the first row. The
	 * query must return at least one row, and getColumnIndexOrThrow throws
	 * IllegalArgumentException if the column is absent. managedQuery leaves the cursor for the
	 * activity to manage.
	 */
	protected File uriToFile(Uri uri)
	{
		Cursor c = managedQuery(uri, new String[] { android.provider.MediaStore.Images.ImageColumns.DATA },
				null,
				null,
				null);
		int column_index = c.getColumnIndexOrThrow(android.provider.MediaStore.Images.ImageColumns.DATA);
		c.moveToFirst();
		String img_path = c.getString(column_index);
		LogUtils.d("Uri2File img_path = " + img_path);
		return new File(img_path);
	}

	/**
	 * By default a gallery pick goes straight into cropImage. Override this to use the picked
	 * image as it is.
	 */
	protected void onPhotoPicked(Uri imageFileUri)
	{
		cropImage(imageFileUri);
	}

	/**
	 * Receives the bitmap from the crop result. It gets null if the extras hold no "data" entry.
	 */
	protected void onCroppedBitmap(Bitmap bitmap)
	{
	}

	/**
	 * Full-width, wrap-height dialog whose listener and views are bound only on the first call.
	 * Later calls just show it again and ignore the new listener. The outer layout also gets the
	 * listener, so taps on the background reach it along with the camera, photo and cancel
	 * buttons.
	 */
	protected void showDynamicPublishDialog(OnClickListener onClickListener)
	{
		if (dynamicPublishDialog == null)
		{
			dynamicPublishDialog = new Dialog(this, R.style.call_dialog);
			dynamicPublishDialog.setCanceledOnTouchOutside(true);
			Window window = dynamicPublishDialog.getWindow();
			// A fresh LayoutParams replaces the window's attributes entirely: width fills the
			// screen, height wraps the content and both offsets are zero.
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			dynamicPublishDialog.setContentView(R.layout.guang_dialog_dynamic_publish);
			dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_layout).setOnClickListener(
					onClickListener);
			dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_camera).setOnClickListener(
					onClickListener);
			dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_photo).setOnClickListener(
					onClickListener);
			dynamicPublishDialog.findViewById(R.id.guang_dialog_dynamic_publish_btn_cancel).setOnClickListener(
					onClickListener);
		}
		dynamicPublishDialog.show();
	}

	/**
	 * Same build-once pattern as showDynamicPublishDialog, with cancel, change and comment
	 * buttons.
	 */
	protected void showMarketCommentDialog(OnClickListener onClickListener)
	{
		if (marketCommentDialog == null)
		{
			marketCommentDialog = new Dialog(this, R.style.call_dialog);
			marketCommentDialog.setCanceledOnTouchOutside(true);
			Window window = marketCommentDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			marketCommentDialog.setContentView(R.layout.guang_dialog_market_comment);
			marketCommentDialog.findViewById(R.id.guang_dialog_market_btn_cancel).setOnClickListener(onClickListener);
			marketCommentDialog.findViewById(R.id.guang_dialog_market_btn_change).setOnClickListener(onClickListener);
			marketCommentDialog.findViewById(R.id.guang_dialog_market_btn_comment).setOnClickListener(onClickListener);
		}
		marketCommentDialog.show();
	}

	/**
	 * Shares shareDialog with showShareDialogFull, and whichever runs first builds it. The SMS
	 * entry is therefore hidden only if this method did the building.
	 */
	protected void showShareDialogBasic(OnClickListener onClickListener, boolean showQRHeader)
	{
		if (shareDialog == null)
		{
			shareDialog = new Dialog(this, R.style.call_dialog);
			shareDialog.setCanceledOnTouchOutside(true);
			Window window = shareDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			shareDialog.setContentView(R.layout.guang_dialog_share);
			shareDialog.findViewById(R.id.guang_dialog_share_layout).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_btn_cancel).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_sms).setVisibility(View.GONE);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_sina).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat_circle).setOnClickListener(onClickListener);
		}
		shareDialog.show();
	}

	/**
	 * Like showShareDialogBasic, but keeps the SMS entry and wires it to the listener.
	 */
	protected void showShareDialogFull(OnClickListener onClickListener)
	{
		if (shareDialog == null)
		{
			shareDialog = new Dialog(this, R.style.call_dialog);
			shareDialog.setCanceledOnTouchOutside(true);
			Window window = shareDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			shareDialog.setContentView(R.layout.guang_dialog_share);
			shareDialog.findViewById(R.id.guang_dialog_share_layout).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_btn_cancel).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_sms).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_sina).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat).setOnClickListener(onClickListener);
			shareDialog.findViewById(R.id.guang_dialog_share_tv_wechat_circle).setOnClickListener(onClickListener);
		}
		shareDialog.show();
	}

	/**
	 * The number is written into the button only when the dialog is first built, so later calls
	 * show the number from that first call.
	 */
	protected void showCallDialog(String telnum, OnClickListener onClickListener)
	{
		if (callTelDialog == null)
		{
			callTelDialog = new Dialog(this, R.style.call_dialog);
			callTelDialog.setCanceledOnTouchOutside(true);
			Window window = callTelDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			callTelDialog.setContentView(R.layout.guang_dialog_call_tel);
			callTelDialog.findViewById(R.id.guang_dialog_call_layout).setOnClickListener(onClickListener);
			Button btnCallNum = (Button) callTelDialog.findViewById(R.id.guang_dialog_call_num);
			btnCallNum.setText(telnum);
			btnCallNum.setOnClickListener(onClickListener);
			callTelDialog.findViewById(R.id.guang_dialog_call_cancel).setOnClickListener(onClickListener);
		}
		callTelDialog.show();
	}

	/**
	 * Full-screen dialog (MATCH_PARENT in both directions) that shows resId as an image. It passes
	 * the screen width minus 200 dp, and 35 dp, both in pixels, to ViewUtils.setMargins: 1080 px
	 * at density 3.0 gives 480 and 105. It shares guideDialog with showGuideBackgroundDialog, so
	 * only the first caller's image and layout are used.
	 */
	protected void showGuideDialog(Context context, OnClickListener onClickListener, int resId)
	{
		if (guideDialog == null)
		{
			guideDialog = new Dialog(this, R.style.call_dialog);
			guideDialog.setCanceledOnTouchOutside(true);
			Window window = guideDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.MATCH_PARENT;
			window.setAttributes(wl);
			guideDialog.setContentView(R.layout.guang_dialog_guide);
			RelativeLayout layoutParent = (RelativeLayout) guideDialog
					.findViewById(R.id.guang_dialog_guide_layout);
			layoutParent.setOnClickListener(onClickListener);
			ImageView ivGuide = (ImageView) guideDialog
					.findViewById(R.id.guang_dialog_guide_imageview);
			ivGuide.setImageResource(resId);
			ViewUtils.setMargins(ivGuide, screenWidthDip - dipToPx(this, 200f), dipToPx(this, 35f));
		}
		guideDialog.show();
	}

	/**
	 * Sets resId as the background of the whole guide layout instead of the image view. The
	 * listener on that layout receives any tap.
	 */
	protected void showGuideBackgroundDialog(OnClickListener onClickListener, int resId)
	{
		if (guideDialog == null)
		{
			guideDialog = new Dialog(this, R.style.call_dialog);
			guideDialog.setCanceledOnTouchOutside(true);
			Window window = guideDialog.getWindow();
			WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
			wl.width = LayoutParams.MATCH_PARENT;
			wl.height = LayoutParams.WRAP_CONTENT;
			wl.x = 0;
			wl.y = 0;
			window.setAttributes(wl);
			guideDialog.setContentView(R.layout.guang_dialog_guide);
			guideDialog.findViewById(R.id.guang_dialog_guide_layout).setOnClickListener(onClickListener);
			guideDialog.findViewById(R.id.guang_dialog_guide_layout).setBackgroundResource(resId);
		}
		guideDialog.show();
	}

	/**
	 * Initialises the image loader singleton with the default configuration on the application
	 * context, then builds displayOptions.
	 */
	public void initImageLoader()
	{
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(getApplicationContext()));

		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.guang_icon_default)
				.showImageForEmptyUri(R.drawable.guang_icon_default).showImageOnFail(R.drawable.guang_icon_default)
				.cacheInMemory(true).cacheOnDisc(true)
				.displayer(new SimpleBitmapDisplayer()).build();
	}

	/**
	 * 由用户编号和当前时间生成图片文件名
	 */
	protected String generateImageFileName()
	{
		String userCode = (String) SharedPreferencesUtils.getParam(this, "usercode", "");

		Calendar cld = Calendar.getInstance();
		int currentYear = cld.get(Calendar.YEAR);
		// Calendar.MONTH is zero-based, hence the +1 below.
		int currentMonth = cld.get(Calendar.MONTH);
		int currentDate = cld.get(Calendar.DATE);

		int currentHour = cld.get(Calendar.HOUR_OF_DAY);
		int currentMinute = cld.get(Calendar.MINUTE);
		int currentSecond = cld.get(Calendar.SECOND);
		int currentMilli = cld.get(Calendar.MILLISECOND);

		// Month and day are not padded, while hour, minute and second are. Milliseconds pass
		// through padTwoDigits, so 5 becomes "05" and 123 stays three digits.
		return userCode + "_" + currentYear + (currentMonth + 1) + currentDate + padTwoDigits(currentHour) + padTwoDigits(currentMinute)
				+ padTwoDigits(currentSecond) + padTwoDigits(currentMilli) + ".jpg";
	}

	/**
	 * super.setContentView loads the frame layout directly, because this class's own
	 * setContentView overrides only add to that frame. The header views can be looked up only
	 * after that call. Subclasses must call super.onCreate before setting their own layout.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		ImageLoaderHelper.getInstance().init(this);

		super.setContentView(R.layout.guang_appframe_act);
		// Turns off TCAgent's own logging before init and has it report uncaught exceptions.
		TCAgent.LOG_ON = false;
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);

		// Runs before initImageLoader and before any dialog that reads the screen width.
		initScreenMetrics();

		initImageLoader();
		ShareSDK.initSDK(this);

		rightButton = (ImageButton) this.findViewById(R.id.guang_icon_right_imagebtn);
		leftButton = (ImageButton) this.findViewById(R.id.guang_icon_left_imagebtn);
		rightFavoriteButton = (ImageButton) this.findViewById(R.id.guang_icon_right_b_imagebtn);
		rightTextView = (TextView) this.findViewById(R.id.guang_icon_right_textview);
		// These three header views start with the constructor's listener, and the setters replace
		// it view by view. rightFavoriteButton gets no listener here.
		rightButton.setOnClickListener(headerClickListener);
		leftButton.setOnClickListener(headerClickListener);
		rightTextView.setOnClickListener(headerClickListener);
	}

	/**
	 * Reports pause and resume to TCAgent after the framework's own handling.
	 */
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

	/**
	 * Request code 1 is shared by captureImage and a login flow. Result codes 10 and 11 go to the
	 * login hooks, and any other non-cancelled result is treated as a camera return. Codes 2 and 3
	 * need a non-null Intent, and super is called only when data is non-null.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A cancelled result returns here, so onLoginCancelled runs only for result code 11.
		if (resultCode == Activity.RESULT_CANCELED) return;

		if (requestCode == 1 && resultCode == 10) onLoginSucceeded();
		else if (requestCode == 1 && resultCode == 11) onLoginCancelled();
		else {
			// The camera writes to temp.jpg instead of returning data, so this runs even when data
			// is null.
			if (requestCode == 1) cropImage(new File(Environment.getExternalStorageDirectory() + "/temp.jpg"));
			if (data != null)
			{
				if (requestCode == 2) onPhotoPicked(data.getData());
				if (requestCode == 3)
				{
					Bundle extras = data.getExtras();
					// Only the crop result carries the bitmap in the "data" extra, which cropImage
					// requests through return-data.
					if (extras != null) onCroppedBitmap(extras.<Bitmap> getParcelable("data"));
				}

				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * Adds the view into the app_frame_content area of the frame layout instead of replacing the
	 * window content, so the header stays. The middle argument is the child index; MATCH_PARENT
	 * equals -1, which appends the view at the end.
	 */
	@Override
	public void setContentView(View contentView)
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout subViewLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		subViewLayout.addView(contentView, LayoutParams.MATCH_PARENT,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}

	/**
	 * Inflates without a parent, so the root's own layout params are dropped and the MATCH_PARENT
	 * params given to addView apply. Repeated calls stack views in the frame instead of replacing
	 * the previous one.
	 */
	@Override
	public void setContentView(int layoutResID)
	{
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(layoutResID, null);
		FrameLayout subViewLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		subViewLayout.addView(contentView, LayoutParams.MATCH_PARENT,
				new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

	}

	/**
	 * Text-only share. Only Weibo is checked for an installed app; if it is missing, a short toast
	 * is shown and nothing is shared. The outcome reaches onComplete, onError or onCancel on this
	 * activity.
	 */
	protected void shareToPlatform(String content, String platformName)
	{
		if (platformName.equals(SinaWeibo.NAME))
		{
			if (!AppUtils.isPackageInstalled(this, "com.sina.weibo"))
			{
				ToastUtils.displayTextShort(this, "没有发现应用");
				return;
			}
		}
		ShareParams sp = new ShareParams();
		sp.setShareType(Platform.SHARE_TEXT);
		sp.setText(content);
		Platform platform = ShareSDK.getPlatform(platformName);
		platform.setPlatformActionListener(this); // 设置分享事件回调
		platform.share(sp);
	}

	protected void shareWithImage(String content, String img_path, String platformName)
	{
		if (platformName.equals(SinaWeibo.NAME))
		{
			if (!AppUtils.isPackageInstalled(this, "com.sina.weibo"))
			{
				ToastUtils.displayTextShort(this, "没有发现应用");
				return;
			}
		}
		else if (platformName.equals(Wechat.NAME) || platformName.equals(WechatMoments.NAME))
		{
			if (!AppUtils.isPackageInstalled(this, "com.tencent.mm"))
			{
				ToastUtils.displayTextShort(this, "没有发现应用");
				return;
			}
		}

		ShareParams sp = new ShareParams();
		sp.setShareType(Platform.SHARE_IMAGE);
		// WeChat and Moments get the content as the title, and every other platform gets it as
		// body text.
		if (Wechat.NAME.equals(platformName) || WechatMoments.NAME.equals(platformName)) sp.setTitle(content);
		else sp.setText(content);
		sp.setImageUrl(img_path);
		Platform platform = ShareSDK.getPlatform(platformName);
		platform.setPlatformActionListener(this); // 设置分享事件回调
		// 执行图文分享
		platform.share(sp);
	}

	/**
	 * Checks for the WeChat package whatever platformName is, then shares a link card with title,
	 * text, URL and image.
	 */
	protected void shareWebPage(String title, String content, String url, String img_path, String platformName)
	{
		if (AppUtils.isPackageInstalled(this, "com.tencent.mm"))
		{
			ShareParams sp = new ShareParams();
			sp.setShareType(Platform.SHARE_WEBPAGE);
			sp.setTitle(title);
			sp.setText(content);
			sp.setUrl(url);
			sp.setImageUrl(img_path);
			Platform platform = ShareSDK.getPlatform(platformName);
			platform.setPlatformActionListener(this); // 设置分享事件回调
			platform.share(sp);
		}
		else ToastUtils.displayTextShort(this, "没有发现应用");
	}

	/**
	 * The three ShareSDK callbacks only log. Subclasses override them to react to share results.
	 */
	@Override
	public void onCancel(Platform arg0, int arg1)
	{
		LogUtils.i("onCancel");
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2)
	{
		LogUtils.i("onComplete");
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2)
	{
		LogUtils.i("onError " + arg2.getMessage());
	}
}
