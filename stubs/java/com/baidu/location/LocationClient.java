// Stand-in for the Baidu location SDK's LocationClient: a plain location device. It reports the
// position the settings give (Java system properties stub.location.latitude,
// stub.location.longitude, stub.location.city; by default a point in Lanzhou) to the registered
// listeners on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started = false;

	private final Runnable periodicFix = new Runnable() {
		@Override
		public void run() {
			deliver();
			schedule();
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Starts the device: one fix now, then one every scan span when it is 1000 ms or more. */
	public void start() {
		started = true;
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
		schedule();
	}

	public void stop() {
		started = false;
		handler.removeCallbacks(periodicFix);
	}

	public boolean isStarted() {
		return started;
	}

	/** Asks for one fix now; answered only while started. Returns 0 when a fix is on its way. */
	public int requestLocation() {
		// This only ever returns 1 or 0. The Baidu client also returns 2 when no listener is
		// registered and 6 when asked again too soon.
		if (!started) {
			return 1;
		}
		handler.post(new Runnable() {
			@Override
			public void run() {
				deliver();
			}
		});
		return 0;
	}

	private void schedule() {
		handler.removeCallbacks(periodicFix);
		if (started && option != null && option.scanSpan >= 1000) {
			handler.postDelayed(periodicFix, option.scanSpan);
		}
	}

	private void deliver() {
		if (!started) {
			return;
		}
		BDLocation location = currentLocation();
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}

	/** The position the settings give. */
	static BDLocation currentLocation() {
		double latitude = Double.parseDouble(System.getProperty("stub.location.latitude", "36.0611"));
		double longitude = Double.parseDouble(System.getProperty("stub.location.longitude", "103.8343"));
		String city = System.getProperty("stub.location.city", "兰州市");
		return new BDLocation(latitude, longitude, city);
	}
}
