package com.branovia.xigua.util;

import android.util.Log;

public class LogUtils {
	public static boolean enabled = true;
	private static void printLog(int type, String tag, String msg) {
		if (enabled) {
			if (tag == null) {
				switch(type) {
					case 2:tag = "verbose";break;
					case 3:tag = "debug";break;
					case 4:tag = "info"; break;
					case 5:tag = "warning"; break;
					case 6:tag = "error"; break;
					case 7:tag = "assert"; break;
				}
			}
			Log.println(type, tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		printLog(4, tag, msg);
	}

	public static void error(String tag, String msg) {
		printLog(6, tag, msg);
	}
}
