/*
 * Sends debug, error and info messages to logcat under the one fixed tag HYGame, which the login
 * test counts.
 */
package com.mironia.utils;

import android.util.Log;

public class HY_Log {
	private static final String TAG = "HYGame";

	public static void d(String msg) {
		Log.d(TAG, msg);
	}

	public static void e(String msg) {
		Log.e(TAG, msg);
	}

	public static void i(String msg) {
		Log.i(TAG, msg);
	}
}
