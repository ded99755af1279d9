/*
 * Static helpers that look up resources by name, read and write one private preferences file, and
 * keep a single shared last-click time. The real-name check reads a boolean stored under
 * "realName_" plus the account name.
 */
package com.mironia.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.math.BigInteger;
import java.security.MessageDigest;

import org.json.JSONObject;

public class HY_Utils {
	/**
	 * One value shared by all callers, so clicks on different buttons count against the same 500
	 * ms window.
	 */
	private static long lastClickTime;

	public static int getLayoutId(Context context, String name) {
		return getId(context, name, "layout");
	}

	public static int getDrawableId(Context context, String name) {
		return getId(context, name, "drawable");
	}

	public static int getId(Context context, String name) {
		return getId(context, name, "id");
	}

	/**
	 * getIdentifier returns 0 when no resource of that name and type exists; no exception is
	 * thrown.
	 */
	public static int getId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	private static SharedPreferences getSp(Context context) {
		return context.getSharedPreferences("hygame_sdk", Context.MODE_PRIVATE);
	}

	public static boolean getData(Context context, String key, boolean defValue) {
		return getSp(context).getBoolean(key, defValue);
	}

	public static String getData(Context context, String key, String defValue) {
		return getSp(context).getString(key, defValue);
	}

	public static void storageData(Context context, String key, boolean value) {
		getSp(context).edit().putBoolean(key, value).apply();
	}

	public static void storageData(Context context, String key, String value) {
		// apply writes to disk in the background, but the next getData sees the new value at once.
		getSp(context).edit().putString(key, value).apply();
	}

	public static void storageData(Context context, String key, JSONObject value) {
		storageData(context, key, value.toString());
	}

	// 500毫秒内再次点击视为重复点击
	public static boolean isFastDoubleClick() {
		// Example: calls at 1000 and 1300 give 300, a double click; calls at 1000 and 1600 give
		// 600, which is not. Equal times give 0, which does not count. Every call updates
		// lastClickTime, even one reported as a double click.
		long time = SystemClock.uptimeMillis();
		long timeD = time - lastClickTime;
		lastClickTime = time;
		return 0 < timeD && timeD < 500;
	}

	public static String getMD5Hex(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
			// Signum 1 keeps the number positive, and %032x pads with leading zeros, so the result
			// is always 32 lowercase hex digits.
			return String.format("%032x", new BigInteger(1, digest));
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	// 账号未实名时为 true
	public static boolean realName(Activity activity, String account) {
		// An account with no stored flag defaults to false, so it counts as not real-named.
		return !getData(activity, "realName_" + account, false);
	}
}
