/*
 * Sends a form POST on a new thread and reports back on the activity's UI thread. Success needs a
 * reply whose code is "0" and which has a data object; that object becomes a HYGame_User. Any
 * other code, a missing data object or any exception ends in onFailed instead.
 */
package com.mironia.activity.login;

import android.app.Activity;

import com.mironia.manager.HYGame_HttpCallback;
import com.mironia.manager.HYGame_LoginCallBack;
import com.mironia.manager.HYGame_User;
import com.mironia.utils.HY_Log;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * 手机登录相关请求: 子线程提交表单, 主线程回调结果
 */
public class HYGame_PhoneHttp {

	public void startWork(final Activity activity, final String url, final Map<String, String> params,
			HYGame_LoginCallBack loginCallBack, final HYGame_HttpCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// These defaults are reported when the connection or JSON parsing fails before the
				// server's code is read.
				String code = "-1", msg = "网络异常,请稍后再试";
				JSONObject data = null;
				try {
					JSONObject reply = new JSONObject(post(url, params));
					code = reply.getString("code");
					msg = reply.optString("msg");
					if ("0".equals(code)) {
						// A "0" reply without a data object throws here, so onFailed gets code "0"
						// with the server's msg.
						data = reply.getJSONObject("data");
					}
				} catch (Exception e) {
					HY_Log.e("请求异常:" + e);
				}
				// Copied into finals so the UI-thread Runnable can capture them.
				final String failCode = code, failMsg = msg;
				final JSONObject result = data;
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Runs on the UI thread, so callbacks may update views directly.
						if (result != null) {
							callback.onSuccess(new HYGame_User(result), result.toString());
						} else {
							callback.onFailed(failCode, failMsg);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Joins URL-encoded pairs with &; for example, key code and value "12 34" encode as
	 * code=12+34. A null value throws, which startWork reports as a failure. setDoOutput makes the
	 * request a POST.
	 */
	private static String post(String url, Map<String, String> params) throws Exception {
		StringBuilder form = new StringBuilder();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
					.append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		conn.setDoOutput(true);
		OutputStream out = conn.getOutputStream();
		out.write(form.toString().getBytes("UTF-8"));
		out.close();
		// The \A delimiter makes next() return the whole body as one token. An empty body or an
		// error status throws, which startWork turns into onFailed.
		try (Scanner in = new Scanner(conn.getInputStream(), "UTF-8")) {
			return in.useDelimiter("\\A").next();
		}
	}
}
