package com.lordelia.cxcy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tencent.tauth.Tencent;

import org.json.JSONObject;

public class MainActivity extends Activity {

	// 占位的 QQ 互联 app id
	public static final String QQ_APP_ID = "0000000000";
	public static String openId;

	private BaseUIListener listener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView resultView = new TextView(this);
		setContentView(resultView);

		String resultqq = getIntent().getStringExtra("resultqq");
		if (resultqq != null) {
			resultView.setText(resultqq);
			return;
		}
		listener = new BaseUIListener(this, "all") {
			@Override
			public void onComplete(Object response) {
				openId = ((JSONObject) response).optString("openid");
				super.onComplete(response);
			}
		};
		Tencent.createInstance(QQ_APP_ID, getApplicationContext()).login(this, "all", listener);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Tencent.onActivityResultData(requestCode, resultCode, data, listener);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		if (listener != null) {
			listener.cancel();
		}
		super.onDestroy();
	}
}
