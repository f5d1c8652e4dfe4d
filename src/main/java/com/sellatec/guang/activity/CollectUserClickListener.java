/*
 * Opens the home page of the collected user in the tapped row. The user is looked up in the
 * activity's userList by the holder's position at click time, not by a position captured when the
 * row was bound.
 */
package com.sellatec.guang.activity;

import android.view.View;

import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.util.AppUtils;

class CollectUserClickListener implements View.OnClickListener{

	final CollectUserViewHolder holder;
	final CollectUserAdapter adapter;
	
	CollectUserClickListener(CollectUserViewHolder holder,
			CollectUserAdapter adapter) {
		this.holder = holder;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		AppUtils.openCollectUserHome(holder.adapter.activity, (Guang_SNS_UserInfoBean)holder.adapter.activity.userList.get(holder.getPosition()));
	}

}
