/*
 * Collects static bitmap helpers. Create2DCode and toRoundCorner draw their bitmaps here; the
 * other methods pass straight through to PromptUtil, ActUtil and WalletCaptureActivity.
 */
package com.ih.paywallet.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ih.paywallet.act.WalletCaptureActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Image helpers of the wallet: sizes, QR codes, decoding and rounded corners.
 */
public class ImageUtil {

	/** Side of a QR code made by Create2DCode, in dp. */
	private static final int QR_SIZE_DP = 240;

	public static int dip2px(Context context, float dipValue) {
		return PromptUtil.dip2px(context, dipValue);
	}

	/**
	 * A QR code of the text (UTF-8), black on white.
	 */
	public static Bitmap Create2DCode(Context context, String str) throws WriterException {
		// The QR side in pixels depends on screen density, e.g. 240 dp is 480 px at density 2.
		int size = dip2px(context, QR_SIZE_DP);
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		// UTF-8 lets non-ASCII text, such as Chinese, encode correctly.
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		BitMatrix matrix = new QRCodeWriter().encode(str, BarcodeFormat.QR_CODE, size, size, hints);
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		// Pixels are row-major, so (x, y) maps to y * width + x. A set module becomes black and a
		// clear one white.
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	public static int readPictureDegree(String path) {
		return ActUtil.readPictureDegree(path);
	}

	public static Bitmap getPicFromBytes(byte[] bytes, BitmapFactory.Options opts) {
		return WalletCaptureActivity.getPicFromBytes(bytes, opts);
	}

	public static byte[] readStream(InputStream inStream) throws IOException {
		return WalletCaptureActivity.readStream(inStream);
	}

	/**
	 * A copy of the bitmap with its corners rounded to the given radius in pixels.
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		// ARGB_8888 keeps an alpha channel, so the cut-off corners come out transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// The rounded rectangle is drawn first as a mask.
		canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
		// With SRC_IN, the source bitmap is kept only where the mask is opaque, so everything
		// outside the rounded corners is dropped.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
