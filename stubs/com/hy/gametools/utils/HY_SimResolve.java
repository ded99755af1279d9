package com.hy.gametools.utils;

/**
 * 替身: 代替厂商工具库中读取 SIM 卡信息的类, 只留登录页读取的本机号码, 由宿主读到号码后填入
 */
public class HY_SimResolve {
	public static String phoneNum;
}
