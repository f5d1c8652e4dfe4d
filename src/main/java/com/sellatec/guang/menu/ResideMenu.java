/*
 * A FrameLayout that stacks a background image, a left and a right scrollable menu, and finally
 * the activity's content wrapped in menuButton, so the content draws on top. Opening shrinks
 * menuButton about a pivot placed off one side and fades the chosen menu in; closing scales it
 * back to full size and fades the menu out. opened and menuContainer are the shared state:
 * setMenuDirection sets both, closeMenu acts only while opened is true, and dispatchTouchEvent
 * opens a menu on a long horizontal swipe.
 */
package com.sellatec.guang.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.meg7.widget.CircleImageView;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;

/**
 * 侧滑菜单：attachToActivity 把界面内容放进 menuButton（InterceptLayout），打开时把内容缩小、移向一边，
 * 露出该方向的菜单；打开期间点击内容即关闭。方向 0 为左侧菜单，1 为右侧菜单。
 */
public class ResideMenu extends FrameLayout {

	public static final int DIRECTION_LEFT = 0;
	public static final int DIRECTION_RIGHT = 1;

	private static final int ANIMATION_DURATION = 250;

	/** 包着界面内容；菜单打开时拦截触摸，点击即关闭菜单 */
	InterceptLayout menuButton;
	View.OnClickListener clickListener = new MenuClickListener(this);
	ScrollView leftMenuView;
	ScrollView rightMenuView;
	/** 当前方向的菜单 */
	View menuContainer;
	MenuStateListener stateListener;

	private ImageView backgroundImage;
	private LinearLayout leftItems;
	private LinearLayout rightItems;
	private CircleImageView avatarImage;
	private TextView nameText;
	private TextView dynamicText;
	private TextView messageText;
	private TextView collectText;
	private TextView contactText;
	private Spinner settingsSpinner;

	/**
	 * opened is set true only in setMenuDirection, which also sets menuContainer, so closeMenu
	 * never animates a null menu.
	 */
	private boolean opened = false;
	/**
	 * The default of 0.5 shows the open content at half size on both axes.
	 */
	private float scaleValue = 0.5f;
	/**
	 * Directions are only ever added, so a disabled swipe stays disabled; duplicates do no harm
	 * because only contains is checked.
	 */
	private ArrayList<Integer> disabledSwipeDirections = new ArrayList<Integer>();
	private MenuAnimatorListener animatorListener = new MenuAnimatorListener(this);
	private float downX;
	private float downY;

	public ResideMenu(Context context) {
		super(context);
		initViews(context);
	}

