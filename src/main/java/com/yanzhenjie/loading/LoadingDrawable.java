/*
 * Renders a loading spinner of three open arcs in one box, all starting at startAngle with their
 * own sweeps and colours, under a canvas rotation. For progress from 0 to 1, computeRender first
 * extends the end angle by up to 288 degrees, then pulls the start angle after it, resizing the
 * arcs as it goes. draw paints every arc whose sweep is not zero. Angles carry over between calls,
 * so onReset clears them.
 */
package com.yanzhenjie.loading;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * <p>三段圆弧的旋转加载动画。</p>
 */
public class LoadingDrawable extends LoadingRenderer {

	private static final Interpolator linearInterpolator = new LinearInterpolator();
	private static final Interpolator customInterpolator = new CustomInterpolator();
	private static final Interpolator accelerateInterpolator = new AccelerateInterpolator();
	private static final Interpolator decelerateInterpolator = new DecelerateInterpolator();

	private static final float[] arcFactors = { 1f, 0.875f, 0.625f };
	private static final int[] colors = new int[] { Color.parseColor(""), Color.parseColor(""),
			Color.parseColor("") };

	float startAngle;
	float endAngle;

	float rotationOffset;

	private float lastStartAngle;
	private float lastEndAngle;

	private int[] currentColors;

	private float[] arcLengths;

	private float strokeWidth;
	private float arcRadius;

	private float rotation;
	private float inset;

	private final Paint paint = new Paint();
	private final RectF bounds = new RectF();

	private final Animator.AnimatorListener animatorListener = new LoadingAnimatorListener(this);

	/**
	 * 构造方法
	 */
	public LoadingDrawable(Context context) {
		super(context);
		initDimensions(context);
		initPaint();
		addRenderListener(animatorListener);
	}

	private void computeInset(float width, float height) {
		// Centres the circle in the bounds but keeps at least half a stroke inside. A shorter side
		// of 80 with radius 30 gives 10; radius 45 gives -5, which is replaced by ceil(stroke/2).
		float fitInset = Math.min(width, height) / 2f - arcRadius;
		float minInset = (float) Math.ceil(strokeWidth / 2f);
		inset = fitInset < minInset ? minInset : fitInset;
	}

	/**
	 * 初始化Dimensions。
	 */
	private void initDimensions(Context context) {
		strokeWidth = Dimens.dp(context, 2.5f);
		arcRadius = Dimens.dp(context, 12.5f);
		arcLengths = new float[3];
		currentColors = colors;
	}

	/**
	 * 初始化paint。
	 */
	private void initPaint() {
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Uses the width and height the base class holds at construction time.
		computeInset((int) width, (int) height);
	}

	/**
	 * Sets the new starting point.
	 */
	final void saveOffsets() {
		lastStartAngle = startAngle;
		lastEndAngle = startAngle;
	}

	/**
	 * reset to 0, 0 , 0。
	 */
	private void reset() {
		// Clears angles and sweeps; rotationOffset is left as is.
		lastStartAngle = 0;
		lastEndAngle = 0;
		startAngle = 0;
		endAngle = 0;
		arcLengths[0] = 0;
		arcLengths[1] = 0;
		arcLengths[2] = 0;
	}

	@Override
	protected void onReset() {
		reset();
	}

	@Override
	protected void computeRender(float progress) {
		/*
		 * The first half of the cycle moves the end angle, the second half moves the start angle.
		 */
		if (progress <= 0.5F) {
			float totalDegrees = 144 * 2;
			float currentOffset = progress / 0.5F;
			endAngle = lastEndAngle + totalDegrees * customInterpolator.getInterpolation(currentOffset);
			// The offset is negative while the end leads the start, so -startEndOffset gives
			// positive sweeps. factor is the gap as a share of 288.
			float startEndOffset = (startAngle - endAngle);
			float factor = Math.abs(startEndOffset) / totalDegrees;
			// termA and termB bend arcs 0 and 2 away from a straight scale, while arc 1 stays at
			// 0.875 of the gap.
			float termA = decelerateInterpolator.getInterpolation(factor) - linearInterpolator.getInterpolation(factor);
			float termB = accelerateInterpolator.getInterpolation(factor) - linearInterpolator.getInterpolation(factor);
			arcLengths[0] = -startEndOffset * arcFactors[0] * (termA + 1.0F);
			arcLengths[1] = -startEndOffset * arcFactors[1] * 1.0F;
			arcLengths[2] = -startEndOffset * arcFactors[2] * (termB + 1.0F);
		}
		if (progress > 0.5F) {
			float totalDegrees = 144 * 2;
			float currentOffset = (progress - 0.5F) / 0.5F;
			startAngle = lastStartAngle + totalDegrees * customInterpolator.getInterpolation(currentOffset);
			float startEndOffset = (startAngle - endAngle);
			float factor = Math.abs(startEndOffset) / totalDegrees;
			// As the start closes in, arcs drop out in order. A gap above 252 degrees (0.875×288)
			// keeps all three, a gap above 180 (0.625×288) hides arc 0, and below that only arc 2
			// remains.
			if (factor > arcFactors[1]) {
				arcLengths[0] = -startEndOffset;
				arcLengths[1] = arcFactors[1] * totalDegrees;
				arcLengths[2] = arcFactors[2] * totalDegrees;
			} else if (factor > arcFactors[2]) {
				arcLengths[0] = 0;
				arcLengths[1] = -startEndOffset;
				arcLengths[2] = arcFactors[2] * totalDegrees;
			} else {
				arcLengths[0] = 0;
				arcLengths[1] = 0;
				arcLengths[2] = -startEndOffset;
			}
		}
		// Each cycle adds 216 degrees, and each unit of rotationOffset adds 1080/5 = 216. So
		// offset 2 at progress 0.5 gives 432 + 108 = 540.
		rotation = 144f * 1.5f * progress + (1080f * (rotationOffset / 5));
	}

	@Override
	protected void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	protected void draw(Canvas canvas) {
		int saveCount = canvas.save();
		bounds.set(renderBounds);
		bounds.inset(inset, inset);
		// The rotation turns around the inset centre and is undone by restoreToCount, so it does
		// not carry into later drawing.
		canvas.rotate(rotation, bounds.centerX(), bounds.centerY());
		for (int i = 0; i < 3; i++) {
			// Zero sweeps are skipped, which is how collapsed arcs disappear.
			if (arcLengths[i] != 0f) {
				paint.setColor(currentColors[i]);
				canvas.drawArc(bounds, startAngle, arcLengths[i], false, paint);
			}
		}
		canvas.restoreToCount(saveCount);
	}

	@Override
	protected void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
	}

}
