/*
 * Lets the user pick a place on a map and returns it to the caller. A long press or a tap on a map
 * POI calls markLocation, which places a single marker and starts a reverse geocode. The async
 * result fills the title and address views and the three selected fields. Tapping the confirm
 * layout returns address, longitude and latitude as strings with result code 2, or shows a hint
 * toast while any of them is empty.
 */
package com.sellatec.guang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMapLongClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.util.StringUtils2;
import com.tendcloud.tenddata.TCAgent;

public class Guang_Map_SelectAddressAct extends Guang_Base_FrameAct implements
		OnMapClickListener, OnMapLongClickListener, OnGetGeoCoderResultListener {
	GeoCoder geoCoder = null;

	private MapView mapView = null;
	BaiduMap baiduMap;
	private TextView titleText,addressText;
	/**
	 * Set from a POI tap. After a long press it is empty, and the geocode result then fills it
	 * from its first nearby POI.
	 */
	private String poiName = "";
	/**
	 * Set only by a successful reverse geocode. onClick requires all three to be non-empty.
	 */
	private String selectedAddress = "",selectedLongitude="",selectedLatitude="";
	private LatLng selectedLatLng;
	
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
	
	
	/**
	 * clear() removes the previous marker, so only one is shown. The geocode request is sent
	 * before the marker is drawn, and its result arrives later in onGetReverseGeoCodeResult.
	 */
	private void markLocation(LatLng latlon, String pioname) {
		poiName = pioname;
		selectedLatLng = latlon;

		ReverseGeoCodeOption options = new ReverseGeoCodeOption()
				.location(latlon);
		geoCoder.reverseGeoCode(options);
		baiduMap.clear();
		MarkerOptions ooA = new MarkerOptions().position(latlon)
				.icon(markerIcon).zIndex(1);
		baiduMap.addOverlay(ooA);

	}
	
	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.guang_map_layout){
			Intent intent = new Intent();
			if(!StringUtils2.isEmpty(selectedAddress) && !StringUtils2.isEmpty(selectedLongitude)
					 && !StringUtils2.isEmpty(selectedLatitude)){
				intent.putExtra("address", selectedAddress);
				intent.putExtra("longitude", selectedLongitude);
				intent.putExtra("latitude", selectedLatitude);							
				// The values are strings built by concatenation, so the caller reads them with
				// getStringExtra.
				this.setResult(2, intent); 
				this.finish();
			}else{
				ToastUtils.displayTextShort(this, "可以长按或者点图标来选择地址");
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guang_map_select_address);
		titleText = (TextView)findViewById(R.id.guang_map_tv_title);
		addressText = (TextView) findViewById(R.id.guang_map_tv_addr);
		findViewById(R.id.guang_map_layout).setOnClickListener(this);
		// 获取地图控件引用
		mapView = (MapView) findViewById(R.id.bmapsView);
		baiduMap = mapView.getMap();
		// Stored coordinates are strings. With none saved, the map centers on 0.0, 0.0. LatLng
		// takes latitude first.
		Double lon = Double.parseDouble((String)SharedPreferencesUtils.getParam(this, "longitude", "0.0"));
		Double lat = Double.parseDouble((String)SharedPreferencesUtils.getParam(this, "latitude", "0.0"));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(lat,lon)));
		baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
		
		baiduMap.setOnMapLongClickListener(this);
		baiduMap.setOnMapClickListener(this);
		

		// 初始化地理编码检索实例
		geoCoder = GeoCoder.newInstance();
		// The geocoder must exist before any map click can reach markLocation.
		geoCoder.setOnGetGeoCodeResultListener(this);
	}

	@Override
	protected void onDestroy() {
		// The map view and geocoder are released here, and the marker bitmap is recycled last,
		// after super.
		mapView.onDestroy();
		geoCoder.destroy();
		super.onDestroy();		
		markerIcon.recycle();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// A failed or empty result leaves the previous title, address and selection in place.
		if(result == null || result.error != SearchResult.ERRORNO.NO_ERROR || result.getLocation() == null){
			return;
		}
		//poi信息可能为空的情况
		if(StringUtils2.isEmpty(poiName)){
			if(result.getPoiList() != null && result.getPoiList().size() != 0){
				// Uses the first POI's name with a suffix appended. markLocation resets poiName on
				// each new pick, so this fallback runs again for the next long press.
				poiName = ((PoiInfo) result.getPoiList().get(0)).name+"附近";
			}				
		}
		
		titleText.setText(poiName);
		addressText.setText(result.getAddress());
		selectedAddress = result.getAddress();
		// Coordinates come from the geocode result's location, not from the tapped point.
		selectedLongitude = ""+result.getLocation().longitude;
		selectedLatitude = ""+result.getLocation().latitude;
	}

	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	public void onMapLongClick(LatLng latLng) {
		markLocation(latLng, "");
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		markLocation(poi.getPosition(), poi.getName());
		// Returning true marks the POI tap as handled.
		return true;
	}
	


	@Override
	protected void onPause() {
		// The map view is paused before super and resumed before super in onResume.
		mapView.onPause();
		super.onPause();
        TCAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
		TCAgent.onResume(this);
	}

}
