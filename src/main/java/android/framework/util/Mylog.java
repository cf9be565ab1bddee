/*
 * String.valueOf turns a null message into the text "null", so callers such as AdManager can pass
 * e.getMessage() even when it is null.
 */
package android.framework.util;

import android.util.Log;

/**
 * 日志工具
 */
public class Mylog {
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}

	public static void i(String tag, String msg) {
		Log.i(tag, String.valueOf(msg));
	}
}
