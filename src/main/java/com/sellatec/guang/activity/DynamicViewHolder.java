/*
 * Holds the child views of one inflated dynamic row, so DynamicListAdapter2 looks them up once and
 * reuses them when the row is recycled; the holder is stored as the row view's tag.
 */
package com.sellatec.guang.activity;

import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 动态列表的ViewHolder类 */
class DynamicViewHolder {
	final BaseAdapter adapter;

	DynamicViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}

	// 头像
	com.meg7.widget.CircleImageView avatarView;
	// 昵称
	TextView remarkNameView;
	// 时间
	TextView timeView;
	// 动态图片
	ImageView picView;
	// 喜欢图标
	ImageView likeIcon;
	// 店铺名称
	TextView storeNameView;
	// 动态内容
	TextView descriptionView;
	// 评论总数
	TextView commentCountView;
	// 喜欢数量
	TextView likeNumView;
	// 评论
	LinearLayout commentLayout;
	// 喜欢按钮
	LinearLayout likeLayout;
	// 分享按钮
	LinearLayout shareLayout;
	// 图片数量
	TextView picNumView;
}
