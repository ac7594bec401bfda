/*
 * Converts a dp length to pixels using the display metrics of the given context's resources.
 */
package com.yanzhenjie.loading;

import android.content.Context;
import android.util.TypedValue;

/**
 * <p>尺寸换算。</p>
 */
public class Dimens {

	/**
	 * dp 换算成像素。
	 */
	public static float dp(Context context, float dp) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
	}
}
