/*
 * Writes a bitmap as a JPEG cache file, lowering the quality in steps of 10 until the encoded size
 * passes the 50 KB check or the quality reaches 0. getCacheFile chooses the shared storage
 * directory when external storage is mounted, and the app cache directory otherwise. The file name
 * acts as a cache key, because an existing file is returned without encoding again.
 */
package com.sellatec.guang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.lidroid.xutils.util.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 图像文件保存
 */
public class ImageFileSaver {

	public static File saveCompressedBitmap(Bitmap background, String fName,
			Context context) {
		File file = getCacheFile(fName, context);
		// An existing path is returned unchanged, even when it is a directory.
		if (file.exists() || file.isDirectory()) {
			return file;
		}
		try {
			FileOutputStream fileOutputStream = new FileOutputStream(file);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			int options = 100;
			background.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
			// 循环判断如果压缩后图片是否大于50kb,大于继续压缩（质量最低为0）
			LogUtils.d("图片压缩前大小："+byteArrayOutputStream.toByteArray().length/1024+"kb");	
			// Integer division sets the threshold: 51,199 bytes gives 49 and stops the loop. The
			// quality runs 100, 90, … 0, so there are at most 11 encodings.
			while (byteArrayOutputStream.toByteArray().length / 1024 > 50 && options > 0) {	
				options -= 10;//每次都减少10
				byteArrayOutputStream.reset();//重置byteArrayOutputStream即清空byteArrayOutputStream
				background.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);//这里压缩options%，把压缩后的数据存放到byteArrayOutputStream中		
				LogUtils.d("质量压缩到原来的"+options+"%时大小为："+byteArrayOutputStream.toByteArray().length/1024+"kb");
			}
			LogUtils.d("图片压缩后大小："+byteArrayOutputStream.toByteArray().length/1024+"kb");
			byteArrayOutputStream.writeTo(fileOutputStream);
			byteArrayOutputStream.flush();
			byteArrayOutputStream.close();
			fileOutputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
			// The File is still returned after deletion, so callers should check exists() before
			// using it.
			file.delete();
		}
		return file;
	}

	public static File getCacheFile(String fName, Context context) {
		File file = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			FileUtils.ensureDirectory(FileUtils.storageDir);
			file = new File(FileUtils.storageDir, fName);
		} else {
			file = new File(context.getCacheDir(), fName);
		}
		return file;
	}
}
