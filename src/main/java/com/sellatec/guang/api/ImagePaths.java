/*
 * Builds the image folder path on external storage once, when the class loads.
 */
package com.sellatec.guang.api;

import android.os.Environment;

public class ImagePaths {
    public final static String IMAGE_DIR = Environment.getExternalStorageDirectory().toString() + "/SellaTec_Guang/IMG/";
}
