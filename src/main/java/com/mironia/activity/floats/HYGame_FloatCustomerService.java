/*
 * Loads the intent's "url" extra into a JavaScript-enabled WebView inside a vertical layout, which
 * subclasses extend by adding views to mLayout after calling super.onCreate.
 */
package com.mironia.activity.floats;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * 客服页: 在 WebView 中显示 extra "url"
 */
public class HYGame_FloatCustomerService extends Activity {
	/**
	 * Protected so a subclass can append views below the WebView; it is assigned only in onCreate.
	 */
	protected LinearLayout mLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLayout = new LinearLayout(this);
		mLayout.setOrientation(LinearLayout.VERTICAL);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
		// Height 0 with weight 1 gives the WebView whatever space later views leave.
		mLayout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(mLayout);
	}
}
