/*
 * Connection callbacks that put the map service instance into the application's mapService field
 * on connect and clear it to null on disconnect.
 */
package com.sellatec.guang.application;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lidroid.xutils.util.LogUtils;
import com.sellatec.guang.baidumap.LocalBinder;

class MapServiceConnection implements ServiceConnection {
	final Guang_Application app;

	MapServiceConnection(Guang_Application app) {
		this.app = app;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		// The cast only works for a binder from the same process, which is what
		// Guang_MapService.onBind returns.
		LocalBinder binder = (LocalBinder) service;
		app.mapService = binder.getService();
		LogUtils.e("onServiceConnected");

	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		app.mapService = null;
		LogUtils.e("onServiceDisconnected");
	}
};
