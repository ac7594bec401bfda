/*
 * Serves as the base for loading animations. The constructor sizes the renderer 56 dp square and
 * builds a linear ValueAnimator from 0 to 1 that restarts every 1333 ms and repeats without end.
 * Each frame's value goes to computeRender, where subclasses compute that frame's state; draw then
 * paints it within renderBounds. Start, repeat and end events reach listeners added through
 * addRenderListener.
 */
package com.yanzhenjie.loading;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.view.animation.LinearInterpolator;

/**
 * <p>加载动画的渲染器：一个无限重复的 ValueAnimator 把每一帧的进度（0 到 1）交给 computeRender，
 * draw 在 renderBounds 里画出当前帧。</p>
 */
public abstract class LoadingRenderer {

	private static final long ANIMATION_DURATION = 1333;
	private static final float DEFAULT_SIZE = 56f;

	/**
	 * 默认宽高。
	 */
	protected float width;
	protected float height;

	/**
	 * 当前绘制区域。
	 */
	protected final Rect renderBounds = new Rect();

	private final ValueAnimator renderAnimator;

	public LoadingRenderer(Context context) {
		width = Dimens.dp(context, DEFAULT_SIZE);
		height = Dimens.dp(context, DEFAULT_SIZE);
		renderAnimator = ValueAnimator.ofFloat(0f, 1f);
		// RESTART jumps back to 0 at each cycle instead of reversing, so progress always climbs
		// from 0 to 1.
		renderAnimator.setRepeatCount(ValueAnimator.INFINITE);
		renderAnimator.setRepeatMode(ValueAnimator.RESTART);
		renderAnimator.setDuration(ANIMATION_DURATION);
		// A linear interpolator keeps progress proportional to elapsed time; any easing is left to
		// computeRender.
		renderAnimator.setInterpolator(new LinearInterpolator());
		renderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				computeRender((float) animation.getAnimatedValue());
			}
		});
	}

	/**
	 * 计算进度为 progress（0 到 1）时的一帧。
	 */
	protected abstract void computeRender(float progress);

	/**
	 * 在 renderBounds 里画当前帧。
	 */
	protected abstract void draw(Canvas canvas);

	protected abstract void setAlpha(int alpha);

	protected abstract void setColorFilter(ColorFilter colorFilter);

	/**
	 * 动画停止后回到初始状态。
	 */
	protected abstract void onReset();

	/**
	 * 监听动画的开始、重复和结束。
	 */
	protected void addRenderListener(Animator.AnimatorListener animatorListener) {
		// Because the repeat count is infinite, these listeners receive a repeat callback every
		// 1333 ms.
		renderAnimator.addListener(animatorListener);
	}
}
