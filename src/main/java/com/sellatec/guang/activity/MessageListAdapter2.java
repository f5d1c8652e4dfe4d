/*
 * Backs the fragment's letter list with one row per message bean. Each getView inflates a new row
 * and fills in the sender name, last message, send time, unread badge and avatar. Avatars load
 * through ImageLoader with the fragment's display options. The messages list is kept by reference,
 * so callers change it and then call notifyDataSetChanged.
 */
package com.sellatec.guang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_SNS_MessageGetListBean;
import com.sellatec.guang.util.StringUtils2;

import java.util.ArrayList;

class MessageListAdapter2 extends BaseAdapter {
	final MessageLetterListFragment fragment;
	private LayoutInflater inflater;
	private ArrayList messages;

	public MessageListAdapter2(MessageLetterListFragment fragment, ArrayList messages) {
		super();
		this.fragment = fragment;
		this.inflater = (LayoutInflater) this.fragment.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.messages = messages;
	}

	public int getCount() {
		return this.messages.size();
	}

	public Object getItem(int position) {
		return this.messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated every time, so each row starts from the
		// layout's defaults, including the badge's initial visibility.
		convertView = this.inflater.inflate(R.layout.message_get_list_item, null);
		((TextView) convertView.findViewById(R.id.message_name)).setText(((Guang_SNS_MessageGetListBean) this.messages
				.get(position)).getRemark_name());
		((TextView) convertView.findViewById(R.id.message_content)).setText(((Guang_SNS_MessageGetListBean) this.messages
				.get(position)).getLast_msg());
		((TextView) convertView.findViewById(R.id.message_time)).setText(((Guang_SNS_MessageGetListBean) this.messages
				.get(position)).getLast_send_time());
		String countNum = ((Guang_SNS_MessageGetListBean) this.messages.get(position)).getNot_read_count();
		// The badge is shown only for a non-empty, non-zero count: "3" shows 3, while "0" leaves
		// the badge as inflated. Text that is not a number makes parseInt throw
		// NumberFormatException.
		if (StringUtils2.isNotEmpty(countNum) && (Integer.parseInt(countNum) != 0)) {
			((TextView) convertView.findViewById(R.id.message_num)).setText(countNum);
			((TextView) convertView.findViewById(R.id.message_num)).setVisibility(View.VISIBLE);
		}

		ImageView imageView = (ImageView) convertView.findViewById(R.id.message_imageview);
		String imageUrl = ((Guang_SNS_MessageGetListBean) this.messages.get(position)).getAvatar_path();
		// 使用UniversalImageLoader显示图片
		ImageLoader.getInstance().displayImage(imageUrl, imageView, this.fragment.displayOptions);
		return convertView;
	}
}
