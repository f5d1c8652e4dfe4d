/*
 * Lets a user build an order from one merchant's goods. onCreate reads the merchant from the
 * "bean" extra and asks for its goods with flags chosen by its entry type. It then builds a tag
 * list beside a floating-group expandable goods list, both backed by tagBeans. Adding goods fills
 * selectedGoods and a horizontal strip whose views sit in dishViews at the same indexes. Commit
 * sends the cart to the order detail screen as request 3, and that screen's result replaces the
 * cart and rebuilds the strip.
 */
package com.sellatec.guang.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.diegocarloslima.fgelv.lib.FloatingGroupExpandableListView;
import com.diegocarloslima.fgelv.lib.WrapperExpandableListAdapter;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsGetByTag;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.Guang_GB_GoodsTagBean;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.EaseOutQuintInterpolator;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

@SuppressLint("NewApi")
public class Guang_GB_MerchantOrderAct extends Guang_Base_FrameAct implements
		OnItemClickListener {

	Guang_GB_MerchantInfoBean merchantInfo;
	ApiClient orderRequest;
	HorizontalScrollView tagScrollView;
	BaseAdapter tagAdapter;
	ArrayList tagBeans = new ArrayList<Guang_GB_GoodsTagBean>();
	FloatingGroupExpandableListView goodsListView;
	WrapperExpandableListAdapter wrapperAdapter;
	int currentTagIndex = 0;
	int selectedGroupIndex = -1;
	/**
	 * When false, addDishToCart ignores taps.
	 */
	public boolean orderingEnabled = true;
	Guang_GB_GoodsGetByTag goodsByTag = new Guang_GB_GoodsGetByTag();
	ArrayList pendingGoods = new ArrayList<Guang_GB_GoodsInfoBean>();
	/**
	 * Cart contents; each item's num is its portion count.
	 */
	ArrayList selectedGoods = new ArrayList<Guang_GB_GoodsInfoBean>();
	/**
	 * Strip item views, kept index-for-index with selectedGoods.
	 */
	ArrayList dishViews = new ArrayList<View>();
	boolean selectionPending = false;
	private boolean isSelectionLocked = false;
	/**
	 * initViews reads this once, so it must be set before that call, as onCreate does.
	 */
	boolean hideBottomLayout = false;
	RelativeLayout totalLayout;
	private RelativeLayout bottomLayout;
	LinearLayout dishContainer;
	PopupWindow popupWindow;
	int popupWidth;
	int popupHeight;
	private int dishSpacing;
	private int dishWidth;
	private int dishPadding;
	private ImageView addButton;
	private ImageView deleteButton;
	private ListView tagListView;
	OnClickListener addDelClickListener = new AddDelClickListener(this);
	private ApiCallback orderInfoCallback = new OrderInfoCallback(this, this);
	private ApiCallback goodsCallback = new GoodsTagCallback(this, this);
	ApiCallback cartCallback = new CartCallback(this, this);

	public static Bitmap loadBitmap(Activity activity, int resId) {
		final Resources resources = activity.getResources();
		return BitmapFactory.decodeResource(resources, resId);
	}

	/**
	 * Writes the count of selectedGoods at index item onto the strip view at the same index. It
	 * then pulses the count from 1.2x back to normal size over 500 ms. The pivot (1, 1) is in
	 * absolute pixels, so the count shrinks toward its top-left corner.
	 */
	void padTwoDigits(int item) {
		Button imgdel = (Button) ((View) dishViews.get(item)).findViewById(
				R.id.dishnum);
		imgdel.setText("" + ((Guang_GB_GoodsInfoBean) selectedGoods.get(item)).getNum());
		ScaleAnimation sa = new ScaleAnimation(1.2f, 1f, 1.2f, 1f, 1.0f, 1.0f);
		sa.setInterpolator(AnimationUtils.loadInterpolator(Guang_GB_MerchantOrderAct.this,  
			    android.R.anim.decelerate_interpolator)); 
		sa.setDuration(500);
		imgdel.startAnimation(sa);
	}

	private void initViews() {
		setContentView(R.layout.guang_gb_merchantorder_act);
		// dp sizes converted to pixels: the gap, the strip item width, and the padding used for
		// the fly-in target.
		dishSpacing = dipToPx(this, 5);
		dishWidth = dipToPx(this, 60);
		dishPadding = dipToPx(this, 8);
		bottomLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
		if (hideBottomLayout)
			bottomLayout.setVisibility(View.GONE);
		totalLayout = (RelativeLayout) findViewById(R.id.totallayout);
		dishContainer = (LinearLayout) findViewById(R.id.dishitemlayout);
		tagScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		findViewById(R.id.dish_commit).setOnClickListener(this);
		// Both adapters read tagBeans, so filling that list feeds the tag list and the goods
		// groups alike.
		tagAdapter = new TagListAdapter(this, tagBeans);
		tagListView = (ListView) findViewById(R.id.guang_gb_merchant_order_listview_tags);
		tagListView.setAdapter(tagAdapter);
		tagListView.setOnItemClickListener(new TagItemClickListener(this));
		GoodsExpandableAdapter goodsAdapter = new GoodsExpandableAdapter(this,
				this, tagBeans);
		wrapperAdapter = new WrapperExpandableListAdapter(goodsAdapter);
		goodsListView = (FloatingGroupExpandableListView) findViewById(R.id.guang_gb_merchant_order_listview_goods);
		goodsListView.setAdapter(wrapperAdapter);
		goodsListView.setOnChildClickListener(new GoodsChildClickListener(this));
		goodsListView.setOnGroupClickListener(new GoodsGroupClickListener(this));
		goodsListView.setOnScrollListener(new GoodsScrollListener(this));
		goodsListView
				.setOnScrollFloatingGroupListener(new FloatingGroupScrollListener(this));
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		View view = mLayoutInflater.inflate(R.layout.foodpopmenu, null);
		popupWindow = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, false);
		addButton = (ImageView) view.findViewById(R.id.foodAdd);
		deleteButton = (ImageView) view.findViewById(R.id.foodDel);
		// The background drawable, together with setOutsideTouchable, lets a touch outside dismiss
		// the popup.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);// 设置允许在外点击消失
		popupWindow.setFocusable(true);
		popupWidth = dipToPx(this, 80);
		popupHeight = dipToPx(this, 40);
		addButton.setOnClickListener(addDelClickListener);
		deleteButton.setOnClickListener(addDelClickListener);
	}

	/**
	 * Linear search of the cart by goods id. It returns the index, which also holds in dishViews,
	 * or -1 when the id is absent. id must be non-null.
	 */
	protected int findGoodsIndex(String id) {
		for (int i = 0; i < selectedGoods.size(); i++) {
			Guang_GB_GoodsInfoBean b = (Guang_GB_GoodsInfoBean) selectedGoods
					.get(i);
			if (id.equals(b.getId())) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		
	}

	/**
	 * A good already in the cart only has its count raised. A new good (one portion) gets an
	 * invisible strip item, and a copy of its image flies from start toward the strip, shrinking to
	 * a third of its size over 500 ms; then the strip item grows in.
	 */
	public void addDishToCart(View imgView, final ImageView start,
			int groupPosition, int childPosition) {
		if (!orderingEnabled)
			return;
		// The group position picks the tag, and the child position picks the goods inside it.
		final Guang_GB_GoodsInfoBean goodsInfo = (Guang_GB_GoodsInfoBean) ((Guang_GB_GoodsTagBean) tagBeans
				.get(groupPosition)).getmGoodsInfoBeans().get(childPosition);
		if (addDishIfExists(goodsInfo))
			return;
		// A new goods starts at one portion and is appended to both lists before the animation, so
		// the cart is updated at once and the animation only reveals the item.
		goodsInfo.setNum(1);
		selectedGoods.add(goodsInfo);
		addDishView(goodsInfo, false);
		imgView.setDrawingCacheEnabled(true);
		Bitmap cache = null;
		// With no drawing cache, the default icon flies instead.
		if (null == imgView.getDrawingCache()) {
			cache = loadBitmap(this, R.drawable.guang_icon_default);
		} else {
			cache = Bitmap.createBitmap(imgView.getDrawingCache());
		}
		imgView.setDrawingCacheEnabled(false);
		final ImageView draw = new ImageView(this);
		draw.setImageBitmap(cache);
		totalLayout.addView(draw);
		int[] start_location = new int[2];
		start.getLocationOnScreen(start_location);
		int[] middle_location = new int[2];
		LogUtils.i("x:" + start_location[0] + "  y:" + start_location[1]);
		// The target depends on cart size after adding. With 2 to 4 items the flight ends at the
		// previous item's image, and with more than 4 at the one before that. For the first item
		// it ends inside bottomLayout: with dishWidth 60 and dishPadding 8 px, x ends at bottom x
		// - 60 + 8 + 60 = x + 8, and y at bottom y + 8.
		if (selectedGoods.size() > 1 && selectedGoods.size() <= 4) {
			View view2 = (View) dishViews.get(dishViews.size() - 2);
			view2.findViewById(R.id.dishimg).getLocationOnScreen(
					middle_location);
		} else if (dishViews.size() > 4) {
			View view3 = (View) dishViews.get(dishViews.size() - 3);
			view3.findViewById(R.id.dishimg).getLocationOnScreen(
					middle_location);
		} else {
			bottomLayout.getLocationOnScreen(middle_location);
			middle_location[1] += dishPadding;
			middle_location[0] = middle_location[0] - dishWidth + dishPadding;
		}
		int[] tab_location = new int[2];
		// The flying copy is a child of totalLayout, so its y values are made relative to that
		// layout's top.
		totalLayout.getLocationOnScreen(tab_location);
		LogUtils.i("scalerate:" + (float) dishWidth / (this.screenWidth / 2 - 30));
		AnimationSet anim = new AnimationSet(true);
		float scalerate = 1.0f / 3.0f;
		// The pivot is the view's own top-left, so it shrinks toward that corner while it moves.
		Animation scaleAnimation = new ScaleAnimation(1.0f, scalerate, 1.0f,
				scalerate, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		anim.addAnimation(scaleAnimation);
		Animation mTranslateAnimation = new TranslateAnimation(
				start_location[0], middle_location[0] + dishWidth,
				start_location[1] - tab_location[1], middle_location[1]
						- tab_location[1]);
		anim.addAnimation(mTranslateAnimation); // 将创建的组合动画添加到动画设置对象中
		anim.setInterpolator(AnimationUtils.loadInterpolator(this, android.R.anim.accelerate_interpolator));
		anim.setDuration(500);
		draw.startAnimation(anim); // 播放动画
		final Bitmap tempImg = cache;
		anim.setAnimationListener(new AnimationListener() {
			@Override
			public void onAnimationEnd(Animation arg0) {
				// The bitmap is recycled next, so the copy's image is cleared first.
				draw.setImageBitmap(null);
				tempImg.recycle();
				// the new dish's strip item grows in and shows
				animateNewDish();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationStart(Animation animation) {
			}
		});
	}

	/**
	 * isLB true shows the item at once, as when rebuilding from a result; false leaves it
	 * invisible for the fly-in. Each call appends to dishViews, so the matching goods must be
	 * appended to selectedGoods in the same order.
	 */
	public void addDishView(Guang_GB_GoodsInfoBean goodsInfo, boolean isLB) {
		View imgWithNum = LayoutInflater.from(this).inflate(
				R.layout.imagewithnum, null);
		ImageView imgdish = (ImageView) imgWithNum.findViewById(R.id.dishimg);
		ImageLoader.getInstance().displayImage(
				AppUtils.buildFoodPicPath(this, goodsInfo.getImg()), imgdish,
				displayOptions, new ImageDisplayOptions());
		Button imgdel = (Button) imgWithNum.findViewById(R.id.dishnum);
		TextView txttip = (TextView) imgWithNum.findViewById(R.id.dishtxt);
		txttip.setText(goodsInfo.getName());
		imgdel.setText("" + goodsInfo.getNum());
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                dishWidth, LinearLayout.LayoutParams.WRAP_CONTENT);
		dishContainer.addView(imgWithNum,params);
		if (!isLB)
			imgWithNum.setVisibility(View.INVISIBLE);
		dishViews.add(imgWithNum);
		imgWithNum.setOnClickListener(new DishItemClickListener(this, goodsInfo));
	}

	/**
	 * Matches by id. On a hit it raises that item's count, refreshes its strip view at the same
	 * index, and returns true. False means the caller must add the goods as new.
	 */
	protected boolean addDishIfExists(Guang_GB_GoodsInfoBean goodsInfo) {
		String goodsId = goodsInfo.getId();
		for (int i = 0; i < selectedGoods.size(); i++) {
			Guang_GB_GoodsInfoBean b = (Guang_GB_GoodsInfoBean) selectedGoods
					.get(i);
			if (goodsId.equals(b.getId())) {
				b.addDish();
				padTwoDigits(i);
				return true;
			}
		}
		return false;
	}

	protected void animateNewDish() {
		
		// Produces int values up to dishWidth over 500 ms, eased by animationInterpolator;
		// BottomBarUpdateListener applies them.
		ValueAnimator animator = //ValueAnimator对象
		                 ValueAnimator.ofInt(dishWidth)
		                 .setDuration(500);
		animator.setInterpolator(animationInterpolator);     
		animator.start();
		animator.addUpdateListener(new BottomBarUpdateListener(this));
	}
	protected Interpolator animationInterpolator = new EaseOutQuintInterpolator();
	/**
	 * Request 3 with result 3 returns from the order detail or goods detail screen (the goods
	 * detail's commit answers RESULT_OK). The cart is replaced by that screen's goods and the strip
	 * is rebuilt with visible items, keeping selectedGoods and dishViews aligned.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (requestCode == 3
				&& (resultCode == 3 || resultCode == RESULT_OK)) {
			// The container and dishViews are cleared together so the rebuilt strip lines up with
			// the replaced cart. data must carry an OrderDetailBean under "foodData".
			dishContainer.removeAllViews();
			selectedGoods = ((OrderDetailBean) data.getSerializableExtra("foodData")).getGoods_info();
			dishViews.clear();
			for (int i = 0; i < selectedGoods.size(); i++) {
				addDishView(
						(Guang_GB_GoodsInfoBean) selectedGoods.get(i), true);
			}
		}
	}
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.dish_commit) {
			if (selectedGoods.size() > 0) {
				// Reuses the incoming intent, so its extras such as "bean" travel to the detail
				// screen along with "foodData".
				Intent intent = getIntent();
				intent.setClass(this, Guang_GB_OrderDetailAct.class);
				OrderDetailBean orderDetail = new OrderDetailBean();
				// Only entry type "takeout" marks the order as take-out; the amount is
				// AppUtils.calculateTotal over the cart.
				orderDetail.setOutTake("takeout".equals(merchantInfo.getEntry_type()));
				orderDetail.setMerchant_name(merchantInfo.getName());
				orderDetail.setGoods_info(selectedGoods);
				orderDetail.setAmount(AppUtils.calculateTotal(selectedGoods));
				orderDetail.setPay_type(merchantInfo.getPayment_type());
				intent.putExtra("foodData", orderDetail);
				// Request code 3 is what onActivityResult matches.
				startActivityForResult(intent, 3);
			} else {
				ToastUtils.displayTextShort(this, "您没有选择菜");
			}
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is required, since every branch below reads its entry type.
		merchantInfo = (Guang_GB_MerchantInfoBean) getIntent()
				.getSerializableExtra("bean");
		orderRequest = new ApiClient(this, orderInfoCallback);
		// "takeout" requests with flags "0","1". "order" and any other type use "1","0", and other
		// types also hide the bottom bar.
		if ("takeout".equals(merchantInfo.getEntry_type())) {
			setHeaderTitle("外卖");
			orderRequest.listMerchantsByType(merchantInfo.getId(), "0",
					"1");
		} else if ("order".equals(merchantInfo.getEntry_type())) {
			setHeaderTitle(getResources().getString(
					R.string.guang_gb_merchant_order_title));
			orderRequest.listMerchantsByType(merchantInfo.getId(),
					"1", "0");
		} else {
			setHeaderTitle(getResources().getString(
					R.string.guang_gb_merchant_order_title));
			hideBottomLayout = true;
			orderRequest.listMerchantsByType(merchantInfo.getId(),
					"1", "0");
		}
		// Called after hideBottomLayout is decided, since initViews reads it.
		initViews();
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
