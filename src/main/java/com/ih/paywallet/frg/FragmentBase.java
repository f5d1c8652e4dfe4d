/*
 * Base fragment whose helpers pass header title, title-button flags, fragment navigation and home
 * requests to the host by casting getActivity() to WalletAppFrameAct, so subclasses must be
 * attached to that activity. The title is kept in a field and pushed to the header on each resume.
 */
package com.ih.paywallet.frg;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ih.impl.util.LogUtil;
import com.ih.paywallet.act.WalletAppFrameAct;

public class FragmentBase  extends Fragment{

	private String title = "";
	
	public FragmentBase(){
		
	}

	/**
	 * 设置title
	 */
	protected void _setHeadTitle(String title) {
		((WalletAppFrameAct) getActivity())._setHeaderTitle(title);
	}

	/**
	 * 设置标题
	 */
	protected void _setTitle(String text_title) {		
		// Only stored here; the header changes when onResume runs, so subclasses can call this
		// from onCreateView before the fragment is visible.
		title = text_title;
	}
	
	/**
	 * 设置左右按钮的标志
	 */
	protected void _setTitleButton(boolean isLeft,boolean isRight) {
		
		((WalletAppFrameAct) getActivity()).setTitleButton(isLeft,isRight);
	}
	
	/**
	 * 跳转制指定的Fragment
	 */
	protected void _toNextFragement(Fragment fragment, Bundle bundle) {
		
		((WalletAppFrameAct) getActivity()).toNextFragement(fragment, bundle);
	}
	
	/**
	 * 跳转到应用首页
	 */
	protected void _showHome() {
		
		((WalletAppFrameAct) getActivity()).showHome();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		LogUtil.i("DEMO", "title: " + title);
		// Re-sent on every resume, so a fragment shown again from the back stack puts its own
		// title back into the shared header.
		this._setHeadTitle(title);
	}
	
	


}