	private void initViews(Context context) {
		backgroundImage = new ImageView(context);
		backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Children are added in drawing order: background, left menu, right menu, and menuButton
		// last in attachToActivity, so the content stays on top.
		addView(backgroundImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		int padding = dp(20);
		LinearLayout leftLayout = new LinearLayout(context);
		leftLayout.setOrientation(LinearLayout.VERTICAL);
		leftLayout.setPadding(padding, padding * 2, padding, padding);

		LinearLayout userRow = new LinearLayout(context);
		userRow.setGravity(Gravity.CENTER_VERTICAL);
		avatarImage = new CircleImageView(context);
		userRow.addView(avatarImage, new LinearLayout.LayoutParams(dp(60), dp(60)));
		nameText = newText(context, "登录");
		nameText.setPadding(padding / 2, 0, 0, 0);
		userRow.addView(nameText);
		leftLayout.addView(userRow);

		LinearLayout textRow = new LinearLayout(context);
		textRow.setPadding(0, padding / 2, 0, padding / 2);
		dynamicText = newText(context, "说说");
		messageText = newText(context, "私信");
		collectText = newText(context, "收藏");
		contactText = newText(context, "联系");
		TextView[] texts = { dynamicText, messageText, collectText, contactText };
		for (TextView text : texts) {
			text.setPadding(0, 0, padding / 2, 0);
			textRow.addView(text);
		}
		leftLayout.addView(textRow);

		settingsSpinner = new Spinner(context);
		settingsSpinner.setVisibility(View.GONE);
		leftLayout.addView(settingsSpinner);

		leftItems = new LinearLayout(context);
		leftItems.setOrientation(LinearLayout.VERTICAL);
		leftLayout.addView(leftItems);

		leftMenuView = new ScrollView(context);
		leftMenuView.addView(leftLayout);
		leftMenuView.setVisibility(View.GONE);
		addView(leftMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		rightItems = new LinearLayout(context);
		rightItems.setOrientation(LinearLayout.VERTICAL);
		rightItems.setGravity(Gravity.RIGHT);
		rightItems.setPadding(padding, padding * 2, padding, padding);
		rightMenuView = new ScrollView(context);
		rightMenuView.addView(rightItems);
		rightMenuView.setVisibility(View.GONE);
		addView(rightMenuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		// menuButton is created empty here; it receives the content and joins this layout only in
		// attachToActivity.
		menuButton = new InterceptLayout(context);
	}

	private TextView newText(Context context, String text) {
		TextView view = new TextView(context);
		view.setTextColor(Color.WHITE);
		view.setText(text);
		return view;
	}

	private int dp(float value) {
		// Rounds dp to whole pixels: at density 2.0, dp(20) is 20 * 2.0 + 0.5 = 40.5, truncated to
		// 40.
		return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * 把活动的界面内容移进菜单，菜单放到窗口最底层
	 */
	public void attachToActivity(Activity activity) {
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		// Child 0 of the decor view is the window's root content; it is detached and put inside
		// menuButton before this menu takes its slot at index 0. Call this once: a second call
		// would add menuButton while it already has a parent, and addView throws.
		View content = decorView.getChildAt(0);
		decorView.removeViewAt(0);
		menuButton.setChild(content);
		addView(menuButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		decorView.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void setBackground(int imageResource) {
		backgroundImage.setImageResource(imageResource);
	}

	public void setMenuListener(MenuStateListener listener) {
		stateListener = listener;
	}

	/**
	 * 该方向不再能滑动打开菜单
	 */
	public void setSwipeDirectionDisable(int direction) {
		disabledSwipeDirections.add(direction);
	}

	/**
	 * 菜单打开时内容缩小到的比例
	 */
	public void setScaleValue(float scale) {
		scaleValue = scale;
	}

	public void addMenuItem(MenuItemView item, int direction) {
		if (direction == DIRECTION_LEFT) {
			leftItems.addView(item);
		} else {
			rightItems.addView(item);
		}
	}

	public CircleImageView getImageAvatar() {
		return avatarImage;
	}

	public TextView getTextCollect() {
		return collectText;
	}

	public TextView getTextContact() {
		return contactText;
	}

	public TextView getTextDynamic() {
		return dynamicText;
	}

	public TextView getTextMessage() {
		return messageText;
	}

	public TextView getTextName() {
		return nameText;
	}

	public Spinner getTextSettings() {
		return settingsSpinner;
	}

	boolean isOpened() {
		return opened;
	}

	void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	/**
	 * 打开该方向的菜单
	 */
	public void setMenuDirection(int direction) {
		menuContainer = direction == DIRECTION_LEFT ? leftMenuView : rightMenuView;
		opened = true;
		// 以屏幕外一侧为轴心缩小，内容就移向另一侧，露出菜单
		int width = menuButton.getWidth();
		ViewHelper.setPivotX(menuButton, direction == DIRECTION_LEFT ? width * 1.5f : width * -0.5f);
		ViewHelper.setPivotY(menuButton, menuButton.getHeight() * 0.5f);
		ViewHelper.setAlpha(menuContainer, 0f);
		animate(scaleValue, 1f);
	}

	public void closeMenu() {
		// There is nothing to close unless the menu is open; this also keeps menuContainer from
		// being used before any direction was chosen.
		if (!opened) {
			return;
		}
		opened = false;
		animate(1f, 0f);
	}

	private void animate(float scale, float menuAlpha) {
		// Scale and menu alpha run together over ANIMATION_DURATION ms, and every run shares
		// animatorListener.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(menuButton, "scaleX", scale),
				ObjectAnimator.ofFloat(menuButton, "scaleY", scale),
				ObjectAnimator.ofFloat(menuContainer, "alpha", menuAlpha));
		set.addListener(animatorListener);
		set.setDuration(ANIMATION_DURATION);
		set.start();
	}

	/**
	 * 先按滑动手势打开菜单（未禁用的方向），再照常分发给界面
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = ev.getX() - downX;
			float dy = ev.getY() - downY;
			// A swipe is judged only when the finger lifts: the horizontal move must exceed 80 dp
			// and be more than twice the vertical move. At density 2, dx=300 and dy=100 pass (300
			// > 160 and 300 > 200), and a rightward move (dx > 0) opens the left menu.
			if (!opened && Math.abs(dx) > dp(80) && Math.abs(dx) > Math.abs(dy) * 2) {
				int direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
				if (!disabledSwipeDirections.contains(direction)) {
					setMenuDirection(direction);
				}
			}
			break;
		}
		// The event always goes on to the children, so a swipe that opens the menu is also seen by
		// the content.
		return super.dispatchTouchEvent(ev);
	}
}
