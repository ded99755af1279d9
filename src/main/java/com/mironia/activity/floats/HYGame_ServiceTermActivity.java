/*
 * Shows the parent's web page and, only when the boolean extra isLoginCome is true, adds an agree
 * button that sets RESULT_OK and closes the page.
 */
package com.mironia.activity.floats;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * 用户协议页: 从登录页进入 (isLoginCome) 时多一个同意按钮, 点击后返回 RESULT_OK
 */
public class HYGame_ServiceTermActivity extends HYGame_FloatCustomerService {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent().getBooleanExtra("isLoginCome", false)) {
			Button agree = new Button(this);
			agree.setText("同意");
			agree.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setResult(RESULT_OK);
					finish();
				}
			});
			// Added after super.onCreate filled mLayout, so the button is child 1, right under the
			// WebView.
			mLayout.addView(agree);
		}
	}
}
