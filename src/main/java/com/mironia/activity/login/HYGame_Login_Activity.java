/*
 * Hosts the phone login screen. onCreate hands the static loginCallBack, the "phone" extra and the
 * "type" extra (4 when absent) to a HYGame_Login_Phone. This activity then only forwards the terms
 * page result and onDestroy to that object.
 */
package com.mironia.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mironia.manager.HYGame_LoginCallBack;

/**
 * 登录入口: 游戏先设 loginCallBack; type 缺省 4 为手机登录, 11 为修改 phone 的密码
 */
public class HYGame_Login_Activity extends Activity {
	/**
	 * Static, so it must be set before the activity is created; each new instance reads it once in
	 * onCreate.
	 */
	public static HYGame_LoginCallBack loginCallBack;
	private HYGame_Login_Phone mLoginPhone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoginPhone = new HYGame_Login_Phone(this, loginCallBack);
		mLoginPhone.init(getIntent().getStringExtra("phone"), getIntent().getIntExtra("type", 4));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 用户协议页点了同意
		if (requestCode == mLoginPhone.REQUESTCODE_TO_OTHER && resultCode == RESULT_OK) {
			// Set before setPhoneAgreement runs so that call sees the agreement as accepted.
			mLoginPhone.isAgreementCheck = true;
			mLoginPhone.setPhoneAgreement();
		}
	}

	@Override
	protected void onDestroy() {
		mLoginPhone.onDestroy();
		super.onDestroy();
	}
}
