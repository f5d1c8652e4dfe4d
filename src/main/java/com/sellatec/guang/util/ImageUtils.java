/*
 * Bitmap helpers: a two-pass decode that picks a power-of-two sample size from the file's bounds,
 * and a grayscale copy drawn through a zero-saturation colour matrix.
 */
package com.sellatec.guang.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 图片解码与处理
 */
public class ImageUtils {

	/**
	 * 按不小于 reqWidth x reqHeight 的最大缩小倍数（2 的幂）解码图片文件，省内存。
	 * 文件无法解码时返回 null。
	 */
	public static Bitmap decodeScaledBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sampleSize = 1;
		// The size doubles while the halved image still covers the request: 4000x3000 asked for
		// 1000x700 goes 1, 2, 4, stops at 4, and decodes at 1000x750.
		while (options.outWidth / (sampleSize * 2) >= reqWidth
				&& options.outHeight / (sampleSize * 2) >= reqHeight) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, options);
	}

	/**
	 * 返回图片的灰度副本
	 */
	public static Bitmap toGrayscale(Bitmap source) {
		Bitmap gray = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(gray);
		ColorMatrix matrix = new ColorMatrix();
		matrix.setSaturation(0);
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(matrix));
		// The source is only read; the result is a new ARGB_8888 bitmap of the same size.
		canvas.drawBitmap(source, 0, 0, paint);
		return gray;
	}
}
