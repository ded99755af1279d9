/*
 * Shows a progress dialog with a message and a cancel listener. It returns the dialog so the
 * caller can later pass it to dismiss, which accepts null.
 */
package com.mironia.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;

public class HY_ProgressUtil {
	public static ProgressDialog showByString(Activity activity, String msg,
			DialogInterface.OnCancelListener listener) {
		ProgressDialog dialog = new ProgressDialog(activity);
		dialog.setMessage(msg);
		dialog.setOnCancelListener(listener);
		dialog.show();
		return dialog;
	}

	public static void dismiss(ProgressDialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
