/*
 * Caches the name and avatar views of one collected-user row and attaches one click listener when
 * the holder is created, so rebinding a recycled holder never adds another listener.
 */
package com.sellatec.guang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;

class CollectUserViewHolder extends RecyclerView.ViewHolder{

	TextView nameView;
	ImageView avatarView;
	final CollectUserAdapter adapter;
	
	public CollectUserViewHolder(CollectUserAdapter adapter,View itemView) {
		super(itemView);
		this.adapter = adapter;
		nameView=(TextView)itemView.findViewById(R.id.textview_name);
		avatarView=(ImageView)itemView.findViewById(R.id.imageView);
		itemView.setOnClickListener(new CollectUserClickListener(this, adapter));
	}

}
