/*
 * Holds the looked-up child views of one dish row; it is stored as the row's tag so
 * GoodsListAdapter.getView skips findViewById when a row is reused.
 */
package com.sellatec.guang.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class GoodsViewHolder {
	
	final GoodsListAdapter adapter;
    
    ImageView imageView;
	ImageView addButton;
	ImageView reduceButton;
	TextView nameView;
	TextView priceView;
    Button numView;
    
    GoodsViewHolder(GoodsListAdapter adapter) {
    	this.adapter = adapter;
    }
}
