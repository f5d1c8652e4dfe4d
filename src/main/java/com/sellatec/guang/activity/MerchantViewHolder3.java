/*
 * Holds the four views of one merchant search row so the adapter can rebind a recycled row without
 * finding them again.
 */
package com.sellatec.guang.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantViewHolder3
{
    final MerchantSearchAdapter adapter;
    
    MerchantViewHolder3(MerchantSearchAdapter owner)
    {
        adapter = owner;
    }
    
    TextView nameView;
    
    TextView contentView;
    
    TextView distanceView;
    
    ImageView imageView;
}
