/*
 * Receives fixes from the location client and, for the first non-null fix only, starts a reverse
 * geocode whose result goes back to Guang_MapService.
 */
package com.sellatec.guang.baidumap;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

public class MapLocationListener implements BDLocationListener{
	final Guang_MapService service;
	public MapLocationListener(Guang_MapService service){
		this.service = service;
	}
	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			if(service.shouldGeocode){
				service.geoCoder = GeoCoder.newInstance();
				// The service is registered as the result listener, so the lookup ends in its
				// onGetReverseGeoCodeResult.
				service.geoCoder.setOnGetGeoCodeResultListener(service);
						 // 根据提供的经纬度进行反地理编码
				service.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
						.location(new LatLng(
								location.getLatitude(),
								location.getLongitude())));
				// Cleared after the request so the periodic fixes that follow create no further
				// GeoCoder or lookup.
				service.shouldGeocode = false;
			}
			
		}
		
	}

	@Override
	public void onReceivePoi(BDLocation location) {
		
	}

}
