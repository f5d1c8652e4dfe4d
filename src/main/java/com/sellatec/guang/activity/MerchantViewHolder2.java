/*
 * Holds the views of one merchant row. It finds the name, tag, description and image views once,
 * and attaches a MerchantClickListener to the whole row that later reads this holder's position.
 */
package com.sellatec.guang.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.guang.R;

// 商户列表项的视图持有者
class MerchantViewHolder2 extends RecyclerView.ViewHolder {
    final MerchantAdapter adapter;
    TextView descView;
    ImageView imageView;
    TextView nameView;
    TextView tagView;

    public MerchantViewHolder2(MerchantAdapter merchantAdapter, View view) {
        super(view);
        this.adapter = merchantAdapter;
        this.nameView = (TextView)view.findViewById(R.id.textview_name);
        this.tagView = (TextView)view.findViewById(R.id.textview_tag);
        this.descView = (TextView)view.findViewById(R.id.textview_desc);
        this.imageView = (ImageView)view.findViewById(R.id.imageView);
        // One listener is created per holder at inflate time and kept across rebinds, which works
        // because it looks up the merchant at click time.
        MerchantClickListener listener = new MerchantClickListener(this, merchantAdapter);
        view.setOnClickListener(listener);
    }
}
