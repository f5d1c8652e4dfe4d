/*
 * Confirms an order, or edits it when the intent carries a "changeMode" extra. onCreate reads an
 * OrderDetailBean under "foodData", and initView builds a goods list with a footer holding
 * address, delivery time, comment, invoice and payment rows. Every row and button shares one
 * OrderDetailClickListener. Sub-screens report back through onActivityResult, keyed by the
 * request-code fields, with result code 4 meaning a value was returned. Choices such as payType,
 * addressId, invoiceTitle, hasComment and hasInvoice sit in package-visible fields, where the
 * listener and the ApiCallback objects, each built with this activity, can reach them.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.bean.TakeoutInfoBean;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

public class Guang_GB_OrderDetailAct extends Guang_Base_FrameAct {
    static String defaultText = "";
    TextView priceText;
    TextView memoText;
    TextView deliveryTimeText;
    private ListView goodsListView;
    private TextView invoiceText;
    private TextView addressNameText;
    private TextView addressDetailText;
    private ImageLoader imageLoader;
    OrderDetailBean orderDetail;
    GoodsListAdapter adapter;
    private Button backButton;
    private Button submitButton;
    ApiClient helper;
    /**
     * Set only in onCreate, before initView, which reads it to lock payment and show the finish
     * button.
     */
    private boolean changeMode = false;
    private FrameLayout contentFrame;
    ImageView offPayCheckBox;
    ImageView onlinePayCheckBox;
    String receiverName;
    String receiverPhone;
    String fullAddress;
    TakeoutInfoBean takeoutInfo;
    /**
     * Order number of the order this screen created; the offline payment is sent for it.
     */
    String memo = "";
    ArrayList goodsList = new ArrayList();

    /**
     * Adds parsePrice(price) * num over every entry and formats the total; e.g. entries priced
     * "12.5" x2 and "3" x1 give 28.0 before formatting, and an empty list gives 0.
     */
    String sumDishPrice(ArrayList goodsList) {
        Double total = 0d;
        for (int index = 0; index < goodsList.size(); index++) {
            // The list is raw, so every element must be a Guang_GB_GoodsInfoBean or this cast
            // throws ClassCastException.
            Guang_GB_GoodsInfoBean food = (Guang_GB_GoodsInfoBean) goodsList.get(index);
            total += AppUtils.parsePrice(food.getPrice()) * food.getNum();
        }
        return AppUtils.formatPrice(total);
    }

    private void initView() {
        contentFrame = (FrameLayout) findViewById(R.id.fragmentFrame);
        imageLoader = ImageLoader.getInstance();
        goodsListView = (ListView) findViewById(R.id.customerOrderList);
        ((TextView) findViewById(R.id.titleTxt)).setText("我的点菜单");
        adapter = new GoodsListAdapter(this, this, goodsList);
        // The footer is inflated without a parent, so its views are looked up on the footer itself
        // rather than through the activity.
        View footer = LayoutInflater.from(this).inflate(R.layout.of_takeaway_order_detail_config, null);
        offPayCheckBox = (ImageView) footer.findViewById(R.id.offPayCheckBtn);
        onlinePayCheckBox = (ImageView) footer.findViewById(R.id.onlinePayCheckBtn);
        footer.findViewById(R.id.addAddressLayout).setOnClickListener(clickListener);
        footer.findViewById(R.id.outtakeTime).setOnClickListener(clickListener);
        footer.findViewById(R.id.commentLayout).setOnClickListener(clickListener);
        footer.findViewById(R.id.invoiceLayout).setOnClickListener(clickListener);
        footer.findViewById(R.id.offPayLayout).setOnClickListener(clickListener);
        footer.findViewById(R.id.onlinePayLayout).setOnClickListener(clickListener);
        TextView priceHintText = (TextView) findViewById(R.id.priceHint);
        addressNameText = (TextView) footer.findViewById(R.id.addressTxt1);
        addressDetailText = (TextView) footer.findViewById(R.id.addressTxt2);
        memoText = (TextView) footer.findViewById(R.id.of_takeaway_order_detail_config_tv_memo_detail);
        deliveryTimeText = (TextView) footer.findViewById(R.id.of_takeaway_order_detail_config_tv_delivery_time_detail);
        invoiceText = (TextView) footer.findViewById(R.id.of_takeaway_order_detail_config_tv_invoice_detail);
        // addFooterView comes before setAdapter below, an order that older Android versions
        // require.
        goodsListView.addFooterView(footer);
        // "OFL" marks offline pay and hides the online row, giving payType "0". "ONL" hides the
        // offline row, giving payType "1". Any other value keeps both rows and the default "0".
        if ("OFL".equals(orderDetail.getPay_type())) {
            offPayCheckBox.setImageResource(R.drawable.of_takeaway_icon_sel);
            footer.findViewById(R.id.onlinePayLayout).setVisibility(View.GONE);
            footer.findViewById(R.id.linePay).setVisibility(View.GONE);
            payType = "0";
        } else if ("ONL".equals(orderDetail.getPay_type())) {
            offPayCheckBox.setImageResource(R.drawable.of_takeaway_icon_unsel);
            footer.findViewById(R.id.offPayLayout).setVisibility(View.GONE);
            footer.findViewById(R.id.linePay).setVisibility(View.GONE);
            payType = "1";
        }
        // A saved address is stored as "name,phone,address" and split on commas; fewer than three
        // parts throws ArrayIndexOutOfBoundsException, and anything after a third comma is
        // dropped.
        String memory = (String) SharedPreferencesUtils.getParam(this, "takeoutAddress", "");
        if (!memory.equals("")) {
            String[] details = memory.split(",");
            receiverName = details[0];
            receiverPhone = details[1];
            fullAddress = details[2];
            addressNameText.setText(receiverName + "    " + receiverPhone);
            addressDetailText.setText(fullAddress);
            addressDetailText.setVisibility(View.VISIBLE);
        }
        // Takeout orders get their own header title; other orders hide the address and
        // delivery-time rows, which only apply to delivery.
        if (orderDetail.isOutTake()) {
            setHeaderTitle("外卖订单");
            priceHintText.setText("总价");
        } else {
            priceHintText.setText("总价");
            footer.findViewById(R.id.addAddressLayout_topline).setVisibility(View.GONE);
            footer.findViewById(R.id.addAddressLayout_bottomline).setVisibility(View.GONE);
            footer.findViewById(R.id.addAddressLayout).setVisibility(View.GONE);
            footer.findViewById(R.id.outtakeTime).setVisibility(View.GONE);
        }
        goodsListView.setAdapter(adapter);
        backButton = (Button) findViewById(R.id.backBtn);
        submitButton = (Button) findViewById(R.id.submitOrder);
        backButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        priceText = (TextView) findViewById(R.id.orderPrice);
        priceText.setText("￥" + orderDetail.getAmount());
        // In change mode the invoice title comes from the order's takeout data (invoice_info).
        // The payment rows lose their listeners so the method cannot change, and the bottom bar
        // switches to a finish button.
        if (changeMode) {
            // Calls trim on the takeout bean's invoice text, so that text must be non-null here.
            if (orderDetail.getTakeBean().getInvoiced_info().trim().length() > 0) {
                invoiceText.setText(orderDetail.getTakeBean().getInvoiced_info());
                hasInvoice = true;
            } else {
                invoiceText.setText("不需要发票");
                hasInvoice = false;
            }
            footer.findViewById(R.id.offPayLayout).setOnClickListener(null);
            footer.findViewById(R.id.onlinePayLayout).setOnClickListener(null);
            findViewById(R.id.bottomLayoutOrder).setVisibility(View.GONE);
            findViewById(R.id.bottomLayoutOrderUsed).setVisibility(View.VISIBLE);
            Button finishButton = (Button) findViewById(R.id.modifyFinish);
            finishButton.setText("修改完成");
            finishButton.setOnClickListener(clickListener);
        }
    }

    /**
     * Filled from the invoice screen's result extras "invoiceType" and "invoiceTitle".
     */
    String invoiceType = "";
    String invoiceTitle = "";
    boolean hasComment = false;
    boolean hasInvoice = false;
    private CharSequence deliveryTimes[] = {"10:00-12:00", "10:00-12:00",
            "10:00-12:00", "10:00-12:00"};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A finished edit clears the bean's goods list and returns the bean under "foodData" with
        // result code 3 before closing this screen.
        if (requestCode == modifyRequest && resultCode == 4) {
            Intent intent = new Intent();
            orderDetail.setGoods_info(new ArrayList());
            intent.putExtra("foodData", orderDetail);
            setResult(3, intent);
            finish();
        } else if (requestCode == invoiceRequest && resultCode == 4) {
            Bundle bundle = data.getExtras();
            invoiceType = bundle.getString("invoiceType");
            invoiceTitle = bundle.getString("invoiceTitle");
            // A blank or whitespace-only title counts as no invoice and shows the "no invoice
            // needed" text.
            if (invoiceTitle.trim().length() > 0) {
                invoiceText.setText(invoiceTitle);
                hasInvoice = true;
            } else {
                invoiceText.setText("不需要发票");
                hasInvoice = false;
            }
        } else if (requestCode == addressRequest && resultCode == 4) {
            // The address row shows province, city, district and street separated by spaces.
            // fullAddress keeps the same parts run together, e.g. "A" "B" "C" "D" shows "A B C D"
            // but stores "ABCD".
            MailingAddressInfoBean address = (MailingAddressInfoBean) data.getSerializableExtra("address");
            addressId = address.getId();
            receiverName = address.getUsername();
            receiverPhone = address.getPhone();
            addressNameText.setText(receiverName + "    " + receiverPhone);
            addressDetailText.setVisibility(View.VISIBLE);
            fullAddress = address.getProvince().getName() + address.getCity().getName() + address.getDistrict().getName() + address.getAddress();
            addressDetailText.setText(address.getProvince().getName() + " " + address.getCity().getName() + " " + address.getDistrict().getName() + " " + address.getAddress());
        } else if (requestCode == commentRequest && resultCode == 4) {
            Bundle bundle = data.getExtras();
            String comment = bundle.getString("comment");
            // A blank comment restores the light-gray placeholder and clears hasComment.
            if (comment.trim().length() > 0) {
                memoText.setText(comment);
                memoText.setTextColor(Color.BLACK);
                hasComment = true;
            } else {
                memoText.setTextColor(getResources().getColor(R.color.light_gray));
                memoText.setText("点击添加备注");
                hasComment = false;
            }

        }
    }

    /**
     * Field initializers run before onCreate, so each callback gets this activity before any of
     * its views or the order bean exist.
     */
    ApiCallback deliveryListener = new OrderDetailFinishCallback(this, this);
    ApiCallback timeListener = new OrderDetailInfoCallback(this, this);
    ApiCallback payListener = new CancelOrderCallback(this, this);
    ApiCallback invoiceListener = new OrderDetailRefreshCallback(this, this);
    ApiCallback commentListener = new OrderRemarksCallback(this, this);

    String invoiceCode = "";
    ApiCallback addressListener = new OrderFinishCallback(this, this);
    /**
     * Stays empty until an address comes back from the address screen.
     */
    String addressId = "";

    /**
     * One listener serves every footer row and bottom button; it must tell them apart by view.
     */
    View.OnClickListener clickListener = new OrderDetailClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_orderdetail_act);
        orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
        setHeaderTitle("订单确认");
        // Only the extra's presence matters; its value is never read.
        if (getIntent().hasExtra("changeMode")) {
            changeMode = true;
        }
        // Taken before initView because the adapter created there is built from this list.
        goodsList = orderDetail.getGoods_info();
        initView();
    }

    /**
     * Request codes passed to sub-screens and matched in onActivityResult; each branch there also
     * requires result code 4.
     */
    int modifyRequest = 3;
    int invoiceRequest = 2;
    int addressRequest = 1;
    int commentRequest = 0;
    /**
     * "0" means offline payment and "1" online, as set from the order's pay type in initView.
     */
    String payType = "0";
}
