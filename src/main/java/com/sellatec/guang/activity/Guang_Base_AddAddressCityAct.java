/*
 * Lets the user pick a province, city and district for a new mailing address. initViews wires the
 * finish and next buttons and simulates a click on the city row. It then loads provinces either by
 * parsing the cached preference "storeprovinceString" or by asking the server through ApiClient
 * with ProvinceLoadCallback. The city and district callbacks and the three adapters share the list
 * fields and the selected beans below. showLists and hideLists toggle the picker lists and button
 * bar together. infoBean and config are read from the intent only after initViews, so initViews
 * cannot use them.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.sellatec.guang.api.BeanParser;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.ProvinceListOrCityBean;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

/**
 * 添加地址 -》选择省份城市地区
 */
public class Guang_Base_AddAddressCityAct extends Guang_Base_FrameAct {

    private ScrollView scrollLayout;
    LinearLayout cityContent;
    private LinearLayout buttonLayout;
    private Button finishButton;
    Button nextButton;

    TextView provinceText;
    ListView provinceList;
    ListView cityList;
    ListView districtList;

    ArrayList provinces = new ArrayList();//省份list
    ArrayList cities = new ArrayList();//城市list
    ArrayList districts = new ArrayList();//地区list
    ProvinceListAdapter provinceAdapter;
    CityListAdapter cityAdapter;
    DistrictListAdapter districtAdapter;
    MailingAddressInfoBean infoBean;
    String config;

    /**
     * Starts at 1; no code in this class changes it.
     */
    int level = 1;

    ApiClient requestHelper;

    private ApiCallback provinceCallback = new ProvinceLoadCallback(Guang_Base_AddAddressCityAct.this, this);
    ApiCallback cityCallback = new CityLoadCallback(Guang_Base_AddAddressCityAct.this, this);
    ApiCallback districtCallback = new DistrictLoadCallback(Guang_Base_AddAddressCityAct.this, this);

    //记录选择结果
    ProvinceListOrCityBean selectedProvince = new ProvinceListOrCityBean();
    /**
     * The selections start as empty beans rather than null, so they can be read before the user
     * picks anything.
     */
    ProvinceListOrCityBean selectedCity = new ProvinceListOrCityBean();
    ProvinceListOrCityBean selectedDistrict = new ProvinceListOrCityBean();
    /**
     * One shared focus listener instance for this activity.
     */
    View.OnFocusChangeListener focusListener = new EmptyFocusListener(Guang_Base_AddAddressCityAct.this);

    /**
     * Must run after setContentView, since every findViewById here needs the inflated layout.
     */
    private void initViews() {
        AddressSelectClickListener clickListener = new AddressSelectClickListener(Guang_Base_AddAddressCityAct.this);
        setHeaderTitle("选择城市");
        hideRightButton();

        finishButton = (Button) findViewById(R.id.finishSelector);
        nextButton = (Button) findViewById(R.id.nextSelector);

        finishButton.setOnClickListener(clickListener);
        nextButton.setOnClickListener(clickListener);

        scrollLayout = (ScrollView) findViewById(R.id.scrollLayout);
        cityContent = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
        provinceText = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
        provinceList = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
        cityList = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
        districtList = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);

        findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(clickListener);

        //模拟点击
        clickListener.onClick(findViewById(R.id.c_mailing_address_add_city_layout));
        String storeprovinceString = (String) SharedPreferencesUtils.getParam(Guang_Base_AddAddressCityAct.this, "storeprovinceString", "");
        // An empty cached string means no province list is stored, so the list is fetched from the
        // server and ProvinceLoadCallback handles the reply.
        if (storeprovinceString.equals("")) {
            requestHelper = new ApiClient(Guang_Base_AddAddressCityAct.this, provinceCallback);
            requestHelper.getProvinces();
        } else {
            // The cached JSON is parsed locally, so no request is made and requestHelper stays
            // null on this path.
            provinces = BeanParser.parseCityList((String) SharedPreferencesUtils.getParam(Guang_Base_AddAddressCityAct.this, "storeprovinceString", ""));
            // The first province is preselected. An empty parsed list makes get(0) throw
            // IndexOutOfBoundsException.
            selectedProvince = (ProvinceListOrCityBean) provinces.get(0);
            selectedProvince.isSelected = true;
            provinceAdapter = new ProvinceListAdapter(Guang_Base_AddAddressCityAct.this, Guang_Base_AddAddressCityAct.this, provinces);
            provinceList.setAdapter(provinceAdapter);
        }

    }

    /**
     * Shows the button bar and all three lists, and hides the divider line02; hideLists reverses
     * each of these.
     */
    final void showLists() {
        buttonLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.GONE);
        provinceList.setVisibility(View.VISIBLE);
        cityList.setVisibility(View.VISIBLE);
        districtList.setVisibility(View.VISIBLE);
    }

    /**
     * Also hides the header's right button, which showLists does not change.
     */
    final void hideLists() {
        hideRightButton();
        buttonLayout.setVisibility(View.GONE);
        findViewById(R.id.c_mailing_address_add_line02).setVisibility(View.VISIBLE);
        provinceList.setVisibility(View.GONE);
        cityList.setVisibility(View.GONE);
        districtList.setVisibility(View.GONE);
    }

    public void ViewAnimationTop(View view) {
        AnimationSet set = new AnimationSet(true);

        // X stays at 0, while Y starts at 0.5 of the view's own height and ends at 0. A 200 px
        // tall view starts 100 px lower and slides up into place.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(300);
        set.addAnimation(translateAnimation);

        // fillAfter keeps the view at its final, unshifted position once the 300 ms run ends.
        set.setFillAfter(true);
        view.startAnimation(set);
        // startAnimation only schedules the animation for a later draw pass on the UI thread. The
        // listener set here is therefore in place before the animation actually starts.
        set.setAnimationListener(new ViewAnimationListener(Guang_Base_AddAddressCityAct.this));
    }


    /**
     * Uses the application context for the short toast.
     */
    protected void showToast(String info) {
        ToastUtils.displayTextShort(getApplicationContext(), info);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.of_user_add_address_city);
        initViews();

        // Both extras are read after initViews has run, so they are null during initViews and the
        // simulated click.
        infoBean = (MailingAddressInfoBean) getIntent().getSerializableExtra("infoBean");
        config = getIntent().getStringExtra("config");
    }

    @Override
    protected void onPause() {
        super.onPause();
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TCAgent.onResume(this);
    }
}
