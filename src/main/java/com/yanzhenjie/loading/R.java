package com.yanzhenjie.loading;

public final class R {
	public static final class id {
		/**
		 * TextView显示的文本。
		 */
		public static final int loading_tv_message = 2131689853;
		/**
		 * 加载动画的View。
		 */
		public static final int loading_view = 2131689852;
	}

	public static final class layout {
		/**
		 * LoadingDialog默认布局。
		 */
		public static final int loading_wait_dialog = 2130968686;
	}

	public static final class string {
		public static final int loading_default_messsage = 2131296320;
	}

	public static final class style {
		/**
		 * LoadingDialog样式。
		 */
		public static final int loadingDialog = 2131362200;
		/**
		 * LoadingDialog的Loading样式。
		 */
		public static final int loadingDialog_Loading = 2131362201;
	}
}
