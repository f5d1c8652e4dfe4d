/*
 * Gives every wallet screen a shared header and a fragment host. onCreate sets the frame layout
 * through the superclass, binds the header views, wires Back to onBackPressed and Home to
 * showHome, and keeps curFragment in step with the fragment back stack. The overridden
 * setContentView then adds a subclass layout inside the frame, and toNextFragement swaps fragments
 * within it. It also serves as the default HttpCallback, ignoring every result.
 */
package com.ih.paywallet.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_SettingsAct;
import com.ih.paywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

/**
 * Base of the wallet screens: the header (wallet_app_header, included by wallet_app_frame) over
 * app_frame_content, which setContentView fills. The header is bound in onCreate, so the _set*
 * header methods work from then on, also before setContentView.
 */
public class WalletAppFrameAct extends FragmentActivity implements HttpCallback {

	/** The fragment last shown by toNextFragement (or uncovered again by Back). */
	public Fragment curFragment;
	/** Header buttons: app_back on the left, app_home on the right. */
	public ImageButton app_home, app_back;
	private View headerLayout;
	private TextView headerTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Called first on every wallet screen, before any layout is inflated.
		ActUtil.initImageLoader(getApplicationContext());
		// super: this class's setContentView puts a layout into app_frame_content, which exists
		// only once the frame is set.
		super.setContentView(R.layout.wallet_app_frame);
		headerLayout = findViewById(R.id.mallstore_app_heder_layout);
		headerTitle = (TextView) findViewById(R.id.mallstore_app_header_title_tv);
		app_back = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		app_home = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		app_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// onBackPressed pops a fragment from the back stack first and finishes the
				// activity only when the stack is empty.
				onBackPressed();
			}
		});
		app_home.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showHome();
			}
		});
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				// Re-read from the container so curFragment follows Back as well as forward steps.
				curFragment = getSupportFragmentManager().findFragmentById(R.id.my_wallet_register_online_content);
			}
		});
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with no parent drops the root's own layout params, so the content always fills
		// the frame; each call adds another view on top instead of replacing the last.
		View contentView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		FrameLayout content = (FrameLayout) findViewById(R.id.app_frame_content);
		content.addView(contentView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Subclasses that send requests with this activity as the callback override it.
	 */
	@Override
	public void httpCallback(String requestTag, String responseString) {
	}

	public void _setHeaderTitle(String title) {
		headerTitle.setText(title);
	}

	public void _setHeaderGone() {
		// Hides the whole header, including the title and both buttons.
		headerLayout.setVisibility(View.GONE);
	}

	public void _setHeaderVisible() {
		headerLayout.setVisibility(View.VISIBLE);
	}

	public void _setHeaderBackground(int resid) {
		headerLayout.setBackgroundResource(resid);
	}

	public void _setLeftBackGone() {
		app_back.setVisibility(View.GONE);
	}

	public void _setLeftBackListener(OnClickListener listener) {
		// Replaces the default onBackPressed handler.
		app_back.setOnClickListener(listener);
	}

	public void _setRightHome(int resId, OnClickListener listener) {
		// Also makes the button visible, undoing _setRightHomeGone or setTitleButton with isRight
		// false.
		app_home.setVisibility(View.VISIBLE);
		app_home.setImageResource(resId);
		app_home.setOnClickListener(listener);
	}

	public void _setRightHomeGone() {
		app_home.setVisibility(View.GONE);
	}

	/**
	 * The right header button opens the wallet's settings.
	 */
	public void _setRightHomeMenu() {
		_setRightHome(R.drawable.wallet_settings_selector, new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WalletAppFrameAct.this, MyWallet_SettingsAct.class));
			}
		});
	}

	public void _setShowToast(String text) {
		PromptUtil.showToast(this, text);
	}

	/**
	 * Shows or hides the back (left) and home (right) header buttons.
	 */
	public void setTitleButton(boolean isLeft, boolean isRight) {
		app_back.setVisibility(isLeft ? View.VISIBLE : View.GONE);
		app_home.setVisibility(isRight ? View.VISIBLE : View.GONE);
	}

	/**
	 * Shows the fragment, with bundle as its arguments, in my_wallet_register_online_content (the
	 * wallet's fragment screens set my_wallet_register_online_act as their content). Every fragment
	 * after the first goes on the back stack, so Back returns to the one before.
	 */
	public void toNextFragement(Fragment fragment, Bundle bundle) {
		if (bundle != null) {
			fragment.setArguments(bundle);
		}
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		transaction.replace(R.id.my_wallet_register_online_content, fragment);
		// The first fragment is not put on the back stack, so Back from it ends the activity
		// instead of leaving an empty container.
		if (curFragment != null) {
			transaction.addToBackStack(null);
		}
		transaction.commit();
		// Set at once even though commit runs later, so a quick second call already sees a current
		// fragment and uses the back stack.
		curFragment = fragment;
	}

	/**
	 * Goes to the app's home screen (named by XmlParse).
	 */
	public void showHome() {
		ActUtil.showHome(this);
	}
}
