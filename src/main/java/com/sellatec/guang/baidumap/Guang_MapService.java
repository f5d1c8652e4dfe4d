/*
 * Service that gets one location fix and turns it into a city name. onCreate starts the Baidu
 * location client, MapLocationListener passes the first fix to a GeoCoder, and
 * onGetReverseGeoCodeResult broadcasts the city and coordinates under the action
 * guang_map_location. The listener shares the shouldGeocode flag and the geoCoder field with this
 * service, so only one lookup is made per service instance. Same-process clients can reach the
 * instance through the LocalBinder that onBind returns.
 */
package com.sellatec.guang.baidumap;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.lidroid.xutils.util.LogUtils;

public class Guang_MapService extends Service implements
		OnGetGeoCoderResultListener {
	public MapLocationListener locationListener = new MapLocationListener(this);
	LocationClient locationClient;
	boolean isBusy = false;
	/**
	 * Cleared by MapLocationListener after the first lookup request; later fixes are then ignored.
	 */
	boolean shouldGeocode = true;
	Double longitude = null;
	Double latitude = null;
	// 定位。地址语义化
	GeoCoder geoCoder = null;

	public Guang_MapService() {
	}

	private final IBinder binder = new LocalBinder(this);

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.e("onBind");
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		LogUtils.e("onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.e("onCreate");
		// Initialized here, before any fix can reach MapLocationListener and create a GeoCoder.
		SDKInitializer.initialize(getApplicationContext());
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll");
		// Periodic fixes come every 10 minutes (1000 * 60 * 10 = 600000 ms); requestLocation below
		// asks for one at once instead of waiting for the first period.
		option.setScanSpan(1000 * 60 * 10);
		option.setPriority(1);
		option.setAddrType("all");
		locationClient.setLocOption(option);
		locationClient.start();
		locationClient.requestLocation();
	}

	private void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onDestroy() {
		LogUtils.e("onDestroy");
		locationClient.unRegisterLocationListener(locationListener);
		locationClient.stop();
		// 尚未收到定位时 geoCoder 仍为 null
		if (geoCoder != null) {
			geoCoder.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未能找到结果");
		}

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

		if (result == null
				|| result.error != SearchResult.ERRORNO.NO_ERROR) {
			showToast("抱歉，未能找到结果");

		} else {
			Intent intent = new Intent();
			intent.setAction("guang_map_location");
			// The coordinates sent are those of the geocode result, not the raw fix.
			intent.putExtra("data", result.getAddressDetail().city);
			intent.putExtra("myLongitude", result.getLocation().longitude);
			intent.putExtra("myLatitude", result.getLocation().latitude);
			sendBroadcast(intent);
		}
	}
}
