/*
 * Writes INFO and ERROR messages to the Android log through one private helper. That helper drops
 * everything while enabled is false, and when the caller passes a null tag it fills in a tag named
 * after the priority.
 */
package com.branovia.xigua.util;

import android.util.Log;

public class LogUtils {
	public static boolean enabled = true;
	private static void printLog(int priority, String tag, String msg) {
		if (enabled) {
			// A null tag is replaced by the priority's name, so error(null, msg) logs under
			// "error".
			if (tag == null) {
				switch(priority) {
					case Log.VERBOSE:tag = "verbose";break;
					case Log.DEBUG:tag = "debug";break;
					case Log.INFO:tag = "info"; break;
					case Log.WARN:tag = "warning"; break;
					case Log.ERROR:tag = "error"; break;
					case Log.ASSERT:tag = "assert"; break;
				}
			}
			Log.println(priority, tag, msg);
		}
	}

	public static void info(String tag, String msg) {
		printLog(Log.INFO, tag, msg);
	}

	public static void error(String tag, String msg) {
		printLog(Log.ERROR, tag, msg);
	}
}
