/*
 * Shows a fullscreen win screen that plays winner music and loops five drawables on an ImageView
 * as a frame animation. When the music completes, the player is released and SplashScreen starts
 * again. The animation runnable reposts itself on the view every 50 ms and has no stop condition.
 * Because frameIndex and imageInt are static, the frame position carries over between Win
 * instances. Back presses are ignored.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.indian_mlr.mindqq_show.R;

public class Win extends Activity {
	ImageView img;
	/**
	 * Because this is static, a new Win resumes the animation at whatever frame the previous
	 * instance reached.
	 */
	static int frameIndex = 0;
	MediaPlayer mp1;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.won);

		// A failure in creating or starting playback is only printed, and onCreate carries on, so
		// the animation still runs without sound.
		try {
			mp1 = MediaPlayer.create(getBaseContext(), R.raw.winner);
			mp1.start();

			mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mediaPlayer) {

					// The player is released only here, once the music finishes.
					mediaPlayer.release();
					Intent i = new Intent(Win.this, SplashScreen.class);
					startActivity(i);
				}
			});

		} catch (Exception e) {
			System.out.println(e);
		}

		imageInt[0] = R.drawable.u_won;
		imageInt[1] = R.drawable.u_won1;
		imageInt[2] = R.drawable.u_won2;
		imageInt[3] = R.drawable.u_won3;
		imageInt[4] = R.drawable.u_won4;

		Log.i("QUIZAPP","1");
		
		img = (ImageView) findViewById(R.id.imageView1);
		// Cycles through the win frames every 50 ms
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// For example, with frameIndex at 4, frame u_won4 is drawn, the index becomes 5,
				// which equals the length, and it resets to 0.
				img.setBackgroundResource(imageInt[frameIndex]);
				frameIndex++;
				// Wraps after index 4, keeping frameIndex within the five frames.
				if (frameIndex >= imageInt.length) {
					frameIndex = 0;
				}
				img.postDelayed(this, 50);
			}
		};

		img.postDelayed(r, 50);
	}

	static int[] imageInt = new int[5];

	/**
	 * Overriding without calling super means the back key does nothing on this screen.
	 */
	public void onBackPressed() {
	}
}
