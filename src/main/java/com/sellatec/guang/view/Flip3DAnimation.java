package com.sellatec.guang.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Rotates about the X axis through (centerX, centerY) while sliding Y from fromY to 0 and changing
 * depth along Z.
 */
public class Flip3DAnimation extends Animation {
	private final float fromDegrees;
	private final float toDegrees;
	private final float centerX;
	private final float centerY;
	private final float fromY;

	private final float depth;
	private final boolean reverse;
	private Camera camera;

	/**
	 * Creates a new 3D flip animation. 动画创建器
	 * 
	 * @param fromDegrees
	 *            The start angle of the 3D rotation 动画开始时的角度
	 * 
	 * @param toDegrees
	 *            The end angle of the 3D rotation 动画结束时的角度
	 * 
	 * @param centerX
	 *            旋转中心的X坐标
	 * @param centerY
	 *            旋转中心的Y坐标
	 * @param fromY
	 *            起始的Y轴平移量
	 * 
	 * @param depth
	 *            深度
	 * @param reverse
	 *            深度变化是否反向
	 * */
	public Flip3DAnimation(float fromY, float fromDegrees, float toDegrees,
			float centerX, float centerY, float depth, boolean reverse) {
		this.fromY = fromY;
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.centerX = centerX;
		this.centerY = centerY;
		this.depth = depth;
		this.reverse = reverse;
	}

	@Override
	public void initialize(int width, int height, int parentWidth,
			int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera is created here, so applyTransformation depends on initialize having run
		// first.
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		final float degrees = fromDegrees
				+ ((toDegrees - fromDegrees) * interpolatedTime);
		final float y = fromY + ((0 - fromY) * interpolatedTime);
		final float centerX = this.centerX;
		final float centerY = this.centerY;
		final Camera camera = this.camera;

		final Matrix matrix = t.getMatrix();

		// save and restore keep each frame's translate and rotate from piling up on the camera.
		camera.save();
		// With reverse, depth grows from 0 to depth. Otherwise it shrinks from depth to 0.
		if (reverse) {
			camera.translate(0.0f, y, depth * interpolatedTime);
		} else {
			camera.translate(0.0f, y, depth * (1.0f - interpolatedTime));
		}
		camera.rotateX(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		// Moves the pivot to the centre: shift the centre to the origin, transform, then shift
		// back.
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
