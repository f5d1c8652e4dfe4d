/*
 * Map screen that shows merchants, passed in the intent extra "bean", as markers and opens an info
 * window for the selected one. From that window it plans walking, driving or transit routes from
 * the stored user location. The selection is tracked both by selectedIndex and by each bean's
 * isSeclet flag. Each marker's zIndex holds the merchant's list index, so a marker click can find
 * its bean. A successful route result replaces the markers with a route overlay, and the prev/next
 * buttons step through the route using stepIndex.
 */
package com.sellatec.guang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.TransitRouteOverlay;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteLine;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.R;
import com.sellatec.guang.bean.Guang_GB_MerchantInfoBean;

import java.util.ArrayList;

public class RoutePlanDemo extends Guang_Base_FrameAct implements
		OnMapClickListener, OnMarkerClickListener, OnGetRoutePlanResultListener {
	/**
	 * List order defines each marker's zIndex and the meaning of selectedIndex.
	 */
	private ArrayList<Guang_GB_MerchantInfoBean> merchants;
	// 浏览路线节点相关
	Button prevButton = null;
	Button nextButton = null;
	/**
	 * Stays -1 until a step is shown and is reset to -1 on each successful route result.
	 */
	int stepIndex = -1;

	MapView mapView = null; // 地图View
	BaiduMap baiduMap = null;
	// 搜索相关
	RoutePlanSearch routeSearch = null;
	// 路线相关
	RouteLine currentRoute = null;
	OverlayManager routeOverlay = null;
	/**
	 * Toggled by changeRouteIcon before the overlay is re-added.
	 */
	boolean customIcon = false;

	// 泡泡
	private TextView popupTextView = null;
	// 弹出窗
	private View createInfoWindowView(
			final Guang_GB_MerchantInfoBean currentInfo) {
		// Builds the info window for one merchant with its name, address and phone. A click on the
		// name goes to MerchantMapClickListener. The walk, car and bus buttons share one
		// SearchButtonClickListener4 instance.
		View infoWindowView = (View) this.getLayoutInflater().inflate(
				R.layout.nc_bank_branch_map_info, null);
		TextView tv_bank_branch_name = ((TextView) infoWindowView
				.findViewById(R.id.tv_bank_branch_name));
		tv_bank_branch_name.setText(currentInfo.getName());
		tv_bank_branch_name
				.setOnClickListener(new MerchantMapClickListener(this,
						currentInfo));
		((TextView) infoWindowView.findViewById(R.id.tv_bank_branch_addr))
				.setText(currentInfo.getAddress());
		((TextView) infoWindowView.findViewById(R.id.tv_bank_branch_tel))
				.setText(currentInfo.getLink_tel());
		SearchButtonClickListener4 searchListener = new SearchButtonClickListener4(
				this);
		infoWindowView.findViewById(R.id.ib_bank_branch_walk)
				.setOnClickListener(searchListener);
		infoWindowView.findViewById(R.id.ib_bank_branch_car)
				.setOnClickListener(searchListener);
		infoWindowView.findViewById(R.id.ib_bank_branch_bus)
				.setOnClickListener(searchListener);
		return infoWindowView;
	}

	/**
	 * 发起路线规划搜索示例
	 */
	public void SearchButtonProcess(View v) {
		// 重置浏览节点的路线数据
		currentRoute = null;
		// 处理搜索按钮响应
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);

		// Clearing also removes the merchant markers, so after a result only the route is drawn.
		baiduMap.clear();

		// The start point is the location stored in preferences. A missing latitude or longitude
		// defaults to "0", giving a start at 0,0. The stored city is used only for transit search.
		String city = (String) SharedPreferencesUtils.getParam(this, "city", "");
		double oldLatitude = Double.parseDouble((String) SharedPreferencesUtils
				.getParam(this, "latitude", "0"));
		double oldLongitude = Double
				.parseDouble((String) SharedPreferencesUtils.getParam(this,
						"longitude", "0"));

		// The destination is the selected merchant. Its coordinates are strings, and parseDouble
		// throws NumberFormatException if one is empty or not numeric.
		double newlatitude1 = Double.parseDouble(merchants.get(selectedIndex)
				.getPoint_lat());
		double newlongitude1 = Double.parseDouble(merchants.get(selectedIndex)
				.getPoint_lng());

		PlanNode stNode = PlanNode.withLocation(new LatLng(oldLatitude,
				oldLongitude));
		PlanNode enNode = PlanNode.withLocation(new LatLng(newlatitude1,
				newlongitude1));

		// The clicked button's id picks the search mode, and any other id sends no request.
		// Results arrive later in the matching onGet...RouteResult method.
		if (v.getId() == R.id.ib_bank_branch_car) {
			routeSearch.drivingSearch(new DrivingRoutePlanOption().from(stNode)
					.to(enNode));
		} else if (v.getId() == R.id.ib_bank_branch_bus) {
			routeSearch.transitSearch(new TransitRoutePlanOption().from(stNode)
					.city(city).to(enNode));
		} else if (v.getId() == R.id.ib_bank_branch_walk) {
			routeSearch.walkingSearch(new WalkingRoutePlanOption().from(stNode)
					.to(enNode));
		}
	}

	/**
	 * 切换路线图标，刷新地图使其生效
	 */
	public void changeRouteIcon(View v) {
		// Before any route overlay exists there is nothing to redraw.
		if (routeOverlay == null) {
			return;
		}
		if (customIcon) {
			((Button) v).setText("自定义起终点图标");
			Toast.makeText(this, "将使用系统起终点图标", Toast.LENGTH_SHORT).show();
		} else {
			((Button) v).setText("系统起终点图标");
			Toast.makeText(this, "将使用自定义起终点图标", Toast.LENGTH_SHORT).show();

		}
		customIcon = !customIcon;
		// Removing and re-adding the overlay makes the new flag take effect on the map.
		routeOverlay.removeFromMap();
		routeOverlay.addToMap();
	}

	public void addMarkers() {

		// zIndex is set to the list index so onMarkerClick can map a marker back to its merchant;
		// for example, the third merchant gets zIndex 2.
		for (int i = 0; i < merchants.size(); i++) {
			double latitude = Double
					.parseDouble(merchants.get(i).getPoint_lat());
			double longitude = Double
					.parseDouble(merchants.get(i).getPoint_lng());
			MarkerOptions ooA = null;
			// The merchant flagged by isSeclet gets the highlighted icon.
			if (merchants.get(i).isSeclet()) {

				ooA = new MarkerOptions()
						.position(new LatLng(latitude, longitude))
						.icon(selectedIcon).zIndex(i);
			} else {

				ooA = new MarkerOptions()
						.position(new LatLng(latitude, longitude))
						.icon(normalIcon).zIndex(i);
			}
			baiduMap.addOverlay(ooA);

		}

	}

	public void clearMarkers() {
		baiduMap.clear();

	}

	/**
	 * Clears the whole map and then redraws every marker with its current icon.
	 */
	public void refreshMarkers() {
		clearMarkers();
		addMarkers();
	}

	/**
	 * 定义俩种图标
	 */
	// 地图上marker的图标
	BitmapDescriptor normalIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.guang_map_point);
	BitmapDescriptor selectedIcon = BitmapDescriptorFactory
			.fromResource(R.drawable.guang_map_point_cur);
	/**
	 * Index into merchants of the merchant whose info window is shown. It starts at 0, so onCreate
	 * needs a non-empty list.
	 */
	private int selectedIndex = 0;


	/**
	 * 节点浏览示例
	 */
	public void nodeClick(View v) {
		// Stepping needs a route that has steps.
		if (currentRoute == null || currentRoute.getAllStep() == null) {
			return;
		}
		if (stepIndex == -1 && v.getId() == R.id.pre) {
			return;
		}
		// 设置节点索引
		if (v.getId() == R.id.next) {
			// Next stops at the last step. With 4 steps, stepIndex goes -1, 0, 1, 2, 3, and
			// further clicks return. Prev stops at 0.
			if (stepIndex < currentRoute.getAllStep().size() - 1) {
				stepIndex++;
			} else {
				return;
			}
		} else if (v.getId() == R.id.pre) {
			if (stepIndex > 0) {
				stepIndex--;
			} else {
				return;
			}
		}
		// 获取节结果信息
		LatLng nodeLocation = null;
		String nodeTitle = null;
		// Each route type has its own step class, and the entrance location and instruction text
		// are read from whichever class this step is.
		Object step = currentRoute.getAllStep().get(stepIndex);
		if (step instanceof DrivingRouteLine.DrivingStep) {
			nodeLocation = ((DrivingRouteLine.DrivingStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((DrivingRouteLine.DrivingStep) step).getInstructions();
		} else if (step instanceof WalkingRouteLine.WalkingStep) {
			nodeLocation = ((WalkingRouteLine.WalkingStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((WalkingRouteLine.WalkingStep) step).getInstructions();
		} else if (step instanceof TransitRouteLine.TransitStep) {
			nodeLocation = ((TransitRouteLine.TransitStep) step).getEntrace()
					.getLocation();
			nodeTitle = ((TransitRouteLine.TransitStep) step).getInstructions();
		}

		// A step of another type, or one without a location or instructions, shows nothing.
		if (nodeLocation == null || nodeTitle == null) {
			return;
		}
		// 移动节点至中心
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(nodeLocation));
		// show popup
		popupTextView = new TextView(RoutePlanDemo.this);
		popupTextView.setBackgroundResource(R.drawable.popup);
		popupTextView.setTextColor(0xFF000000);
		popupTextView.setText(nodeTitle);
		baiduMap.showInfoWindow(new InfoWindow(popupTextView, nodeLocation, 0));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nc_bank_branch_map_fragment);
		// The serializable extra is cast without checks. The first merchant is then marked
		// selected, so the list must be non-empty.
		merchants = ((ArrayList) getIntent().getSerializableExtra("bean"));
		merchants.get(selectedIndex).setSeclet(true);
		mapView = (MapView) findViewById(R.id.bmapView);
		// 地图初始化
		baiduMap = mapView.getMap();
		prevButton = (Button) findViewById(R.id.pre);
		nextButton = (Button) findViewById(R.id.next);
		prevButton.setVisibility(View.INVISIBLE);
		nextButton.setVisibility(View.INVISIBLE);
		// 地图点击事件处理
		baiduMap.setOnMapClickListener(this);
		// 覆盖物事件处理
		baiduMap.setOnMarkerClickListener(this);
		// Results for all three search types come back to this activity's onGet...RouteResult
		// methods.
		routeSearch = RoutePlanSearch.newInstance();
		routeSearch.setOnGetRoutePlanResultListener(this);
		addMarkers();
		// The screen opens centred on the first merchant at zoom level 14 with its info window
		// shown.
		double lat = Double.parseDouble(merchants.get(selectedIndex)
				.getPoint_lat());
		double lng = Double.parseDouble(merchants.get(selectedIndex)
				.getPoint_lng());
		LatLng pt = new LatLng(lat, lng);
		infoWindow = new InfoWindow(
				createInfoWindowView(merchants.get(selectedIndex)), pt, -47);
		baiduMap.showInfoWindow(infoWindow);
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(pt));
		baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(14));
	}

	@Override
	protected void onDestroy() {
		// The search and the map view are released before the superclass call. The marker bitmaps
		// are recycled last and must not be used afterwards.
		routeSearch.destroy();
		mapView.onDestroy();
		super.onDestroy();
		// 回收 bitmap 资源
		normalIcon.recycle();
		selectedIcon.recycle();
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// Any failure shows a toast, but only null or ambiguous-address results return here. Other
		// errors still hide the info window and then draw nothing.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(RoutePlanDemo.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null
				|| result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 无结果，或起终点或途经点地址有岐义
			return;
		}
		baiduMap.hideInfoWindow();
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			// Only the first route line is used. The overlay becomes the marker click listener, so
			// once a route is drawn, marker clicks no longer reach onMarkerClick.
			currentRoute = result.getRouteLines().get(0);
			DrivingRouteOverlay overlay = new PlanDrivingOverlay(this, baiduMap);
			routeOverlay = overlay;
			baiduMap.setOnMarkerClickListener(overlay);
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}

	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
		// Same flow as the driving result, with a transit overlay.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(RoutePlanDemo.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null
				|| result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 无结果，或起终点或途经点地址有岐义
			return;
		}
		baiduMap.hideInfoWindow();
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			currentRoute = result.getRouteLines().get(0);
			TransitRouteOverlay overlay = new PlanTransitOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
		// Same flow as the driving result, with a walking overlay.
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			Toast.makeText(RoutePlanDemo.this, "抱歉，未找到结果",
					Toast.LENGTH_SHORT).show();
		}
		if (result == null
				|| result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 无结果，或起终点或途经点地址有岐义
			return;
		}
		baiduMap.hideInfoWindow();
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			stepIndex = -1;
			prevButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			currentRoute = result.getRouteLines().get(0);
			WalkingRouteOverlay overlay = new PlanWalkingOverlay(this, baiduMap);
			baiduMap.setOnMarkerClickListener(overlay);
			routeOverlay = overlay;
			overlay.setData(result.getRouteLines().get(0));
			overlay.addToMap();
			overlay.zoomToSpan();
		}

	}

	@Override
	public void onMapClick(LatLng point) {
		// A tap on empty map closes whichever info window is open.
		baiduMap.hideInfoWindow();
	}

	@Override
	public boolean onMapPoiClick(MapPoi poi) {
		// Returning false leaves POI taps unhandled.
		return false;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Moves the selection flag from the old merchant to the one whose index equals the
		// marker's zIndex. It then redraws all markers, opens that merchant's info window and
		// centres the map on it.
		merchants.get(selectedIndex).setSeclet(false);
		merchants.get(marker.getZIndex()).setSeclet(true);
		refreshMarkers();
		selectedIndex = marker.getZIndex();

		LatLng ll = marker.getPosition();

		infoWindow = new InfoWindow(
				createInfoWindowView(merchants.get(marker.getZIndex())), ll,
				-47);
		baiduMap.showInfoWindow(infoWindow);

		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(marker
				.getPosition()));
		// Returning true marks the click as handled.
		return true;
	}

	private InfoWindow infoWindow;

	@Override
	protected void onPause() {
		// The MapView is given the activity's pause and resume calls.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}
}
