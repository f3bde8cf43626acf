/*
 * Shows a fullscreen language picker while loading an interstitial ad, which is displayed as soon
 * as its loaded callback fires. Each of the two buttons opens MainMenu and passes the chosen
 * language as the string extra "data", either "hindi" or "english". The activity is not finished
 * when a button is pressed, so it stays beneath MainMenu.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.appnext.ads.interstitial.Interstitial;
import com.appnext.core.callbacks.OnAdLoaded;
import com.indian_mlr.mindqq_show.R;

public class Selection extends Activity {

	Button hindi,english;
	Interstitial interstitial_Ad = new Interstitial(this, "YOUR_APPNEXT_PLACEMENT_ID");

	@SuppressWarnings("deprecation")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, because the platform
		// rejects feature requests once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.selection);
		
		hindi = (Button) findViewById(R.id.button1);
		english = (Button) findViewById(R.id.button2);
		
		interstitial_Ad.loadAd();
		// The ad appears only when this callback runs, so if loading never completes, no ad is
		// shown and the buttons work as usual.
		interstitial_Ad.setOnAdLoadedCallback(new OnAdLoaded() {
			@Override
			public void adLoaded() {
				interstitial_Ad.showAd();
			}
		});
		
		hindi.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				
				Intent goh = new Intent().setClass(getApplicationContext(),
						MainMenu.class);
				goh.putExtra("data", "hindi");
				// Because Selection is not finished, pressing back in MainMenu returns to this
				// picker.
				Selection.this.startActivity(goh);

			}
		});
		english.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				
				Intent goe = new Intent().setClass(getApplicationContext(),
						MainMenu.class);
				goe.putExtra("data", "english");
				Selection.this.startActivity(goe);

			}
		});
	}
}
