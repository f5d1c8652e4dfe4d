// Stand-in for the Baidu map SDK's BitmapDescriptor: names the drawable resource a marker shows.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
	private final int resourceId;
	private boolean recycled = false;

	BitmapDescriptor(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}

	public void recycle() {
		// This only sets a flag, whereas the Baidu SDK's recycle frees the bitmap.
		recycled = true;
	}

	public boolean isRecycled() {
		return recycled;
	}
}
