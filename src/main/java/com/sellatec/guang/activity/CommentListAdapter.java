/*
 * Feeds a ListView with the comments that the comment list activity passes in, and each row shows
 * the commenter's avatar, name, time and text. A comment addressed to another user gets a reply
 * prefix with that user's remark name.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meg7.widget.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_CommentBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class CommentListAdapter extends BaseAdapter{
	
	final Guang_SNS_DynamicCommentListAct activity;
	
	private ArrayList comments;
	private LayoutInflater inflater;
	
	/**
	 * The list is held by reference, so items the activity adds appear after notifyDataSetChanged.
	 */
	public CommentListAdapter(Guang_SNS_DynamicCommentListAct activity,ArrayList comments) {
		this.activity = activity;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.comments = comments;
	}

	@Override
	public int getCount() {
		return comments.size();
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so they stay the same across list changes only when no item
		// moves.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so a row never keeps
		// content from an earlier comment.
		convertView=inflater.inflate(R.layout.guang_sns_commentlist_item, null);
		CircleImageView picIV=(CircleImageView)convertView.findViewById(R.id.guang_sns_comment_iv_avatar);
		TextView commentTV=(TextView)convertView.findViewById(R.id.guang_sns_comment_tv_content);
		TextView dateTV=(TextView)convertView.findViewById(R.id.guang_sns_comment_tv_time);
		TextView nameTV=(TextView)convertView.findViewById(R.id.guang_sns_comment_tv_name);
		Guang_SNS_CommentBean comment=(Guang_SNS_CommentBean)comments.get(position);
		ImageLoader.getInstance().displayImage(comment.getAvatar_path(), picIV, activity.displayOptions);
		// Example: to_remark_name "X" and comment "ok" give "回复 X ok", while an empty target name
		// shows only "ok".
		if(StringUtils2.isEmpty(comment.getTo_remark_name())){
			commentTV.setText(comment.getComment());
		}else{
			commentTV.setText("回复 "+comment.getTo_remark_name()+" "+comment.getComment());
		}
		dateTV.setText(comment.getTime());
		nameTV.setText(comment.getRemark_name());
		return convertView;
	}

}
