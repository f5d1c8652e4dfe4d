/*
 * Shows the supported cities as a grid of four per row, with an image and name for each, and
 * records the one the user picks. The city list comes from JSON stored in shared preferences under
 * GUANG_CITY_SUPPORT. Each slot's listener carries the city's index, and selectCity uses that
 * index to save the code under CITY_CODE. From there it either opens the main screen, when the
 * intent has the is_from_init extra, or returns the name to the caller.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_CityBean;
import com.sellatec.guang.image.ImageDisplayOptions;
import com.sellatec.guang.util.AppUtils;

import java.util.ArrayList;

/*
 * 选择全部城市的界面
 */
public class Guang_GB_CityListAct extends Guang_Base_FrameAct {
    private LinearLayout cityContainer;
    private ArrayList cities;
    private String selectedCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHeaderTitle("选择城市");
        hideRightButton();

        // 设置当前界面的布局
        setContentView(R.layout.guang_gb_city_list);
        // This value is read but not used anywhere in this class.
        selectedCode = (String) SharedPreferencesUtils.getParam(this, "CITY_CODE", "");
        String citiesStr = (String) SharedPreferencesUtils.getParam(Guang_GB_CityListAct.this, "GUANG_CITY_SUPPORT", "");
        // Parses the stored string into Guang_CityBean items.
        cities = (ArrayList) JSON.parseArray(citiesStr, Guang_CityBean.class);
        // A null parse result becomes an empty list, so no rows are drawn and the loop below is
        // skipped.
        if (cities == null)
            cities = new ArrayList();
        cityContainer = (LinearLayout) findViewById(R.id.guang_gb_city_layout);

        View view = null;
        LinearLayout layout_a = null;
        TextView location_a = null;
        ImageView location_img_a = null;
        LinearLayout layout_b = null;
        TextView location_b = null;
        ImageView location_img_b = null;
        LinearLayout layout_c = null;
        TextView location_c = null;
        ImageView location_img_c = null;
        LinearLayout layout_d = null;
        TextView location_d = null;
        ImageView location_img_d = null;
        LinearLayout child = new LinearLayout(this);
        child.setOrientation(LinearLayout.HORIZONTAL);

        // Fills one row view per four cities. A row is added to cityContainer either when its
        // fourth slot is filled or when the last city lands in it. Example with 6 cities: i=0
        // inflates row 1, i=3 adds it, i=4 inflates row 2, and i=5, being last, adds row 2 with
        // slots c and d left untouched.
        for (int i = 0; i < cities.size(); i++) {
            // Only the first slot of a row inflates a new view; slots b–d reuse the local
            // references set here.
            if (i % 4 == 0) {
                view = LayoutInflater.from(this).inflate(R.layout.guang_gb_city_item, null);
                layout_a = (LinearLayout) view.findViewById(R.id.guang_gb_city_layout_a);
                location_img_a = (ImageView) view.findViewById(R.id.guang_gb_city_iv_a);
                location_a = (TextView) view.findViewById(R.id.guang_gb_city_tv_a);
                layout_b = (LinearLayout) view.findViewById(R.id.guang_gb_city_layout_b);
                location_img_b = (ImageView) view.findViewById(R.id.guang_gb_city_iv_b);
                location_b = (TextView) view.findViewById(R.id.guang_gb_city_tv_b);
                layout_c = (LinearLayout) view.findViewById(R.id.guang_gb_city_layout_c);
                location_img_c = (ImageView) view.findViewById(R.id.guang_gb_city_iv_c);
                location_c = (TextView) view.findViewById(R.id.guang_gb_city_tv_c);
                layout_d = (LinearLayout) view.findViewById(R.id.guang_gb_city_layout_d);
                location_img_d = (ImageView) view.findViewById(R.id.guang_gb_city_iv_d);
                location_d = (TextView) view.findViewById(R.id.guang_gb_city_tv_d);
                location_a.setText(((Guang_CityBean) cities.get(i)).getName());
                ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_CityBean) cities.get(i)).getImage()), location_img_a, displayOptions,
                        new ImageDisplayOptions());
                // Slot a gets no setVisibility call, unlike slots b–d.
                layout_a.setOnClickListener(new CityItemClickListener(this, i));

                if (i == cities.size() - 1)
                    cityContainer.addView(view);

            } else if (i % 4 == 1) {
                location_b.setText(((Guang_CityBean) cities.get(i)).getName());
                ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_CityBean) cities.get(i)).getImage()), location_img_b, displayOptions,
                        new ImageDisplayOptions());
                // Only slots that receive a city are made visible, so a short final row shows just
                // its filled slots.
                layout_b.setVisibility(View.VISIBLE);
                layout_b.setOnClickListener(new CityItemClickListener2(this, i));

                if (i == cities.size() - 1)
                    cityContainer.addView(view);

            } else if (i % 4 == 2) {
                location_c.setText(((Guang_CityBean) cities.get(i)).getName());
                ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_CityBean) cities.get(i)).getImage()), location_img_c, displayOptions,
                        new ImageDisplayOptions());
                layout_c.setVisibility(View.VISIBLE);
                layout_c.setOnClickListener(new CityItemClickListener3(this, i));

                if (i == cities.size() - 1)
                    cityContainer.addView(view);
            } else if (i % 4 == 3) {
                location_d.setText(((Guang_CityBean) cities.get(i)).getName());
                ImageLoader.getInstance().displayImage(AppUtils.buildFoodPicPath(this, ((Guang_CityBean) cities.get(i)).getImage()), location_img_d, displayOptions,
                        new ImageDisplayOptions());
                layout_d.setVisibility(View.VISIBLE);
                layout_d.setOnClickListener(new CityItemClickListener4(this, i));
                // The fourth slot always completes a row, so the row is added here without a
                // last-item check.
                cityContainer.addView(view);
            }
        }
    }

    /**
     * position is the index into cities passed by the slot's click listener.
     */
    void selectCity(int position) {

        // The code is saved before either branch, so both paths leave the new city stored.
        SharedPreferencesUtils.setParam(this, "CITY_CODE", ((Guang_CityBean) cities.get(position)).getCode());

        // On the startup path the main screen is started, but this activity is not finished and no
        // result is set.
        if (getIntent().hasExtra("is_from_init")) {
            // 来自启动引导界面的选择
            Intent intent = new Intent();
            intent.setClass(this, Guang_MainAct.class);
            startActivity(intent);
        } else {
            // 选择城市的界面
            Intent intent = new Intent();
            intent.putExtra("city_name", ((Guang_CityBean) cities.get(position)).getName());
            // Result code 12 with the city_name extra is what the calling screen receives.
            setResult(12, intent);
            finish();
        }

    }

}
