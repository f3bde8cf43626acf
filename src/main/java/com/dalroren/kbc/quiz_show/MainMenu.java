/*
 * Menu screen between language selection and the game. Play passes on the language that started
 * this activity to KBCActivity. The back key is held back by a rating prompt until Rating records
 * that the player agreed to rate.
 */
package com.dalroren.kbc.quiz_show;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.indian_mlr.mindqq_show.R;

public class MainMenu extends Activity {

	Button play;
	Rating rating = new Rating();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android rejects a
		// feature requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.mainmenu);

		play = (Button) findViewById(R.id.play);
		play.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Selection hands the language on as "data"; KBCActivity reads it as "data1".
				Intent game = new Intent(MainMenu.this, KBCActivity.class);
				game.putExtra("data1", getIntent().getStringExtra("data"));
				startActivity(game);
			}
		});
	}

	/**
	 * Until the player has rated the app, leaving the menu first asks for a rating.
	 */
	@Override
	public void onBackPressed() {
		if (rating.isRated(this)) {
			super.onBackPressed();
			return;
		}
		new AlertDialog.Builder(this)
				.setMessage("Would you like to rate this app?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// The app is marked rated before the store opens, so the next back press
						// leaves without asking. The menu itself is not finished here.
						rating.setRated(MainMenu.this, true);
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("market://details?id=" + getPackageName())));
					}
				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// No closes the menu without recording a rating, so the prompt comes back
						// the next time back is pressed on the menu.
						dialog.cancel();
						finish();
					}
				}).create().show();
	}
}
