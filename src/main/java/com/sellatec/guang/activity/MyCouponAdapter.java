/*
 * Binds coupon beans to the list rows in Guang_GB_ActivityMyCouponAct with the view holder
 * pattern. A new row is inflated with the activity as its context, its views are cached in a
 * MyCouponViewHolder stored as the tag, and a recycled row reuses that holder. Each bind writes
 * the name, price and status label, and the status code picks the background and date.
 */
package com.sellatec.guang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_LotteryCouponItemBean;

import java.util.ArrayList;

class MyCouponAdapter extends BaseAdapter {
    final Guang_GB_ActivityMyCouponAct owner;
    /**
     * This is the same list object the activity fills from MyCouponCallback, so appended coupons
     * show after notifyDataSetChanged.
     */
    private ArrayList couponList;

    public MyCouponAdapter(Guang_GB_ActivityMyCouponAct act, ArrayList l) {
        this.owner = act;
        this.couponList = l;
    }

    @Override
    public int getCount() {
        return couponList.size();
    }

    @Override
    public Object getItem(int position) {
        return couponList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCouponViewHolder holder;
        // The inflate and view lookups run only for a new row. A recycled row gets its holder from
        // the tag set here.
        if (convertView == null) {
            convertView = LayoutInflater.from(owner).inflate(R.layout.guang_gb_activity_lottery_coupon_item, null);
            holder = new MyCouponViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_name);
            holder.priceView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_price);
            holder.timeView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.guang_gb_activity_coupon_item_tv_status);
            holder.statusLayout = (LinearLayout) convertView.findViewById(R.id.guang_gb_activity_coupon_item_ll_status);
            convertView.setTag(holder);
        } else {
            holder = (MyCouponViewHolder) convertView.getTag();
        }
        // Each element must be a Guang_GB_LotteryCouponItemBean, or this cast throws.
        Guang_GB_LotteryCouponItemBean bean = (Guang_GB_LotteryCouponItemBean) couponList.get(position);
        holder.nameView.setText(bean.getPromotion_name());
        // The amount is shown as returned, with a yuan sign in front.
        holder.priceView.setText("￥" + bean.getAmount());
        // "2" shows blue with the expiry date, "5" shows gray with the used date, and "7" shows
        // gray with the expiry date.
        if("2".equals(bean.getStatus())){
            holder.statusLayout.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_blue);
            holder.timeView.setText("有效期至：" + bean.getExpire_time());
        }else if("5".equals(bean.getStatus())){
            holder.statusLayout.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_gray);
            holder.timeView.setText("使用日期：" + bean.getUsed_time());
        }else if("7".equals(bean.getStatus())){
            holder.statusLayout.setBackgroundResource(R.drawable.guang_gb_activity_lottery_my_coupon_gray);
            holder.timeView.setText("有效期至：" + bean.getExpire_time());
        }
        // The status label is set for every row, whatever the code.
        holder.statusView.setText(bean.getStatus_desc());

        return convertView;
    }
}
