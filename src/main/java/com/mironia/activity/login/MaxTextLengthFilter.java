package com.mironia.activity.login;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import com.mironia.utils.HY_ToastUtils;

/**
 * 超出长度的输入被截掉, msg 不为空时提示
 */
public class MaxTextLengthFilter extends InputFilter.LengthFilter {
	private Context mContext;
	private String mMsg;

	public MaxTextLengthFilter(Context context, int max, String msg) {
		super(max);
		mContext = context;
		mMsg = msg;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		CharSequence result = super.filter(source, start, end, dest, dstart, dend);
		if (result != null && !TextUtils.isEmpty(mMsg)) {
			HY_ToastUtils.show(mContext, mMsg);
		}
		return result;
	}
}
