/*
 * Backs a RecyclerView of collected users directly from the owning activity's userList, so the
 * list must be changed in the activity and the adapter then notified. Each row is inflated from
 * the collect-user item layout and wrapped in a CollectUserViewHolder, which also wires its click
 * handling. The row is then bound with the user's avatar and remark name.
 */
package com.sellatec.guang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_UserInfoBean;
import com.sellatec.guang.image.ImageDisplayOptions;

// 收藏用户列表适配器
class CollectUserAdapter extends RecyclerView.Adapter<CollectUserViewHolder> {
	
	final Guang_SNS_CollectUserListAct activity;
	
	CollectUserAdapter(Guang_SNS_CollectUserListAct activity) {
		this.activity = activity;
	}

	@Override
	public CollectUserViewHolder onCreateViewHolder(ViewGroup viewGroup,
			int i) {
		// The row is inflated with a null parent, so the root layout params of the item layout are
		// not applied.
		View v=activity.getLayoutInflater().inflate(R.layout.guang_sns_collect_user_item, null);
		CollectUserViewHolder vh=new CollectUserViewHolder(this, v);
		
		return vh;
	}

	@Override
	public void onBindViewHolder(CollectUserViewHolder vh,
			int i) {
		ImageLoader.getInstance().displayImage(((Guang_SNS_UserInfoBean)activity.userList.get(i)).getAvatar_path(), vh.avatarView, activity.displayOptions,new ImageDisplayOptions());
		vh.nameView.setText(((Guang_SNS_UserInfoBean)activity.userList.get(i)).getRemark_name());
	}

	@Override
	public int getItemCount() {
		// The count reads the activity's list directly, so the list shows nothing when userList is
		// empty.
		return activity.userList.size();
	}

}
