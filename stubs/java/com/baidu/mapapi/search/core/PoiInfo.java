// Stand-in for the Baidu search SDK's PoiInfo: a named point found by a search.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Only name and location here; the SDK's PoiInfo also has address, uid and city.
 */
public class PoiInfo {
	public String name;
	public LatLng location;
}
