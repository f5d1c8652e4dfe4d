/*
 * Shows one goods item parsed from the intent's "jsonData" extra: an image pager, prices, a
 * description and a list of matching goods. Below them is a horizontal strip of chosen dishes with
 * their counts. The strip is kept as two parallel lists, dishBeans and dishViews, whose entries at
 * the same index describe the same dish; adding a dish appends to both and removing one takes the
 * same index from both. Tapping a dish opens a popup whose add and remove buttons change the count
 * of the dish at selectedIndex. Each way out (left button, back key, commit button) stores
 * dishBeans in orderDetail and returns it as the "foodData" extra.
 */
package com.sellatec.guang.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_GoodsInfoBean;
import com.sellatec.guang.bean.OrderDetailBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.util.AppUtils;
import com.sellatec.guang.view.Guang_AdvViewPager;

import java.util.ArrayList;
import java.util.List;

public class Guang_GB_GoodDetailAct extends Guang_Base_FrameAct {

    private List goodImageViews = null;
    private Guang_AdvViewPager topPager;
    private ListView recommendList;
    private RelativeLayout bottomLayout;
    private TextView priceView = null, goodDescView;
    private Button commitButton;
    /**
     * Placeholder only; onCreate replaces it with the parsed goods before any view reads it.
     */
    Guang_GB_GoodsInfoBean goodsInfo = new Guang_GB_GoodsInfoBean();

    LinearLayout dishListLayout;
    /**
     * Position in dishBeans of the dish whose popup is open; -1 is not a valid index, so it must
     * be set before either popup button is used.
     */
    int selectedIndex = -1;
    private ArrayList pendingGoods = new ArrayList<>();
    /**
     * Parallel lists: dishViews.get(i) is the strip view for dishBeans.get(i).
     */
    ArrayList dishViews = new ArrayList();
    ArrayList dishBeans = new ArrayList();
    /**
     * Pixel sizes converted from 70dp and 8dp in initDishList; every strip item gets dishWidth as
     * its fixed width.
     */
    private int dishWidth, dishMargin;
    PopupWindow foodPopup;
    /**
     * Popup offsets in pixels, converted from 80dp and 40dp in initViews.
     */
    int popupOffsetX, popupOffsetY;
    private ImageView foodAddButton, foodDelButton;

    /**
     * Set to true whenever the "isOutTake" extra is present, whatever its value; outTakeFlag holds
     * that value. The commit button returns result code 3 only when both are true.
     */
    boolean fromOutTake = false;

    private boolean outTakeFlag = false;

