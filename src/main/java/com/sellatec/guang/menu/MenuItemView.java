/*
 * A menu row view that inflates residemenu_item into itself and takes its icon and title from the
 * constructor, with setters to change either one later.
 */
package com.sellatec.guang.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;

public class MenuItemView extends LinearLayout {
	private TextView title;
	private ImageView icon;
	
	public MenuItemView(Context context, int iconResource, String titleString) {
		super(context);
		initViews(context);
		this.icon.setImageResource(iconResource);
		this.title.setText(titleString);
	}

	/**
	 * Must run before any setter, because icon and title stay null until the inflated layout is
	 * searched by id.
	 */
	private void initViews(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.residemenu_item, this);
		icon = (ImageView) findViewById(R.id.iv_icon);
		title = (TextView) findViewById(R.id.tv_title);
	}

	public void setIcon(int i) {
		this.icon.setImageResource(i);
	}

	public void setTitle(int i) {
		this.title.setText(i);
	}

	public void setTitle(String s) {
		this.title.setText(s);;
	}
}
