/*
 * Screen for creating or editing a delivery address. onCreate inflates the layout and wires the
 * views through initViews, then reads the "config" extra: it either fills the form from the "bean"
 * extra in edit mode or starts with an empty MailingAddressInfoBean. The address field is the
 * shared working copy. fillEditForm and the result of request 153 both replace it and refresh the
 * region line in provinceText. The ApiCallback fields hold handlers for each request kind, each
 * built with this activity, and showAddressForm brings back the plain form after region lists were
 * shown.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.bean.ProvinceListOrCityBean;
import com.sellatec.guang.api.ApiCallback;
import com.sellatec.guang.api.ApiClient;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

public class Guang_Base_AddAddressNewAct extends Guang_Base_FrameAct {
	/**
	 * Value of the "config" extra. Only "edit" selects edit mode; a missing extra leaves this
	 * null, which falls through to create mode.
	 */
	String mode;
	EditText nameEdit;
	EditText phoneEdit;
	EditText addressEdit;
	TextView provinceText;
	MailingAddressInfoBean draftAddress = new MailingAddressInfoBean();
	Bundle extras = new Bundle();
	Intent resultIntent = new Intent();
	LinearLayout cityContentLayout;
	ListView provinceList;
	ListView cityList;
	ListView districtList;
	ArrayList provinceData = new ArrayList();
	ArrayList cityData = new ArrayList();
	ArrayList districtData = new ArrayList();
	int pageIndex = 1;
	private ScrollView scrollView;
	LinearLayout buttonLayout;
	private Button finishButton;
	Button nextButton;

	/**
	 * Needs the views from initViews, and needs the bean's province, city and district to be
	 * non-null, since each getName() call is unconditional. The bean becomes the working address,
	 * and the region line joins the three names with two spaces, so A, B and C show as "A  B  C".
	 */
	private void fillEditForm(MailingAddressInfoBean addr) {
		address = addr;
		setHeaderTitle("编辑送餐地址");
		nameEdit.setText(addr.getUsername());
		phoneEdit.setText(addr.getPhone());
		addressEdit.setText(addr.getAddress());
		provinceText.setText(addr.getProvince().getName() + "  "
				+ addr.getCity().getName() + "  "
				+ addr.getDistrict().getName());
	}

	/**
	 * Must run after setContentView, since every lookup is by id in the inflated layout. One
	 * listener instance is shared by the finish button, the next button and the region row.
	 * addressFocusListener is already non-null here because field initializers run before
	 * onCreate.
	 */
	private void initViews() {
		android.view.View.OnClickListener clickListener = new AddAddressClickListener(this);
		setHeaderTitle("新建送餐地址");
		showHeader();
		finishButton = (Button) findViewById(R.id.finishSelector);
		nextButton = (Button) findViewById(R.id.nextSelector);
		finishButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		scrollView = (ScrollView) findViewById(R.id.scrollLayout);
		cityContentLayout = (LinearLayout) findViewById(R.id.c_mailing_address_add_city_content_layout);
		buttonLayout = (LinearLayout) findViewById(R.id.buttonLayout);
		nameEdit = (EditText) findViewById(R.id.contac_person);
		phoneEdit = (EditText) findViewById(R.id.phone);
		addressEdit = (EditText) findViewById(R.id.c_mailing_address_add_address_et);
		addressEdit.setOnFocusChangeListener(addressFocusListener);
		provinceText = (TextView) findViewById(R.id.c_mailing_address_add_province_tv);
		provinceList = (ListView) findViewById(R.id.c_mailing_address_add_province_lv);
		cityList = (ListView) findViewById(R.id.c_mailing_address_add_city_lv);
		districtList = (ListView) findViewById(R.id.c_mailing_address_add_district_lv);
		findViewById(R.id.c_mailing_address_add_city_layout).setOnClickListener(
				clickListener);
		setRightTextButton("保存", new SaveAddressClickListener(this));
	}

	/**
	 * Hides the button bar and all three region lists. Shows the name, phone, address and
	 * mail-number rows and both divider lines again.
	 */
	final void showAddressForm() {
		showHeader();
		buttonLayout.setVisibility(View.GONE);
		findViewById(R.id.c_mailing_address_add_name_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_phone_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_address_layout).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_mail_number_layout)
				.setVisibility(View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line01).setVisibility(
				View.VISIBLE);
		findViewById(R.id.c_mailing_address_add_line02).setVisibility(
				View.VISIBLE);
		provinceList.setVisibility(View.GONE);
		cityList.setVisibility(View.GONE);
		districtList.setVisibility(View.GONE);
	}

	/**
	 * Each handler is built during construction, before onCreate, with this activity passed for
	 * both constructor arguments.
	 */
	ApiCallback provinceCallback = new AddAddressProvinceCallback(this, this);

	ApiCallback cityCallback = new AddAddressCityCallback(this, this);

	ApiCallback districtCallback = new AddAddressDistrictCallback(this, this);

	ApiCallback streetCallback = new AddAddressStreetCallback(this, this);

	ApiCallback addAddressCallback = new AddAddressCallback(this, this);

	ApiCallback editAddressCallback = new EditAddressCallback(this, this);

	/**
	 * These begin as empty beans rather than null.
	 */
	ProvinceListOrCityBean province = new ProvinceListOrCityBean();
	ProvinceListOrCityBean city = new ProvinceListOrCityBean();
	ProvinceListOrCityBean district = new ProvinceListOrCityBean();

	// Slides the view up from half its own height into place.
	public void ViewAnimationTop(View view) {
		AnimationSet animationSet = new AnimationSet(true);
		TranslateAnimation translateAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		// The animation runs for 300 ms, and setFillAfter keeps the view at its end position
		// instead of snapping back when it finishes.
		translateAnimation.setDuration(300);
		animationSet.addAnimation(translateAnimation);
		animationSet.setFillAfter(true);

		view.startAnimation(animationSet);
		animationSet
				.setAnimationListener(new ViewAnimationTopListener(this));
	}

	View.OnFocusChangeListener addressFocusListener = new AddressFocusListener(this);

	protected void showToast(String string) {
		ToastUtils.displayTextShort(getApplicationContext(), string);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 153 with result code 1 is handled. The returned "infoBean" replaces the
		// whole working address, including one loaded for editing, and the region line is rebuilt
		// from the *_name getters rather than the getName() used in fillEditForm. Any other result
		// leaves address untouched.
		if (requestCode == 153) {
			if (resultCode == 1) {
				address = (MailingAddressInfoBean) data
						.getSerializableExtra("infoBean");
				provinceText.setText(address.getProvince().getProvince_name()
						+ "  " + address.getCity().getCity_name() + "  "
						+ address.getDistrict().getDistrict_name());
			}
		}
	}

	MailingAddressInfoBean address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.of_user_add_address_new);
		initViews();
		mode = getIntent().getStringExtra("config");
		// The constant comes first in equals, so a null mode simply means create mode. In edit
		// mode the "bean" extra must be present, since fillEditForm dereferences it at once.
		if ("edit".equals(mode)) {
			MailingAddressInfoBean addr = (MailingAddressInfoBean) getIntent()
					.getSerializableExtra("bean");
			fillEditForm(addr);
		} else {
			// Create mode still needs a non-null working address, because onActivityResult and
			// other handlers replace or read it.
			address = new MailingAddressInfoBean();
		}
	}

	ApiClient addressTask;

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with TCAgent.onResume below, so that each time the screen is visible is reported
		// to TCAgent.
		TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TCAgent.onResume(this);
	}
}
