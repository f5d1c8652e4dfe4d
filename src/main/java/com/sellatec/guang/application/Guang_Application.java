/*
 * Application subclass that, as the process starts, keeps a static handle to itself, starts the
 * map location service and registers a receiver for that service's location broadcast, then
 * initializes AppConfigManager. The coordinate fields start at 0.0 and are filled in by
 * LocationReceiver when the broadcast arrives.
 */
package com.sellatec.guang.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;

import com.sellatec.guang.baidumap.Guang_MapService;
import com.sellatec.guang.config.AppConfigManager;

public class Guang_Application extends Application {
	Double myLongitude = 0.0;
	Double myLatitude = 0.0;
	private String city = "";

	static Context appContext = null;

	/***
	 * 获取Guang_Application实例 ，单例模式
	 * 
	 * @return Guang_Application
	 */
	public static synchronized Guang_Application getInstance() {
		// Null until onCreate has run; the cast holds because appContext is set from this
		// Application's own getApplicationContext().
		return (Guang_Application) appContext;
	}
	
	Guang_MapService mapService;
	//初始化 service 和 service连接
	public void bindMapService(){
		// The null check means repeat calls start the service only once per process.
		if(serviceConnection==null){
			serviceConnection = new MapServiceConnection(this);
			startMapService();
		}	
	}
	public void startMapService(){
		Intent intent = new Intent(this.getApplicationContext(),
				Guang_MapService.class);
		startService(intent);
	}
	
	
	LocationReceiver locationReceiver = new LocationReceiver(this);
	public void registerLocationReceiver(){
		IntentFilter filter = new IntentFilter();
		filter.addAction("guang_map_location");
		registerReceiver(locationReceiver, filter);
	}
	private ServiceConnection serviceConnection;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = getApplicationContext();
		bindMapService();
		registerLocationReceiver();
		
		// 获取数据类
		AppConfigManager.getInstance().init(getApplicationContext());

	}
}
