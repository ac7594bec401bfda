/*
 * Keeps the arc continuous across animator cycles: a start resets the rotation step to 0; each
 * repeat saves offsets, then advances the step through 0 to 4.
 */
package com.yanzhenjie.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * <p>每次重复时保存圆弧的位置并转到下一段旋转，让下一圈接着上一圈画。</p>
 */
class LoadingAnimatorListener extends AnimatorListenerAdapter {

	private final LoadingDrawable drawable;

	LoadingAnimatorListener(LoadingDrawable drawable) {
		this.drawable = drawable;
	}

	@Override
	public void onAnimationStart(Animator animation) {
		drawable.rotationOffset = 0;
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
		// Saving must come before advancing, so the saved offsets belong to the cycle that just
		// ended.
		drawable.saveOffsets();
		drawable.rotationOffset = (drawable.rotationOffset + 1) % 5;
	}
}
