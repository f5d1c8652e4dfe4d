// Stand-in for the Baidu search SDK's GeoCoder: a plain geocoding service. A reverse lookup
// answers, on the main thread, an address text made from the coordinates in the city the setting
// stub.location.city names (default 兰州市), with one point of interest at that place.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * No forward geocode method here, unlike the SDK's GeoCoder, so this stub never calls
 * onGetGeoCodeResult.
 */
public class GeoCoder {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetGeoCoderResultListener listener;
	private boolean destroyed = false;

	private GeoCoder() {
	}

	public static GeoCoder newInstance() {
		return new GeoCoder();
	}

	public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
		this.listener = listener;
	}

	public boolean reverseGeoCode(ReverseGeoCodeOption option) {
		if (destroyed || option == null) {
			return false;
		}
		final ReverseGeoCodeResult result;
		if (option.location == null) {
			result = new ReverseGeoCodeResult(null, null, null, null);
			result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
		} else {
			ReverseGeoCodeResult.AddressComponent detail = new ReverseGeoCodeResult.AddressComponent();
			detail.city = System.getProperty("stub.location.city", "兰州市");
			String address = detail.city + String.format(Locale.US, " (%.5f, %.5f)",
					option.location.latitude, option.location.longitude);
			PoiInfo poi = new PoiInfo();
			poi.name = address;
			poi.location = option.location;
			List<PoiInfo> pois = new ArrayList<PoiInfo>();
			pois.add(poi);
			result = new ReverseGeoCodeResult(option.location, address, detail, pois);
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (!destroyed && listener != null) {
					listener.onGetReverseGeoCodeResult(result);
				}
			}
		});
		return true;
	}

	public void destroy() {
		destroyed = true;
		listener = null;
	}
}
