/*
 * Runs the start-up path in one test and prints each stage instead of asserting, so the run passes
 * whatever the database holds. It reuses ScreensTest's helpers for the timed wait and the
 * background check.
 */
package com.brarolix.goldsmith;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * Starts the app as the launcher does, under Robolectric: `mvn -B test -Dtest=StartApp`. It lets
 * the splash's second pass, opens the screen the splash asked for and prints what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClassName("com.brarolix.goldsmith", SplashActivity.class.getName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		System.out.println("Started " + splash.getLocalClassName() + ", its background drawable splash: "
				+ (ScreensTest.splashBackground(splash) == R.drawable.splash));

		// If nothing starts within about five seconds, next is null and the following line throws.
		Intent next = ScreensTest.waitForNextActivity(splash);
		System.out.println("After its second the splash opened " + next.getComponent().getShortClassName()
				+ " and is finishing: " + splash.isFinishing());

		// The splash's own intent is handed to the reader, so the reader sees the same extras.
		Activity reader = Robolectric.buildActivity(BookReaderActivity.class, next).setup().get();
		WebView page = (WebView) ((ViewGroup) reader.findViewById(android.R.id.content)).getChildAt(0);
		ShadowWebView.LoadDataWithBaseURL shown = shadowOf(page).getLastLoadDataWithBaseURL();
		// An empty page is what the reader loads when the database holds no chapter rows, and
		// onCreate seeds none.
		System.out.println("Reached " + reader.getLocalClassName() + ": a WebView with base " + shown.baseUrl
				+ " showing \"" + shown.data + "\"" + (shown.data.isEmpty() ? " (no book rows in the database)" : ""));
	}

}
