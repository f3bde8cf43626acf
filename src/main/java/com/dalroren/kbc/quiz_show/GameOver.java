/*
 * Shows a full-screen game-over animation by swapping an image view's background through a fixed
 * table of drawables, then opens the splash screen. The frame table and index are static, so
 * onCreate refills the table and resets the index before the first frame is posted. A back press
 * also goes to the splash screen and requests an interstitial ad, which is shown once it has
 * loaded.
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

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.indian_mlr.mindqq_show.R;

public class GameOver extends Activity {
	ImageView img;
	MediaPlayer mp1;
	Interstitial interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, so this order is required.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.gameover);
		imageInt[0] = R.drawable.go1;
		imageInt[1] = R.drawable.go2;
		imageInt[2] = R.drawable.go3;
		imageInt[3] = R.drawable.go4;
		imageInt[4] = R.drawable.go5;
		imageInt[5] = R.drawable.go6;
		imageInt[6] = R.drawable.go7;
		imageInt[7] = R.drawable.go8;
		// Indices 7 to 12 all use the same drawable, so the last image stays on screen for six 500
		// ms ticks, about 3 seconds.
		imageInt[8] = R.drawable.go8;
		imageInt[9] = R.drawable.go8;
		imageInt[10] = R.drawable.go8;
		imageInt[11] = R.drawable.go8;
		imageInt[12] = R.drawable.go8;
		frameIndex = 0;
		Log.i("DEVTAG", "1");
		img = (ImageView) findViewById(R.id.imageView1);
		// Steps through the game-over frames every 500 ms, then returns to the splash screen
		final Runnable r = new Runnable() {

			@Override
			public void run() {
				// Once finishAffinity in onPause has run, this check ends the loop, so no further
				// frame or splash launch follows.
				if (isFinishing()) {
					return;
				}
				img.setBackgroundResource(imageInt[frameIndex]);
				frameIndex++;
				// The table has 13 entries, so the last frame is set on the 13th run, about 6.5
				// seconds after onCreate, and the loop is not posted again.
				if (frameIndex >= imageInt.length) {
					Intent i1 = new Intent(getApplicationContext(), SplashScreen.class);
					startActivity(i1);
					return;
				}

				img.postDelayed(this, 500);
			}

		};
		img.postDelayed(r, 500);
	}

	static int frameIndex = 0;

	static int[] imageInt = new int[13];

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		Intent i = new Intent(getApplicationContext(), SplashScreen.class);
		startActivity(i);
		interstitial_Ad.loadAd();
		interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
			@Override
			public void adLoaded() {
				interstitial_Ad.showAd();
			}
		});
	}

	// Closes this screen and the game's screens below it as soon as it leaves the foreground
	@Override
	protected void onPause() {
		super.onPause();
		finishAffinity();
	}

}
