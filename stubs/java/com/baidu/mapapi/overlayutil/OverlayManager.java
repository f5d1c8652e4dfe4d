// Stand-in for the Baidu map SDK's overlayutil OverlayManager: puts a group of overlays on the
// stand-in map, takes them off again, centres the map on them, and takes the clicks on its own
// markers.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
	protected final BaiduMap baiduMap;
	private final List<Overlay> overlays = new ArrayList<Overlay>();

	public OverlayManager(BaiduMap baiduMap) {
		this.baiduMap = baiduMap;
	}

	/** The overlays this manager puts on the map. */
	public abstract List<OverlayOptions> getOverlayOptions();

	public void addToMap() {
		if (baiduMap == null) {
			return;
		}
		removeFromMap();
		List<OverlayOptions> options = getOverlayOptions();
		if (options != null) {
			for (OverlayOptions option : options) {
				overlays.add(baiduMap.addOverlay(option));
			}
		}
	}

	public void removeFromMap() {
		for (Overlay overlay : overlays) {
			overlay.remove();
		}
		overlays.clear();
	}

	/** Centres the map on this manager's markers and zooms so that all of them fit. */
	public void zoomToSpan() {
		if (baiduMap == null) {
			return;
		}
		double minLat = Double.MAX_VALUE, maxLat = -Double.MAX_VALUE;
		double minLng = Double.MAX_VALUE, maxLng = -Double.MAX_VALUE;
		int count = 0;
		for (Overlay overlay : overlays) {
			if (overlay instanceof Marker && ((Marker) overlay).getPosition() != null) {
				LatLng p = ((Marker) overlay).getPosition();
				minLat = Math.min(minLat, p.latitude);
				maxLat = Math.max(maxLat, p.latitude);
				minLng = Math.min(minLng, p.longitude);
				maxLng = Math.max(maxLng, p.longitude);
				count++;
			}
		}
		if (count == 0) {
			return;
		}
		LatLng centre = new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2);
		double span = Math.max(maxLat - minLat, maxLng - minLng);
		// The zoom is floor(log2(360 / span)), kept within 3 to 19; for example, a span of 0.5
		// degrees gives 360 / 0.5 = 720, log2 of about 9.49, so zoom 9. The Baidu overlayutil
		// instead fits the map to a LatLngBounds of the markers through newLatLngBounds.
		float zoom = span <= 0 ? baiduMap.getMapStatus().zoom
				: (float) Math.max(3, Math.min(19, Math.floor(Math.log(360 / span) / Math.log(2))));
		baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(centre, zoom));
	}

	/** A click on one of this manager's markers is taken; others are left alone. */
	@Override
	public boolean onMarkerClick(Marker marker) {
		return overlays.contains(marker);
	}

	/** Start and terminal markers of a route, with the given icons (null: the plain marker). */
	static List<OverlayOptions> routeOptions(RouteLine<?> line, BitmapDescriptor startIcon,
			BitmapDescriptor terminalIcon) {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (line == null) {
			return options;
		}
		if (line.getStarting() != null) {
			options.add(new MarkerOptions().position(line.getStarting().getLocation())
					.icon(startIcon).zIndex(10));
		}
		if (line.getTerminal() != null) {
			options.add(new MarkerOptions().position(line.getTerminal().getLocation())
					.icon(terminalIcon).zIndex(10));
		}
		return options;
	}

	/** Icon of the start marker; null gives the plain marker. */
	public BitmapDescriptor getStartMarker() {
		return null;
	}

	/** Icon of the terminal marker; null gives the plain marker. */
	public BitmapDescriptor getTerminalMarker() {
		return null;
	}
}
