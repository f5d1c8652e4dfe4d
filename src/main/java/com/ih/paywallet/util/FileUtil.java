/*
 * Keeps bitmaps as PNG files in the cache folder that ImageFileSaver.getCacheFile resolves.
 */
package com.ih.paywallet.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.ih.impl.util.LogUtil;
import com.sellatec.guang.util.ImageFileSaver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files of the wallet, kept where the app keeps its own (ImageFileSaver.getCacheFile).
 */
public class FileUtil {

	/**
	 * Saves the bitmap as PNG under name + ".png", replacing an earlier file of that name.
	 */
	public static void saveBitmap(Bitmap bitmap, String name, Context context) {
		try {
			// FileOutputStream truncates an existing file, so an earlier image of that name is
			// replaced.
			FileOutputStream out = new FileOutputStream(getFile(name + ".png", context));
			// PNG is lossless, so the quality 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
			out.close();
		} catch (IOException e) {
			// Failures are only logged, so callers get no signal that the save failed.
			LogUtil.ePrint(e);
		}
	}

	public static File getFile(String fileName, Context context) {
		return ImageFileSaver.getCacheFile(fileName, context);
	}
}
