/*
 * Shows the splash layout without a title bar and, one second later, opens BookReaderActivity and
 * finishes itself. The Timer fires on its own thread, so the switch is posted to a Handler built
 * on the main thread when the activity is created.
 */
package com.brarolix.goldsmith;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	
	final Handler handler = new Handler();
	Timer t = new Timer();
	
	public void onCreate(Bundle savedInstanceState) {
		// requestWindowFeature has to run before setContentView, or the window rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		t.schedule(new TimerTask() {
			@Override
			public void run() {
				handler.post(new Runnable() {

					@Override
					public void run() {
						Intent intent = new Intent(SplashActivity.this, BookReaderActivity.class);
						startActivity(intent);
						finish();
					}
				});
			}
		}, 1000);
	}

	@Override
	protected void onDestroy() {
		// Leaving or rotating within the second must not open the reader, and the timer's thread
		// ends with the screen.
		t.cancel();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

}
