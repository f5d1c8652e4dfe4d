/*
 * Reads a properties file from the app's assets and copies each entry into a private shared
 * preferences file, skipping keys already stored there. init has to run before any code reads
 * those keys, and it fails hard when the asset cannot be read.
 */
package com.sellatec.guang.config;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * 应用配置: seeds the settings that the app and its libraries read and nothing writes (server
 * addresses, app key, channel) from assets/app_config.properties into the shared preferences
 * file. A setting already stored keeps its value, so a run can point the app elsewhere.
 */
public class AppConfigManager {
	private static final String CONFIG = "app_config.properties";
	private static final String PREFS = "share_date";
	private static final AppConfigManager instance = new AppConfigManager();

	public static AppConfigManager getInstance() {
		return instance;
	}

	public void init(Context context) {
		Properties config = new Properties();
		try {
			// The UTF-8 reader matters: Properties.load on a raw byte stream decodes ISO-8859-1,
			// which would garble Chinese values.
			Reader in = new InputStreamReader(context.getAssets().open(CONFIG), "UTF-8");
			config.load(in);
			in.close();
		} catch (Exception e) {
			throw new IllegalStateException("can't read assets/" + CONFIG, e);
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		for (String key : config.stringPropertyNames()) {
			if (!prefs.contains(key)) {
				editor.putString(key, config.getProperty(key));
			}
		}
		// commit writes synchronously, so the seeded values can be read as soon as init returns.
		editor.commit();
	}
}
