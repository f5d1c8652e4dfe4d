/*
 * Writes a bitmap as a PNG file named after an id, then adds it to the system image gallery and
 * asks the media scanner to scan the path. saveBitmap builds the path and saveBitmapToFile writes
 * the file. insertImageAndNotify runs after the write in every case, because write exceptions are
 * only printed.
 */
package com.sellatec.guang.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.lidroid.xutils.util.ToastUtils;
import com.sellatec.guang.api.ImagePaths;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图像本地化保存工具
 */
public class BitmapSaver {

    public static void saveBitmap(Activity activity, Bitmap bitmap, long id) {
        // For an id of 42 the path is IMAGE_DIR followed by "42.png".
        String bitmapPath = ImagePaths.IMAGE_DIR + id + ".png";
        saveBitmapToFile(activity, bitmap, bitmapPath);
    }

    private static void saveBitmapToFile(Activity activity, Bitmap bitmap, String bitmapPath) {
        FileOutputStream outputStream;
        try {
            FileUtils.ensureDirectory(FileUtils.storageDir);
            outputStream = new FileOutputStream(bitmapPath);
            if (outputStream != null) {
                // PNG is lossless, so Android ignores the quality value 90 here.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        insertImageAndNotify(activity, bitmap, bitmapPath);
    }

    private static void insertImageAndNotify(Activity activity, Bitmap bitmap, String bitmapPath) {
        // The gallery copy is inserted only when external storage is mounted; otherwise the user
        // gets a toast.
        if (StorageUtils.isExternalStorageMounted()) {
            try {
                // Stores a copy of the bitmap in MediaStore, with the file path as its title and
                // an empty description.
                MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, bitmapPath, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.displayTextShort(activity, "保存失败!请插入存储卡!");
        }
        // Sent whether or not storage is mounted, so the media scanner scans the saved file.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + bitmapPath));
        activity.sendBroadcast(intent);
    }

}
