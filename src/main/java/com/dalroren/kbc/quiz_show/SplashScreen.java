/*
 * Plays intro music over a fullscreen splash layout and starts a timer that, after splashDelay,
 * closes the splash and opens Selection. The timer task runs on the Timer's own background thread,
 * not the UI thread. Pressing back stops the music and cancels the timer, and onDestroy releases
 * the player when the activity is torn down.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.indian_mlr.mindqq_show.R;

import java.util.Timer;
import java.util.TimerTask;

public class SplashScreen extends Activity {
	/**
	 * The delay is in milliseconds, so 5000 keeps the splash on screen for five seconds before the
	 * task runs.
	 */
	private long splashDelay = 5000;
	MediaPlayer mp;
	Timer timer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);

		mp = MediaPlayer.create(getBaseContext(), R.raw.intromusic);
		mp.start();

		TimerTask task = new TimerTask() {

			@Override
			public void run() {

				// Calling finish before starting Selection removes the splash from the back stack,
				// so pressing back in Selection does not return here.
				SplashScreen.this.finish();
				Intent mainIntent = new Intent().setClass(SplashScreen.this
						.getApplicationContext(), Selection.class);
				SplashScreen.this.startActivity(mainIntent);
			}
		};
		timer = new Timer();
		timer.schedule(task, splashDelay);
	}

	/**
	 * Stops the intro music, which would otherwise keep playing after the activity closes, and the
	 * timer, which would otherwise still open Selection.
	 */
	public void onBackPressed() {
		super.onBackPressed();
		mp.isPlaying();
		mp.stop();
		timer.cancel();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releasing the player here frees it whether the splash ended through the timer or through
		// a back press.
		mp.release();
	}
}
