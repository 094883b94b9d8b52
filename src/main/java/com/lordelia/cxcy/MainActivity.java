package com.lordelia.cxcy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {

	public static String openId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView resultView = new TextView(this);
		setContentView(resultView);

		String resultqq = getIntent().getStringExtra("resultqq");
		if (resultqq != null) {
			resultView.setText(resultqq);
		}
	}
}
