/*
 * Receives the user after a successful login; it is set through
 * HYGame_Login_Activity.loginCallBack.
 */
package com.mironia.manager;

/**
 * 由游戏实现, 登录成功时回调
 */
public interface HYGame_LoginCallBack {
	void onLoginSuccess(HYGame_User user);
}
