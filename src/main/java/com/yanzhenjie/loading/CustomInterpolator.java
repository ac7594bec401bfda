/*
 * Eases progress along a cubic Bézier curve from (0,0) to (1,1) whose x and y both rise
 * monotonically; bisection on the curve parameter finds the point whose x equals the input.
 */
package com.yanzhenjie.loading;

import android.view.animation.Interpolator;

/**
 * <p>先快后慢的三次贝塞尔曲线插值器，控制点 (0.4, 0) 和 (0.2, 1)。</p>
 */
public class CustomInterpolator implements Interpolator {

	private static final float X1 = 0.4f, Y1 = 0f, X2 = 0.2f, Y2 = 1f;

	@Override
	public float getInterpolation(float input) {
		if (input <= 0f) return 0f;
		if (input >= 1f) return 1f;
		// find t with x(t) == input; x(t) grows with t
		float low = 0f, high = 1f, t = input;
		// Twenty halvings shrink the search interval to 2^-20, about 1e-6, which is finer than
		// float steps near 1.
		for (int i = 0; i < 20; i++) {
			t = (low + high) / 2f;
			if (bezier(t, X1, X2) < input) low = t;
			else high = t;
		}
		// The y value at that t is the eased output.
		return bezier(t, Y1, Y2);
	}

	private static float bezier(float t, float p1, float p2) {
		float u = 1f - t;
		return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
	}
}
