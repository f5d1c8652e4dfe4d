package com.ih.paywallet.qrcode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletCaptureActivity;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

/**
 * Handles messages on the decode thread's looper. A decode message carries one preview frame in
 * obj, with width in arg1 and height in arg2.
 */
final class DecodeHandler extends Handler {

  private static final String TAG = DecodeHandler.class.getSimpleName();
  private ImageScanner mScanner;
  private final WalletCaptureActivity activity;

  DecodeHandler(WalletCaptureActivity activity) {
    this.activity = activity;
    mScanner = activity.getScanner();
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == R.id.decode) {
      decode((byte[]) message.obj, message.arg1, message.arg2);
    } else if (message.what == R.id.quit) {
      // Stops this thread's looper, so no later messages are handled.
      Looper.myLooper().quit();
    }
  }

  /**
   * Scans a Y800 preview frame and reports the data of the last symbol found,
   * or a failure, to the activity's handler.
   *
   * @param data   The preview frame.
   * @param width  The width of the preview frame.
   * @param height The height of the preview frame.
   */
  private void decode(byte[] data, int width, int height) {
      // Y800 is a single 8-bit luminance plane, so data needs at least width*height bytes, e.g.
      // 640x480 gives 307200.
      Image barcode = new Image(width, height, "Y800");
      barcode.setData(data);
      int result = mScanner.scanImage(barcode);
      // 0 means no symbol was found in this frame.
      if (result != 0) {
          Log.d("totp", "scanner success");
          String resultStr = "";
          // Each pass overwrites resultStr, so only the last symbol's data is sent when a frame
          // holds several.
          for (Symbol sym : mScanner.getResults()) {
        	  resultStr = sym.getData();
		}
          Message message = Message.obtain(activity.getHandler(), R.id.decode_succeeded, resultStr);
          message.sendToTarget();
      } else {
          Message message = Message.obtain(activity.getHandler(), R.id.decode_failed);
          message.sendToTarget();
      }

  }
  
}
