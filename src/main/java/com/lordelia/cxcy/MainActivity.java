/*
 * Shows a one-TextView screen that either displays a QQ login answer passed in through the
 * "resultqq" extra or, without that extra, starts a QQ login with scope "all". The login answer
 * comes back through onActivityResult, where Tencent.onActivityResultData turns it into one
 * callback on the listener. A successful callback stores the openid before the base listener
 * handles it. A network monitor is registered first in every case, reports through a main-thread
 * Handler, and is unregistered in onDestroy.
 */
package com.lordelia.cxcy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.lordelia.wifi.MonitorWIFI;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class MainActivity extends Activity {

	// 占位的 QQ 互联 app id
	public static final String QQ_APP_ID = "0000000000";
	private static final String SCOPE = "all";
	/**
	 * Static, so every instance shares it; it stays null until a login completes and is
	 * overwritten by each later success.
	 */
	public static String openId;

	private BaseUIListener listener;
	private MonitorWIFI monitorWIFI;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView resultView = new TextView(this);
		setContentView(resultView);

		// The Handler is built in onCreate, so handleMessage runs on the main thread; what 0 is
		// the only case acted on, and returning true marks every message handled.
		monitorWIFI = new MonitorWIFI(this, new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (msg.what == 0) {
					Util.toastMessage(MainActivity.this, "网络不可用");
				}
				return true;
			}
		}));
		// Registered before the resultqq early return, so onDestroy's unconditional unregister
		// always has a registration to undo.
		monitorWIFI.registerReceiver();

		String resultqq = getIntent().getStringExtra("resultqq");
		if (resultqq != null) {
			resultView.setText(resultqq);
			// Skipping the login leaves listener null, which the check in onDestroy allows for.
			return;
		}
		listener = new BaseUIListener(this, SCOPE) {
			@Override
			public void onComplete(Object response) {
				// onActivityResultData only calls onComplete with a JSONObject, so the cast holds;
				// optString yields "" when "openid" is absent.
				openId = ((JSONObject) response).optString("openid");
				super.onComplete(response);
			}
		};
		Tencent.createInstance(QQ_APP_ID, getApplicationContext()).login(this, SCOPE, listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results whose requestCode is not Tencent.REQUEST_LOGIN return false there with no
		// callback.
		Tencent.onActivityResultData(requestCode, resultCode, data, listener);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			listener.cancel();
		}
		monitorWIFI.unregisterReceiver();
		super.onDestroy();
	}
}
