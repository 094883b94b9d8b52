/*
 * Drives MainActivity's QQ login under Robolectric by capturing the login intent it starts and
 * feeding back success, error, cancel and late answers. Each test then checks what the screen did:
 * relaying a new MainActivity, showing a dialog, or showing a toast.
 */
package com.lordelia.cxcy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** MainActivity logs in through the QQ SDK; the tests play the QQ client's answer. */
@RunWith(RobolectricTestRunner.class)
public class QQLoginTest {

	private ActivityController<MainActivity> controller;
	private ShadowActivity shadow;
	private Intent loginRequest;

	@Before
	public void startApp() {
		// setup runs onCreate with no resultqq extra, so the login request is the first started
		// activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		shadow = shadowOf(controller.get());
		loginRequest = shadow.getNextStartedActivity();
		assertEquals("all", loginRequest.getStringExtra("scope"));
	}

	/**
	 * receiveResult pairs the answer with the request code the login used; idling the main looper
	 * runs posted work such as runOnUiThread toasts.
	 */
	private void answer(int resultCode, Intent data) {
		shadow.receiveResult(loginRequest, resultCode, data);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void successRelaysAnswerWithUnionidToMainActivity() {
		// A key_response with no key_error_msg takes the onComplete path, where the string is
		// parsed as JSON.
		answer(Activity.RESULT_OK, new Intent().putExtra("key_response", "{\"openid\":\"A1\",\"ret\":0}"));

		Intent relayed = shadow.getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), relayed.getComponent().getClassName());
		// The relayed answer gains a unionid equal to the openid, here A1.
		assertEquals("{\"openid\":\"A1\",\"ret\":0,\"unionid\":\"A1\"}", relayed.getStringExtra("resultqq"));
		// The relayed MainActivity shows the answer without logging in again.
		MainActivity next = Robolectric.buildActivity(MainActivity.class, relayed).setup().get();
		assertNull(shadowOf(next).getNextStartedActivity());
	}

	@Test
	public void errorShowsDialog() {
		// The presence of key_error_msg alone selects onError, even with RESULT_OK.
		answer(Activity.RESULT_OK, new Intent().putExtra("key_error_code", 100030)
				.putExtra("key_error_msg", "denied").putExtra("key_error_detail", "no scope"));

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("onError", shadowOf(dialog).getTitle().toString());
		// The message joins the two strings as "errorMsg:" + msg + "errorDetail:" + detail with no
		// separator.
		assertEquals("errorMsg:deniederrorDetail:no scope", shadowOf(dialog).getMessage().toString());
		assertTrue(dialog.isShowing());
	}

	@Test
	public void cancelShowsToast() {
		// RESULT_CANCELED (or null data) selects onCancel.
		answer(Activity.RESULT_CANCELED, null);

		assertEquals("onCancel", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void lateAnswerAfterScreenIsGonePostsNothing() {
		// destroy calls listener.cancel(), after which the answer must yield neither a relay nor a
		// toast.
		controller.pause().stop().destroy();
		answer(Activity.RESULT_OK, new Intent().putExtra("key_response", "{\"openid\":\"A1\"}"));

		assertNull(shadow.getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());
	}
}
