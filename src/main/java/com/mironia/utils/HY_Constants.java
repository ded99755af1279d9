/*
 * Every endpoint URL is built once from SERVER when the class loads, so hy.server must be set
 * before this class is first used. The two mutable flags hold "0" or "1", and the login screen
 * reads them at run time.
 */
package com.mironia.utils;

/**
 * 服务器地址取系统属性 hy.server, 缺省为正式服务器
 */
public class HY_Constants {
	public static final String SERVER = System.getProperty("hy.server", "https://sdk.vendor.example");
	public static final String URL_PHONE_GET = SERVER + "/api/phone/code";
	public static final String URL_PHONE_LOGIN = SERVER + "/api/phone/login";
	public static final String URL_RESETPASS_PHONE = SERVER + "/api/phone/resetpass";
	public static final String URL_SUPER_ADMIN = SERVER + "/api/phone/superadmin";
	public static final String URL_QYCS_HY = SERVER + "/h5game/customerService.html";
	public static String OPEN_ONLY_MOBILE_REG = "0";
	public static String OPEN_REAL_NAME_AUTH = "0";
}
