/*
 * Cuts any input beyond max characters by passing max to the platform LengthFilter.
 */
package com.mironia.activity.login;

import android.content.Context;
import android.text.InputFilter;

/**
 * 超出长度的输入被截掉
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {

	public MaxTextLengthFilter(Context context, int max, String msg) {
		super(max);
	}
}
