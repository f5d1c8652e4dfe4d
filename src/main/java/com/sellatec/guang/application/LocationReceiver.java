/*
 * Handles the location broadcast from Guang_MapService by copying the city and coordinates into
 * the application and SharedPreferences, then unregistering itself and stopping the service, so
 * only the first result is recorded.
 */
package com.sellatec.guang.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.util.SharedPreferencesUtils;
import com.sellatec.guang.baidumap.Guang_MapService;

class LocationReceiver extends BroadcastReceiver{
	final Guang_Application app;
	LocationReceiver(Guang_Application app){
		this.app = app;
	}
	@Override
	public void onReceive(Context context, Intent intent) {
		String dataReceiver = intent.getStringExtra("data");

		// Missing extras default to 0, so an incomplete broadcast records 0.0 instead of failing.
		app.myLongitude = intent.getDoubleExtra("myLongitude", 0);

		app.myLatitude = intent.getDoubleExtra("myLatitude", 0);

		// Coordinates are saved as strings; for example, 39.9 is stored as "39.9".
		SharedPreferencesUtils.setParam(app.getApplicationContext(),
				"latitude", app.myLatitude + "");

		SharedPreferencesUtils.setParam(app.getApplicationContext(),
				"longitude", app.myLongitude + "");

		// A fix without a city keeps the city stored before.
		if (dataReceiver != null) {
			SharedPreferencesUtils.setParam(app.getApplicationContext(),
					"city", dataReceiver);
		}

		LogUtils.e("dataReceiver" + app.locationReceiver);
		// Unregistering makes the receiver one-shot, and stopService then ends the location client
		// through the service's onDestroy.
		context.unregisterReceiver(app.locationReceiver);
		LogUtils.e("dataReceiver" + app.locationReceiver);
		LogUtils.e("city:" + dataReceiver + "myLongitude:"
				+ app.myLongitude + "myLatitude:"
				+ app.myLatitude);
		app.stopService(new Intent(app, Guang_MapService.class));
	}
	
}
