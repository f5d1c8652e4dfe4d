/*
 * Shows long or short toasts either directly on the calling thread or by posting them to a given
 * Handler.
 */
package com.lidroid.xutils.util;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ToastUtils {

    public static void displayTextLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Posting lets a background thread request a toast, as long as the handler belongs to a thread
     * with a looper, such as the main thread.
     */
    public static void displayTextLong2Handler(final Context context,
                                               final String msg, Handler handler) {
        // The toast appears only when the handler's thread runs this Runnable, after this method
        // has already returned.
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayTextLong(context, msg);
            }
        });

    }

    public static void displayTextShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void displayTextShort2Handler(final Context context,
                                                final String msg, Handler handler) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                displayTextShort(context, msg);
            }
        });
    }

}
