/*
 * Stand-in for the QQ open SDK's Tencent class (a sign-in service that no registry serves).
 * No QQ client is here: login asks for its screen with startActivityForResult, and the answer is
 * whatever comes back to the activity, turned into one IUiListener callback.
 */
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {

	public static final int REQUEST_LOGIN = 11101;

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void login(Activity activity, String scope, IUiListener listener) {
		Intent intent = new Intent("com.tencent.tauth.LOGIN");
		intent.putExtra("scope", scope);
		activity.startActivityForResult(intent, REQUEST_LOGIN);
	}

	public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
		if (requestCode != REQUEST_LOGIN) {
			return false;
		}
		if (resultCode == Activity.RESULT_CANCELED || data == null) {
			listener.onCancel();
		} else if (data.hasExtra("key_error_msg")) {
			listener.onError(new UiError(data.getIntExtra("key_error_code", -1),
					data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
		} else {
			String response = data.getStringExtra("key_response");
			try {
				listener.onComplete(new JSONObject(String.valueOf(response)));
			} catch (JSONException e) {
				listener.onError(new UiError(-1, e.getMessage(), response));
			}
		}
		return true;
	}
}
