/*
 * Binds goods rows on the order check screen through HolderAdapter, which calls bindView for each
 * row. bindView casts the row data to a goods bean and fills in name, unit price, quantity and
 * price text.
 */
package com.sellatec.guang.activity;

import android.content.Context;

import com.sellatec.guang.R;
import com.sellatec.guang.adapter.HolderAdapter;
import com.sellatec.guang.adapter.ViewHolder;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;

import java.util.List;

class OrderCheckGoodsAdapter extends HolderAdapter
{
    final Guang_GB_OrderCheckAct orderCheckAct;
    
    OrderCheckGoodsAdapter(Guang_GB_OrderCheckAct act, Context context, List as, int resId)
    {
        super(context, as, resId);
        this.orderCheckAct = act;
    }
    
    public void bindGoods(ViewHolder holder, Guang_GB_GoodsInfoBean bean)
    {
        holder.setText2(R.id.guang_gb_ordercheck_tv_food_name, bean.getName());
        // For a price of 12, this line reads "12/例" and the price line below reads "￥12".
        holder.setText2(R.id.guang_gb_ordercheck_tv_food_info, bean.getPrice() + "/例");
        holder.setText2(R.id.guang_gb_ordercheck_tv_food_num, bean.getNum() + "");
        holder.setText2(R.id.guang_gb_ordercheck_tv_food_price, "￥" + bean.getPrice());
    }
    
    @Override
    public void bindView(ViewHolder viewHolder, Object data)
    {
        bindGoods(viewHolder, (Guang_GB_GoodsInfoBean) data);
    }
}
