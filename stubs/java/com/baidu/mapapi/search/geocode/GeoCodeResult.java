// Stand-in for the Baidu search SDK's GeoCodeResult: an address-to-point answer (only its error
// state is read).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * No getLocation or getAddress here, unlike the SDK's GeoCodeResult.
 */
public class GeoCodeResult extends SearchResult {
}
