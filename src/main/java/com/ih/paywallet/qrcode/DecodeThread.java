/*
 * Runs a Looper thread whose handler decodes frames for WalletCaptureActivity. Callers start the
 * thread, then call getHandler, which blocks until run has built the handler.
 */
package com.ih.paywallet.qrcode;

import android.os.Handler;
import android.os.Looper;

import com.ih.paywallet.act.WalletCaptureActivity;

import java.util.concurrent.CountDownLatch;

/**
 * The thread that decodes preview frames: its looper runs a DecodeHandler, which quits on
 * R.id.quit.
 */
public final class DecodeThread extends Thread {

	private final WalletCaptureActivity activity;
	/**
	 * Counted down once the handler exists, which also makes the handler field visible to the
	 * thread that waits.
	 */
	private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
	private Handler handler;

	public DecodeThread(WalletCaptureActivity activity) {
		this.activity = activity;
	}

	/** Waits until the thread has made its handler. */
	public Handler getHandler() {
		try {
			// If the wait is interrupted, the current handler is returned, which is still null
			// when run hasn't reached it.
			handlerInitLatch.await();
		} catch (InterruptedException e) {
			// continue
		}
		return handler;
	}

	@Override
	public void run() {
		// The looper must be prepared before the handler is made on this thread; loop then blocks
		// until the handler quits it.
		Looper.prepare();
		handler = new DecodeHandler(activity);
		handlerInitLatch.countDown();
		Looper.loop();
	}
}
