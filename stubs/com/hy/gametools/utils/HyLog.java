package com.hy.gametools.utils;

import android.util.Log;

/**
 * 替身: 代替厂商工具库的日志类
 */
public class HyLog {
	public static void d(String msg) {
		Log.d("HyLog", msg);
	}
}
