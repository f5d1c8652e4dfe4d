package com.sellatec.guang.util;

import android.os.Environment;

/**
 * 外部存储工具库
 */
public class StorageUtils {

	/**
	 * Check whether external storage available or not
	 * 
	 * @return True when storage is mounted else false
	 */
	public static boolean isExternalStorageMounted() {
		// A read-only mount counts as unavailable because it is not MEDIA_MOUNTED.
		return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
	}
}
