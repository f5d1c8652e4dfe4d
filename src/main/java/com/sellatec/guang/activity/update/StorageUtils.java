/*
 * Reports whether external storage is in the MEDIA_MOUNTED state; a read-only mount returns false.
 */
package com.sellatec.guang.activity.update;

import android.os.Environment;

public class StorageUtils {

    public static boolean isMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

}
