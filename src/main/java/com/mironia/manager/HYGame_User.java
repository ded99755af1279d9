/*
 * Copies nine fields from a server data object using optString, so a missing key yields an empty
 * string rather than null. The object has no setters, so its values stay fixed after construction.
 */
package com.mironia.manager;

import org.json.JSONObject;

/**
 * 服务器返回的用户信息, 字段名与登录页存储时的键相同
 */
public class HYGame_User {
	/**
	 * uid and userId are read from separate keys; the local server sends the same value under
	 * both.
	 */
	private String uid, userId, userName, token, sessionId, mobile, bbsUrl, bbsReferer, quiteImgUrl;

	public HYGame_User(JSONObject data) {
		uid = data.optString("uid");
		userId = data.optString("userId");
		userName = data.optString("userName");
		token = data.optString("token");
		// Session and forum values come from snake_case keys.
		sessionId = data.optString("session_id");
		mobile = data.optString("mobile");
		bbsUrl = data.optString("bbs_url");
		bbsReferer = data.optString("bbs_referer");
		// quiteImgUrl is read from the key bbs_prc_url.
		quiteImgUrl = data.optString("bbs_prc_url");
	}

	public String getUid() {
		return uid;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getToken() {
		return token;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getBBSUrl() {
		return bbsUrl;
	}

	public String getBBSReferer() {
		return bbsReferer;
	}

	public String getQuiteImgUrl() {
		return quiteImgUrl;
	}
}
