/*
 * Camera barcode scanner activity. onCreate builds the scanner and the preview surface, onResume
 * opens the camera and onPause releases it. The preview starts from whichever of onResume and
 * surfaceCreated happens second, because each checks the other's readiness through camera and
 * surfaceReady. Each preview frame goes to ZBar, and the first non-empty result ends the activity.
 */
package com.sellatec.guang.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import net.sourceforge.zbar.Config;
import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.ImageScanner;
import net.sourceforge.zbar.Symbol;

import java.io.IOException;

/**
 * 用摄像头扫二维码/条码。扫到后以 RESULT_OK 返回 "SCAN_RESULT"；
 * 摄像头不可用时以 RESULT_CANCELED 返回 "ERROR_INFO"。
 */
public class ZBarScannerActivityOld extends Activity implements Camera.PreviewCallback, SurfaceHolder.Callback {

	private Camera camera;
	private ImageScanner scanner;
	private SurfaceHolder holder;
	private boolean surfaceReady = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no camera the activity finishes here without building the scanner; the isFinishing
		// check in onResume then keeps it from opening a camera.
		if (Camera.getNumberOfCameras() == 0) {
			cancelRequest();
			return;
		}
		scanner = new ImageScanner();
		scanner.setConfig(0, Config.X_DENSITY, 3);
		scanner.setConfig(0, Config.Y_DENSITY, 3);

		SurfaceView preview = new SurfaceView(this);
		holder = preview.getHolder();
		holder.addCallback(this);
		setContentView(preview);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isFinishing()) {
			return;
		}
		try {
			camera = Camera.open();
		} catch (RuntimeException e) {
			camera = null;
		}
		if (camera == null) {
			cancelRequest();
			return;
		}
		if (surfaceReady) {
			startPreview();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (camera != null) {
			// The callback is cleared before stopPreview and release, so no frame reaches
			// onPreviewFrame after the camera is released.
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}

	private void startPreview() {
		try {
			Camera.Parameters parameters = camera.getParameters();
			// Continuous focus is set only when the device lists it, since setParameters rejects
			// unsupported values.
			if (parameters.getSupportedFocusModes() != null
					&& parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				camera.setParameters(parameters);
			}
			// Rotates only the on-screen preview by 90 degrees; the frame data passed to
			// onPreviewFrame keeps the sensor orientation.
			camera.setDisplayOrientation(90);
			camera.setPreviewDisplay(holder);
			camera.setPreviewCallback(this);
			camera.startPreview();
		} catch (IOException e) {
			cancelRequest();
		}
	}

	/**
	 * 预览帧的前 宽x高 个字节是灰度（Y800），交给扫描器
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		Image barcode = new Image(size.width, size.height, "Y800");
		barcode.setData(data);
		if (scanner.scanImage(barcode) != 0) {
			for (Symbol symbol : scanner.getResults()) {
				String text = symbol.getData();
				if (!TextUtils.isEmpty(text)) {
					// Clearing the callback stops further frames, so only one result is delivered
					// before finish takes effect.
					camera.setPreviewCallback(null);
					Intent result = new Intent();
					result.putExtra("SCAN_RESULT", text);
					setResult(RESULT_OK, result);
					finish();
					return;
				}
			}
		}
	}

	private void cancelRequest() {
		Intent result = new Intent();
		result.putExtra("ERROR_INFO", "摄像头不可用");
		setResult(RESULT_CANCELED, result);
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceReady = true;
		if (camera != null) {
			startPreview();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceReady = false;
	}
}
