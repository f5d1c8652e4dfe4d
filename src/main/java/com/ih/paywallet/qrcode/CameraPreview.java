/*
 * Hosts a SurfaceView that shows a camera preview and drives the camera through the surface's
 * lifecycle. The owner hands in the camera with setCamera and the two callbacks at construction.
 * surfaceChanged restarts the preview with the frame callback and starts focusing, and
 * surfaceDestroyed stops it. The camera is never opened or released here, so its owner must do
 * both.
 */
package com.ih.paywallet.qrcode;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.PreviewCallback;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * The camera's live picture. Once its surface exists and a camera is set, the preview runs, each
 * frame goes to the preview callback and focusing starts with the auto-focus callback.
 * hideSurfaceView lets the surface go (the preview stops with it); showSurfaceView brings it back.
 */
public class CameraPreview extends ViewGroup implements SurfaceHolder.Callback {

	private static final String TAG = "CameraPreview";

	private final SurfaceView mSurfaceView;
	private final PreviewCallback mPreviewCallback;
	private final AutoFocusCallback mAutoFocusCallback;
	/**
	 * Left null until setCamera; every surface callback does nothing with the camera while it is
	 * null.
	 */
	private Camera mCamera;

	public CameraPreview(Context context, PreviewCallback previewCallback, AutoFocusCallback autoFocusCb) {
		super(context);
		mPreviewCallback = previewCallback;
		mAutoFocusCallback = autoFocusCb;
		mSurfaceView = new SurfaceView(context);
		addView(mSurfaceView);
		mSurfaceView.getHolder().addCallback(this);
	}

	public void setCamera(Camera camera) {
		mCamera = camera;
	}

	public void showSurfaceView() {
		mSurfaceView.setVisibility(VISIBLE);
	}

	public void hideSurfaceView() {
		mSurfaceView.setVisibility(INVISIBLE);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Takes an exact size from the parent and otherwise falls back to the suggested minimum;
		// the surface is then measured to exactly that size.
		int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		setMeasuredDimension(width, height);
		measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The surface always fills the whole group, in the group's own coordinates.
		mSurfaceView.layout(0, 0, r - l, b - t);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			if (mCamera != null) {
				// Only attaches the display. The preview itself starts in surfaceChanged, which
				// follows creation.
				mCamera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			Log.e(TAG, "setPreviewDisplay failed", e);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (mCamera == null || holder.getSurface() == null) {
			return;
		}
		// The preview is stopped before the orientation, display and callback are changed, then
		// started again.
		mCamera.stopPreview();
		try {
			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
				// Turns the picture 90 degrees in portrait, because the camera's picture is
				// landscape; landscape keeps the current orientation.
				mCamera.setDisplayOrientation(90);
			}
			mCamera.setPreviewDisplay(holder);
			mCamera.setPreviewCallback(mPreviewCallback);
			mCamera.startPreview();
			// Focusing starts again every time the surface changes, once the preview is running.
			mCamera.autoFocus(mAutoFocusCallback);
		} catch (Exception e) {
			Log.e(TAG, "starting the preview failed", e);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
		}
	}
}
