// Stand-in for the Baidu map SDK's BaiduMap: no map is rendered; it keeps the overlays, the shown
// info window (its view is put on the MapView) and the centre/zoom, and hands clicks to the
// registered listeners (tests simulate them with the perform* methods).
package com.baidu.mapapi.map;

import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {
	public interface OnMapClickListener {
		void onMapClick(LatLng point);

		boolean onMapPoiClick(MapPoi poi);
	}

	public interface OnMapLongClickListener {
		void onMapLongClick(LatLng point);
	}

	public interface OnMarkerClickListener {
		boolean onMarkerClick(Marker marker);
	}

	private final MapView mapView;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private InfoWindow infoWindow;
	private MapStatus mapStatus = new MapStatus(new LatLng(0, 0), 12);
	private OnMapClickListener mapClickListener;
	private OnMapLongClickListener mapLongClickListener;
	private OnMarkerClickListener markerClickListener;

	BaiduMap(MapView mapView) {
		this.mapView = mapView;
	}

	public void setOnMapClickListener(OnMapClickListener listener) {
		mapClickListener = listener;
	}

	public void setOnMapLongClickListener(OnMapLongClickListener listener) {
		mapLongClickListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerClickListener = listener;
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.createOverlay();
		overlay.map = this;
		overlays.add(overlay);
		return overlay;
	}

	void removeOverlay(Overlay overlay) {
		overlays.remove(overlay);
		overlay.map = null;
	}

	/** Takes every overlay and the info window off the map. */
	public void clear() {
		for (Overlay overlay : overlays) {
			overlay.map = null;
		}
		overlays.clear();
		hideInfoWindow();
	}

	public List<Overlay> getOverlays() {
		return Collections.unmodifiableList(new ArrayList<Overlay>(overlays));
	}

	public void setMapStatus(MapStatusUpdate update) {
		mapStatus = update.applyTo(mapStatus);
	}

	public void animateMapStatus(MapStatusUpdate update) {
		// The change is applied at once here, whereas the Baidu map animates towards it.
		setMapStatus(update);
	}

	public MapStatus getMapStatus() {
		return mapStatus;
	}

	/** Shows one info window at a time; its view is laid over the MapView. */
	public void showInfoWindow(InfoWindow window) {
		hideInfoWindow();
		infoWindow = window;
		View view = window.getView();
		if (mapView != null && view != null) {
			if (view.getParent() instanceof ViewGroup) {
				((ViewGroup) view.getParent()).removeView(view);
			}
			// The view is centred on the MapView whatever the window's position and y offset. The
			// Baidu map instead draws it at that point, raised by the offset.
			mapView.showPopup(view);
		}
	}

	public void hideInfoWindow() {
		if (infoWindow != null && mapView != null && infoWindow.getView() != null) {
			mapView.removeView(infoWindow.getView());
		}
		infoWindow = null;
	}

	public InfoWindow getInfoWindow() {
		return infoWindow;
	}

	public void performMapClick(LatLng point) {
		if (mapClickListener != null) {
			mapClickListener.onMapClick(point);
		}
	}

	public boolean performMapPoiClick(MapPoi poi) {
		return mapClickListener != null && mapClickListener.onMapPoiClick(poi);
	}

	public void performMapLongClick(LatLng point) {
		if (mapLongClickListener != null) {
			mapLongClickListener.onMapLongClick(point);
		}
	}

	public boolean performMarkerClick(Marker marker) {
		return markerClickListener != null && markerClickListener.onMarkerClick(marker);
	}
}
