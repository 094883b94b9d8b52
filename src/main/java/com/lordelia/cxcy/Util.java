/*
 * Static UI helpers: a one-button result dialog, an empty dismiss, and a short toast that is
 * posted to the UI thread.
 */
package com.lordelia.cxcy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

public class Util {

	public static void showResultDialog(Context context, String msg, String title) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
				.setPositiveButton(android.R.string.ok, null).create().show();
	}

	// 本应用不显示进度对话框，没有要关闭的；结果对话框保持显示
	public static void dismissDialog() {
	}

	/**
	 * runOnUiThread lets callers on any thread request a toast; on the UI thread it runs at once.
	 */
	public static void toastMessage(final Activity activity, final String message) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