    /**
     * Rebuilds the dish strip from the intent's "foodData" order, sets the commit label, and makes
     * the left header button return the list. Without that extra, orderDetail stays the empty
     * default and the strip stays empty.
     */
    @SuppressLint("NewApi")
    private void initDishList() {
        dishWidth = dipToPx(this, 70.0f);
        dishMargin = dipToPx(this, 8.0f);
        setHeaderTitle(goodsInfo.getName());


        //先移除前面指示的菜品,然后重新添加
        dishListLayout.removeAllViews();
        if (getIntent().hasExtra("foodData")) {
            orderDetail = (OrderDetailBean) getIntent().getSerializableExtra("foodData");
            // dishViews is cleared so that the views rebuilt below line up with dishBeans from
            // index 0.
            dishBeans = orderDetail.getGoods_info();
            dishViews.clear();
            for (int i = 0; i < dishBeans.size(); i++) {
                // Passing null makes addDishView load each dish's own image.
                addDishView((Guang_GB_GoodsInfoBean) dishBeans.get(i), null);
            }
        }
        commitButton.setText("返回\n菜单");

        // The left header button returns result code 3 with the current list, the same as the back
        // key.
        setLeftButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //返回到菜品选择列表，并将当前选择的数据
                Intent i = new Intent();
                orderDetail.setGoods_info(dishBeans);
                i.putExtra("foodData", orderDetail);
                setResult(3, i);
                finish();
            }
        });
    }

    /**
     * Builds the goods header (image pager, prices, description, add button) and adds it as the
     * header of the recommend list. It then sets the match-list adapter and prepares the
     * add/remove popup.
     */
    private void initViews() {
        bottomLayout = (RelativeLayout) findViewById(R.id.bottomlayout);
        commitButton = (Button) findViewById(R.id.dish_commit);
        commitButton.setOnClickListener(commitClickListener);
        dishListLayout = (LinearLayout) findViewById(R.id.dishitemlayout);
        recommendList = (ListView) findViewById(R.id.recommendList);

        LayoutInflater inflater = getLayoutInflater();
        View view = LayoutInflater.from(this).inflate(R.layout.coffee_gooddetail_act, null);
        topPager = (Guang_AdvViewPager) view.findViewById(R.id.guang_gb_merchant_detail_viewpager);
        topPager.setLayoutParams(new LinearLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.FILL_PARENT,
                scaleFrom640To400(screenWidth)));
        goodImageViews = new ArrayList();
        goodDescView = (TextView) view.findViewById(R.id.goodDesc);
        TextView tv = (TextView) view.findViewById(R.id.goodOPrice);
        // Prices are compared as strings. When they are equal the original-price line is hidden;
        // the strike-through below is applied either way but only shows when the line is visible.
        if (!goodsInfo.getOriginal_price().equals(goodsInfo.getPrice())) {
            tv.setText("原价：￥" + goodsInfo.getOriginal_price());
        } else {
            tv.setVisibility(View.GONE);
        }
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv = (TextView) view.findViewById(R.id.goodPrice);
        tv.setText("￥" + goodsInfo.getPrice());
        goodDescView.setText(goodsInfo.getDesc());
        view.findViewById(R.id.addBtn).setOnClickListener(new GoodDetailClickListener(this));
        recommendList.addHeaderView(view);

        ArrayList imgs = goodsInfo.getImg_list();
        ImageView image;
        // One ImageView per image URL, kept in URL order in goodImageViews, which the pager's
        // adapter receives.
        for (int i = 0; i < imgs.size(); i++) {
            image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setBackgroundResource(R.color.image_loading_bg);
            ImageLoader
                    .getInstance()
                    .displayImage(AppUtils.buildFoodPicPath(this,
                                    (String) imgs.get(i)), image,
                            displayOptions,
                            new ImageDisplayOptions());

            goodImageViews.add(image);
        }
        topPager.setAdapter(new GoodImagePagerAdapter(this, goodImageViews));
        // With no images the pager is hidden rather than shown empty.
        if (goodImageViews.size() == 0) {
            topPager.setVisibility(View.GONE);
        }

        recommendList.setAdapter(new GoodDetailListAdapter(this, this, goodsInfo.getmGoodsMatchBeans()));
        View popupView = LayoutInflater.from(this).inflate(R.layout.foodpopmenu,
                null);
        foodPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, false);
        foodAddButton = (ImageView) popupView.findViewById(R.id.foodAdd);
        foodDelButton = (ImageView) popupView.findViewById(R.id.foodDel);
        // The empty drawable background together with outside touchability lets a tap outside the
        // popup close it.
        foodPopup.setBackgroundDrawable(new BitmapDrawable());
        foodPopup.setOutsideTouchable(true);
        foodPopup.setFocusable(true);
        popupOffsetX = dipToPx(this, 80.0f);
        popupOffsetY = dipToPx(this, 40.0f);
        foodAddButton.setOnClickListener(popupClickListener);
        foodDelButton.setOnClickListener(popupClickListener);
    }

    View.OnClickListener popupClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // The popup is closed first, whichever button was pressed.
            if (foodPopup != null && foodPopup.isShowing()) {
                foodPopup.dismiss();
            }

            // Any id other than foodAdd is treated as remove.
            if (id == R.id.foodAdd) {
                Guang_GB_GoodsInfoBean aBean = (Guang_GB_GoodsInfoBean) dishBeans
                        .get(selectedIndex);
                aBean.addDish();
                padTwoDigits(selectedIndex);
            } else {
                ((Guang_GB_GoodsInfoBean) dishBeans.get(selectedIndex)).removeDish();
                padTwoDigits(selectedIndex);
                // At zero the dish leaves the strip: its view is removed from the layout and its
                // entry at selectedIndex from both lists, so later entries shift down together.
                // For example, with three dishes and selectedIndex 1, the old index 2 becomes 1.
                if (((Guang_GB_GoodsInfoBean) dishBeans.get(selectedIndex)).getNum() == 0) {
                    View v2 = (View) dishViews.get(selectedIndex);
                    dishListLayout.removeView(v2);
                    dishViews.remove(selectedIndex);
                    dishBeans.remove(selectedIndex);
                }
            }
        }
    };
    /**
     * Empty default, replaced in initDishList when "foodData" was passed; every exit writes
     * dishBeans into it.
     */
    OrderDetailBean orderDetail = new OrderDetailBean();

    /**
     * Sets the count button on the strip view at index from that bean's getNum. It then plays a
     * shrink from 1.2 to 1.0 over 500 ms with deceleration, pivoting at the absolute point (1, 1)
     * px, near the top-left corner. The index must be valid in both dishViews and dishBeans.
     */
    void padTwoDigits(int index) {
        View v = (View) dishViews.get(index);
        Button nb = (Button) v.findViewById(R.id.dishnum);
        nb.setText("" + ((Guang_GB_GoodsInfoBean) dishBeans.get(index)).getNum());
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.2F, 1.0F, 1.2F,
                1.0F, 1.0F, 1.0F);
        scaleAnimation.setInterpolator(AnimationUtils.loadInterpolator(this,
                android.R.anim.decelerate_interpolator));
        scaleAnimation.setDuration(500L);
        nb.startAnimation(scaleAnimation);
    }

    String imageUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.coffee_gooddetail_top_item);
        imageUrl = getIntent().getStringExtra("img");
        // initViews reads goodsInfo, so parsing must come first. initViews must also precede
        // initDishList, which uses dishListLayout and commitButton.
        goodsInfo = BeanParser.parseGoodsInfo(getIntent().getStringExtra("jsonData"));
        // fromOutTake only records that the extra was sent; outTakeFlag takes its value,
        // defaulting to false.
        if (getIntent().hasExtra("isOutTake")) {
            fromOutTake = true;
            outTakeFlag = getIntent().getBooleanExtra("isOutTake", false);
        }
        initViews();
        initDishList();
    }


    /**
     * Linear search of dishBeans by id that returns the first matching index, or -1 if there is
     * none; goodsId must not be null because equals is called on it.
     */
    protected int findGoodsIndex(String goodsId) {
        for (int i = 0; i < dishBeans.size(); i++) {
            if (goodsId.equals(((Guang_GB_GoodsInfoBean) dishBeans.get(i)).getId()))
                return i;
        }
        return -1;
    }

    /**
     * Handles a tap on the match-list entry at index. A dish with the same id already in the strip
     * gets one more portion; otherwise the bean itself is added.
     */
    public void onMatchGoodsClick(View view, int index) {
        boolean alreadyExists;
        Guang_GB_GoodsInfoBean dish = (Guang_GB_GoodsInfoBean) goodsInfo.getmGoodsMatchBeans().get(
                index);
        alreadyExists = addDishIfExists(dish);
        ArrayList l = dish.getImg_list();
        // The first of the dish's images becomes its main image, which addDishView shows when
        // given no URL; this runs on every tap, including for dishes already in the strip.
        if (l.size() > 0) {
            dish.setImg((String) l.get(0));
        }

        if (!alreadyExists) {
            // The bean from the match list itself is stored, so later count changes also show on
            // that match-list entry. A new dish starts at one portion, as on the order screen.
            dish.setNum(1);
            dishBeans.add(dish);
            addDishView(dish, null);
        }
    }

    /**
     * Creates the strip view for dish, showing mUrl if given or else the dish's own image, plus
     * its count and name. It appends only to dishViews, so the caller must keep dishBeans in step
     * by adding the bean at the same position. The click listener receives the bean itself.
     */
    public void addDishView(Guang_GB_GoodsInfoBean dish, String mUrl) {

        View itemView = LayoutInflater.from(this).inflate(R.layout.imagewithnum,
                null);
        ImageView imageview = (ImageView) itemView.findViewById(R.id.dishimg);

        if (mUrl == null) {
            ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, dish.getImg()), imageview, displayOptions,
                    new ImageDisplayOptions());
        } else {
            ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, mUrl), imageview, displayOptions,
                    new ImageDisplayOptions());
        }

        Button img = (Button) itemView.findViewById(R.id.dishnum);
        img.setText("" + dish.getNum());
        TextView text = (TextView) itemView.findViewById(R.id.dishtxt);
        text.setText(dish.getName());
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(
                dishWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        dishListLayout.addView(itemView, itemParams);
        dishViews.add(itemView);
        itemView.setOnClickListener(new GoodDetailPopupListener(this, dish));
    }

    /**
     * Returns true if a dish with the same id is already in the strip. In that case the first
     * match gets one more portion, its count view is refreshed, and the loop stops. It returns
     * false and changes nothing when there is no match, including when the strip is empty.
     */
    protected boolean addDishIfExists(Guang_GB_GoodsInfoBean dish) {
        boolean failed = false;
        Guang_GB_GoodsInfoBean leftDish;
        for (int i = 0; i < dishBeans.size(); i++) {
            leftDish = (Guang_GB_GoodsInfoBean) dishBeans.get(i);
            if (dish.getId().equals(leftDish.getId())) {
                failed = true;
                ((Guang_GB_GoodsInfoBean) dishBeans.get(i)).addDish();
                padTwoDigits(i);
                break;
            }
        }
        return failed;
    }

    /**
     * Back always returns result code 3 with the current list and finishes, regardless of the
     * out-take extras; every other key goes to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean goback = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            orderDetail.setGoods_info(dishBeans);
            i.putExtra("foodData", orderDetail);
            setResult(3, i);
            finish();
            goback = false;
        } else {
            goback = super.onKeyDown(keyCode, event);
        }
        return goback;
    }

    /**
     * The bottom commit button's; the header's add button has GoodDetailClickListener.
     */
    View.OnClickListener commitClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            //返回到菜品选择列表，并将当前选择的数据
            Intent i = new Intent();
            orderDetail.setGoods_info(dishBeans);
            i.putExtra("foodData", orderDetail);

            //为了适配同时有fromOutTake和outTakeFLag两种情况
            if (fromOutTake && outTakeFlag) {
                setResult(3, i);
            } else {
                setResult(RESULT_OK, i);
            }

            finish();
        }
    };
}
