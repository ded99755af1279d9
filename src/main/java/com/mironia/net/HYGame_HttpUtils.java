/*
 * Starts each request's parameters with the device type and the app's package name. The result is
 * a new mutable HashMap, so callers can add their own keys.
 */
package com.mironia.net;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class HYGame_HttpUtils {
	/**
	 * 每个请求都带的公共参数
	 */
	public static Map<String, String> getHYHttpRequest(Context context) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("device", "android");
		params.put("package_name", context.getPackageName());
		return params;
	}
}
