/*
 * Robolectric test that checks the application class is WXlogin_share, and that the package's
 * launch intent resolves to MainActivity. It also checks that launching MainActivity with a
 * resultqq extra shows exactly that string.
 */
package com.lordelia.cxcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android would: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startsAsWXloginShareAndItsLauncherShowsResultqq() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof WXlogin_share);

		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.lordelia.cxcy");
		// asSubclass throws ClassCastException if the launcher component is not an Activity,
		// failing the test before the equality check.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		assertEquals(MainActivity.class, launcher);

		// The same relayed JSON that QQLoginTest expects after a successful login, with unionid
		// alongside openid.
		String resultqq = "{\"openid\":\"A1\",\"ret\":0,\"unionid\":\"A1\"}";
		launch.putExtra("resultqq", resultqq);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The content frame's first child is the TextView passed to setContentView.
		CharSequence shown = ((TextView) content.getChildAt(0)).getText();
		System.out.println("MainActivity opened under " + activity.getApplication().getClass().getSimpleName()
				+ ", showing: " + shown);
		assertEquals(resultqq, shown.toString());
	}
}
