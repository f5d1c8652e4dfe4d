/*
 * Two flows of the city app against the rule's server. The first stores isGuide as false, starts
 * the splash and follows its intents: it opens the city list marked as the first pick, picking the
 * shown city stores its code, and the main screen's feed loads that city's items. The second opens
 * the region picker with an empty address, moves through three levels with nextButton, and reads
 * the picked ids back from the result intent.
 */
package com.sellatec.guang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.MailingAddressInfoBean;
import com.sellatec.guang.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The city picker from the start (no located city), and the region picker province → city → district. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
	@Rule
	public ServerRule server = new ServerRule();

	@Test
	public void startWithoutALocatedCityPicksTheCityAndTheFeedFollowsIt() throws Exception {
		SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isGuide", false);
		Guang_Base_SplashAct splash = Robolectric.buildActivity(Guang_Base_SplashAct.class).setup().get();
		// Runs the splash's pending work so the city list intent has been started before it is
		// read.
		FindScreens.settle();
		Intent pick = FindScreens.nextStarted(splash);
		assertEquals(Guang_GB_CityListAct.class.getName(), pick.getComponent().getClassName());
		// is_from_init marks the pick made at start.
		assertTrue(pick.getBooleanExtra("is_from_init", false));
		Guang_GB_CityListAct cities = FindScreens.start(Guang_GB_CityListAct.class, pick);
		assertEquals("银川", ((TextView) cities.findViewById(R.id.guang_gb_city_tv_c)).getText().toString());
		cities.findViewById(R.id.guang_gb_city_layout_c).performClick();
		// Tapping the shown city stores its code under CITY_CODE.
		assertEquals("YC", SharedPreferencesUtils.getParam(cities, "CITY_CODE", ""));

		Guang_MainAct main = FindScreens.startNext(cities, Guang_MainAct.class);
		DistrictFindListFragment feed = (DistrictFindListFragment) FindScreens.page(main);
		// The feed loads asynchronously; the header and titles are read only once it has items.
		ServerRule.waitFor(() -> feed.items.size() > 0);
		assertEquals("银川", ((TextView) main.findViewById(R.id.tc_header_tv_city)).getText().toString());
		assertEquals("[银川夜市小吃]", FindFeedTest.titles(feed.items));
	}

	@Test
	public void regionPickerGoesFromProvinceToCityToDistrict() throws Exception {
		// as the address form opens it, with the address being edited
		MailingAddressInfoBean address = new MailingAddressInfoBean();
		// The address goes in under "infoBean", and the result hands it back under the same key.
		Guang_Base_AddAddressCityAct picker = FindScreens.start(Guang_Base_AddAddressCityAct.class,
				new Intent().putExtra("infoBean", address));
		// The three provinces arrive from the server.
		ServerRule.waitFor(() -> picker.provinces.size() == 3);
		tapRow(picker.provinceList, 1);
		assertEquals("青海省", picker.selectedProvince.getProvince_name());
		picker.nextButton.performClick();
		// The level changes only after the province's cities load, hence the wait.
		ServerRule.waitFor(() -> picker.level == 2);
		assertEquals("[西宁市, 海东市]", names(picker.cityList));
		// No city is tapped, so next goes on with the first city, 西宁市, whose id 6301 is checked
		// below.
		picker.nextButton.performClick();
		ServerRule.waitFor(() -> picker.level == 3);
		assertEquals("[城东区, 城中区, 城西区]", names(picker.districtList));
		tapRow(picker.districtList, 1);
		// On the last level the button reads 确定 and finishes the picker.
		assertEquals("确定", picker.nextButton.getText().toString());
		picker.nextButton.performClick();

		assertEquals(1, shadowOf(picker).getResultCode());
		MailingAddressInfoBean picked = (MailingAddressInfoBean) shadowOf(picker).getResultIntent().getSerializableExtra("infoBean");
		assertEquals("63", picked.getProvince().getProvince_id());
		assertEquals("6301", picked.getCity().getCity_id());
		assertEquals("630103", picked.getDistrict().getDistrict_id());
		// provinceText joins the three names with two spaces.
		assertEquals("青海省  西宁市  城中区", picker.provinceText.getText().toString());
	}

	/**
	 * A ListView makes its row views only on layout, and getChildAt counts visible rows, which
	 * equal positions only while the list is at its top.
	 */
	private static void tapRow(ListView list, int position) {
		FindScreens.layout(list);
		list.getChildAt(position).performClick();
	}

	private static String names(ListView list) {
		FindScreens.layout(list);
		java.util.List<String> names = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_select_item_tv_name)).getText().toString());
		}
		// List.toString gives "[a, b]", the form the assertions compare against.
		return names.toString();
	}
}
