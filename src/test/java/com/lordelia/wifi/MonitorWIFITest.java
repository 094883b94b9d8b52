/*
 * Tests MainActivity's network monitoring under Robolectric by setting Wi-Fi and mobile states on
 * the shadowed ConnectivityManager and sending a connectivity broadcast. Each test starts with
 * both networks disconnected. With both down, the "网络不可用" toast is expected; with either one
 * connected, no toast is expected.
 */
package com.lordelia.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.lordelia.cxcy.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** MainActivity registers MonitorWIFI; the tests set the network state and send the broadcast. */
@RunWith(RobolectricTestRunner.class)
public class MonitorWIFITest {

	private MainActivity activity;
	private ShadowConnectivityManager connectivity;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The receiver reads the network state through the activity's own ConnectivityManager.
		connectivity = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Starting from both networks down makes each test's offline baseline explicit.
		setState(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		setState(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.DISCONNECTED);
	}

	private void setState(int type, NetworkInfo.State state) {
		// The detailed state mirrors the coarse one, so a network is either fully connected or
		// fully disconnected.
		NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		// Arguments are the detailed state, type, subtype 0, isAvailable true and the coarse
		// state.
		connectivity.setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}

	private void broadcast() {
		// Idling afterwards lets the receiver's Handler message and the resulting toast run before
		// the asserts.
		activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void offlineBroadcastTellsTheUser() {
		broadcast();

		assertEquals("网络不可用", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wifiOrMobileConnectedTellsNothing() {
		setState(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.CONNECTED);
		broadcast();
		assertEquals(0, ShadowToast.shownToastCount());

		// Wi-Fi is turned off again so the second broadcast checks mobile alone.
		setState(ConnectivityManager.TYPE_WIFI, NetworkInfo.State.DISCONNECTED);
		setState(ConnectivityManager.TYPE_MOBILE, NetworkInfo.State.CONNECTED);
		broadcast();
		// The count covers both broadcasts, so either one toasting would fail the test.
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
