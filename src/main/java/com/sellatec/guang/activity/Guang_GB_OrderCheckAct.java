/*
 * Shows a read-only bill for one order. onCreate reads an OrderDetailBean from the launching
 * intent under the key "OrderDetail" and takes its goods list from it. It then sets the layout and
 * calls initViews, which fills the header (table name, creation date, order number, amount) and
 * binds the goods to a ListView through OrderCheckGoodsAdapter. The bean and list must be assigned
 * before initViews runs, since initViews reads both.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.guang.R;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.util.DateUtils;

import java.util.ArrayList;

public class Guang_GB_OrderCheckAct extends Guang_Base_FrameAct {
    private OrderDetailBean orderDetail;
    /**
     * Replaced in onCreate by the bean's own goods list; the empty default is never shown.
     */
    private ArrayList goodsList = new ArrayList<>();

    /**
     * 填充账单信息和商品列表
     */
    private void initViews() {
        TextView tv_table_name = (TextView) findViewById(R.id.guang_gb_ordercheck_tv_table_name);
        TextView tv_date = (TextView) findViewById(R.id.guang_gb_ordercheck_tv_date);
        TextView tv_order_id = (TextView) findViewById(R.id.guang_gb_ordercheck_tv_order_id);
        TextView tv_price = (TextView) findViewById(R.id.guang_gb_ordercheck_tv_price);
        tv_table_name.setText(orderDetail.getmTableBean().getName());
        // The creation time string is parsed into a date and re-rendered with only the day, e.g. a
        // parsed time on 5 March 2021 shows as 2021/03/05.
        tv_date.setText(DateUtils.formatDateWith(DateUtils.parseDate(orderDetail.getCreate_time()), "yyyy/MM/dd"));
        tv_order_id.setText(orderDetail.getOrder_sn());
        tv_price.setText("￥" + orderDetail.getAmount());
        ListView listView = (ListView) findViewById(R.id.guang_gb_ordercheck_listview);
        // The adapter is given the same list object held in goodsList, one row per goods entry.
        OrderCheckGoodsAdapter adapter = new OrderCheckGoodsAdapter(this, this, goodsList, R.layout.guang_gb_ordercheck_item);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle("账单");
        Intent intent = getIntent();
        orderDetail = (OrderDetailBean) intent.getSerializableExtra("OrderDetail");
        goodsList = orderDetail.getGoods_info();
        // The layout must be set before initViews, or its findViewById calls return null.
        setContentView(R.layout.guang_gb_ordercheck_act);
        initViews();
    }
}
