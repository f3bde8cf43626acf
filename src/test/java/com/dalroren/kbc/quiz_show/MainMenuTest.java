/*
 * Robolectric tests for MainMenu. Play passes on the chosen language to KBCActivity as data1. Back
 * shows a rating prompt: Yes records a rating and opens the store page, No closes the menu
 * unrated, and once a rating is recorded back leaves with no prompt. Helpers build a MainMenu from
 * the intent Selection actually sends and press a button on the latest dialog.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.indian_mlr.mindqq_show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/** MainMenu as Selection starts it, after a click on the given language's button. */
	static MainMenu menuFor(int languageButton) {
		Selection selection = Robolectric.setupActivity(Selection.class);
		selection.findViewById(languageButton).performClick();
		Intent intent = shadowOf(selection).getNextStartedActivity();
		return Robolectric.buildActivity(MainMenu.class, intent).setup().get();
	}

	/** Presses a button of the dialog on screen and lets its click run; returns the dialog. */
	static AlertDialog answerDialog(int which) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// Fails early if the latest dialog is no longer showing, rather than clicking a button
		// that isn't on screen.
		assertTrue(dialog.isShowing());
		dialog.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void playStartsTheGameInTheChosenLanguage() {
		MainMenu menu = menuFor(R.id.button2);
		menu.findViewById(R.id.play).performClick();
		Intent game = shadowOf(menu).getNextStartedActivity();
		assertEquals(KBCActivity.class.getName(), game.getComponent().getClassName());
		// Selection's second button yields "english", which must arrive as data1 after MainMenu
		// renames the extra.
		assertEquals("english", game.getStringExtra("data1"));
	}

	@Test
	public void backBeforeRatingAsksAndYesRecordsItAndOpensTheStorePage() {
		MainMenu menu = menuFor(R.id.button1);
		menu.onBackPressed();
		answerDialog(DialogInterface.BUTTON_POSITIVE);

		// Read through a new Rating, so the rating must be recorded beyond the menu's own Rating
		// object.
		assertTrue(new Rating().isRated(menu));
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The package name comes from getPackageName, so this string holds only while the
		// application id is com.indian_mlr.mindqq_show.
		assertEquals("market://details?id=com.indian_mlr.mindqq_show", store.getDataString());
	}

	@Test
	public void noClosesTheQuestionAndLeavesTheMenu() {
		MainMenu menu = menuFor(R.id.button1);
		menu.onBackPressed();
		AlertDialog ask = answerDialog(DialogInterface.BUTTON_NEGATIVE);

		assertFalse(ask.isShowing());
		assertTrue(menu.isFinishing());
		assertFalse(new Rating().isRated(menu));
	}

	@Test
	public void backAfterRatingLeavesWithoutAsking() {
		MainMenu menu = menuFor(R.id.button1);
		new Rating().setRated(menu, true);
		menu.onBackPressed();
		// No dialog was shown in this test, so a null latest dialog shows that back skipped the
		// prompt.
		assertNull(ShadowAlertDialog.getLatestDialog());
		assertTrue(menu.isFinishing());
	}
}
