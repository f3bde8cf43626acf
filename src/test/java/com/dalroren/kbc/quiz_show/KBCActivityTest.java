/*
 * Robolectric tests of the quiz screen, each game started the way a player reaches it. Selection
 * picks a language, MainMenu's Play passes it on, and the intent that results builds KBCActivity.
 * The tests check that questions come from the language's copied question bank. They also check
 * that right answers raise the score by 10000 up to a win on the thirteenth, and that a wrong
 * answer or the ten-minute clock opens GameOver. The rest cover how the three lifelines behave
 * after their confirm dialogs.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.indian_mlr.mindqq_show.R;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

@RunWith(RobolectricTestRunner.class)
public class KBCActivityTest {
	/**
	 * This is the directory Question.createDataBase writes to, so the tests open the very files
	 * the game copies.
	 */
	static final String DB_PATH = "/data/data/com.indian_mlr.mindqq_show/databases/";

	/** Sound lengths, and no bank left from an earlier game: each game must copy its own. */
	@Before
	public void setUp() {
		// Sounds report 500 ms, so any that play finish within a short stretch of looper time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(500, 0));
		new File(DB_PATH + "indias.db").delete();
		new File(DB_PATH + "indiahi.db").delete();
	}

	/** The game as MainMenu's Play starts it, in the language of the given Selection button. */
	static ActivityController<KBCActivity> start(int languageButton) {
		MainMenu menu = MainMenuTest.menuFor(languageButton);
		menu.findViewById(R.id.play).performClick();
		// The game is built from the exact intent MainMenu started, so extras such as data1 arrive
		// as they do in the app.
		return Robolectric.buildActivity(KBCActivity.class, shadowOf(menu).getNextStartedActivity())
				.setup();
	}

	static KBCActivity play(int languageButton) {
		return start(languageButton).get();
	}

	static List<Button> options(KBCActivity game) {
		return Arrays.asList((Button) game.findViewById(R.id.radio1), game.findViewById(R.id.radio2),
				game.findViewById(R.id.radio3), game.findViewById(R.id.radio4));
	}

	static Button option(KBCActivity game, boolean right) {
		for (Button option : options(game)) {
			// Compares each option with game.ans. right=true returns the correct option, and
			// right=false returns the first other option; with no match, the test fails.
			if (option.getText().toString().equals(game.ans) == right) {
				return option;
			}
		}
		throw new AssertionError("no " + (right ? "right" : "wrong") + " option shown");
	}

	static String question(KBCActivity game) {
		return ((TextView) game.findViewById(R.id.txt)).getText().toString();
	}

	static int shownImage(KBCActivity game, int id) {
		return shadowOf(((ImageView) game.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void showsARowOfTheChosenLanguagesBankWithTheAnswerAmongItsOptions() {
		// Each row holds the language button, the bank file, the minimum question count, and
		// whether the question must contain Devanagari letters (U+0900 to U+097F).
		Object[][] languages = { { R.id.button1, "indias.db", 120, true },
				{ R.id.button2, "indiahi.db", 100, false } };
		for (Object[] language : languages) {
			KBCActivity game = play((Integer) language[0]);
			SQLiteDatabase bank = SQLiteDatabase.openDatabase(DB_PATH + language[1], null,
					SQLiteDatabase.OPEN_READONLY);
			assertTrue(DatabaseUtils.queryNumEntries(bank, "question") >= (Integer) language[2]);
			// Looks up the shown question by its text and joins its options by quesId. The four
			// buttons must show option1 to option4 in order, and ans must match the right option.
			Cursor row = bank.rawQuery("SELECT option1, option2, option3, option4, ans FROM question"
					+ " JOIN option ON quesId = id WHERE ques = ?", new String[] { question(game) });
			assertTrue(row.moveToFirst());
			for (int i = 0; i < 4; i++) {
				assertEquals(row.getString(i), options(game).get(i).getText().toString());
			}
			assertEquals(row.getString(4), option(game, true).getText().toString());
			assertEquals(language[3], question(game).matches(".*[\\u0900-\\u097F].*"));
			row.close();
			bank.close();
		}
	}

	@Test
	public void rightAnswersRaiseTheScoreAndTheThirteenthWins() {
		ActivityController<KBCActivity> controller = start(R.id.button2);
		KBCActivity game = controller.get();
		// Each right answer adds 10000, so after step 12 the score is 120000. By then a new
		// question is shown and no screen has opened.
		for (int step = 1; step <= 12; step++) {
			String asked = question(game);
			option(game, true).performClick();
			assertEquals(step * 10000, game.Score);
			assertNotEquals(asked, question(game));
			assertNull(EndScreensTest.started(game));
		}
		assertEquals(R.drawable.a12, shownImage(game, R.id.text));
		assertEquals(R.drawable.orange13, shownImage(game, R.id.imageView2));

		option(game, true).performClick();
		assertEquals(Win.class.getName(), EndScreensTest.started(game));
		// The game closes, and once destroyed its clock opens no game-over screen.
		assertTrue(game.isFinishing());
		// After destroy comes ten minutes of looper time, by which point a still-running countdown
		// would have opened GameOver.
		controller.destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
		assertNull(EndScreensTest.started(game));
	}

	@Test
	public void wrongAnswerEndsTheGame() {
		KBCActivity game = play(R.id.button1);
		option(game, false).performClick();
		assertEquals(GameOver.class.getName(), EndScreensTest.started(game));
		assertTrue(game.isFinishing());
	}

	@Test
	public void countdownReadsMinutesAndSecondsAndEndsTheGameAtTenMinutes() {
		KBCActivity game = play(R.id.button2);
		TextView clock = game.findViewById(R.id.countDownTv);
		// The first tick comes a moment after the start, so it reads 9:59; 474 ticks later, 2:05.
		assertEquals("9:59", clock.getText().toString());
		// 474 more seconds: 9:59 minus 7:54 leaves 2:05. Minutes are unpadded and seconds take two
		// digits.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(474));
		assertEquals("2:05", clock.getText().toString());
		assertNull(EndScreensTest.started(game));

		// 474 plus 130 seconds passes the ten minutes, so the clock reads Done! and GameOver
		// opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(130));
		assertEquals("Done!", clock.getText().toString());
		assertEquals(GameOver.class.getName(), EndScreensTest.started(game));
	}

	@Test
	public void fiftyFiftyBlanksTwoWrongOptionsAndNeverTheAnswer() {
		KBCActivity game = play(R.id.button1);
		String answer = game.ans;
		game.findViewById(R.id.five).performClick();
		// Each lifeline asks first. Pressing the positive button of the latest dialog confirms it
		// and runs its click on the looper.
		MainMenuTest.answerDialog(DialogInterface.BUTTON_POSITIVE);

		// Blanked options are the disabled ones, and each must show only whitespace. Exactly two
		// must be blanked, and never the button holding game.ans, whose text stays unchanged.
		int blanked = 0;
		for (Button option : options(game)) {
			if (!option.isEnabled()) {
				blanked++;
				assertEquals("", option.getText().toString().trim());
			}
		}
		assertEquals(2, blanked);
		assertTrue(option(game, true).isEnabled());
		assertEquals(answer, option(game, true).getText().toString());
		assertFalse(game.findViewById(R.id.five).isEnabled());
		assertEquals(R.drawable.nofifty, shownImage(game, R.id.five));
	}

	@Test
	public void phoneAFriendOpensCall() {
		KBCActivity game = play(R.id.button2);
		game.findViewById(R.id.call).performClick();
		MainMenuTest.answerDialog(DialogInterface.BUTTON_POSITIVE);

		assertEquals(Call.class.getName(), EndScreensTest.started(game));
		assertFalse(game.findViewById(R.id.call).isEnabled());
		assertEquals(R.drawable.nophone, shownImage(game, R.id.call));
	}

	@Test
	public void luckEndsInOneOfItsOutcomes() {
		KBCActivity game = play(R.id.button2);
		String asked = question(game);
		game.findViewById(R.id.logo).performClick();
		MainMenuTest.answerDialog(DialogInterface.BUTTON_POSITIVE);

		// Score up with another question, another question alone, or nothing at all.
		boolean changed = !asked.equals(question(game));
		// A score of 10000 passes only together with a changed question. Any other nonzero score,
		// or 10000 with the same question, fails.
		assertTrue(game.Score == 10000 && changed || game.Score == 0);
		assertFalse(game.findViewById(R.id.logo).isEnabled());
		assertEquals(R.drawable.boxblack, shownImage(game, R.id.logo));
	}

	@Test
	public void noLeavesEachLifelineUnspent() {
		KBCActivity game = play(R.id.button2);
		String asked = question(game);
		// Declining each lifeline's dialog must leave its button enabled. Afterwards the unchanged
		// question, the enabled options and the absence of any started activity show nothing was
		// spent.
		for (int lifeline : new int[] { R.id.logo, R.id.call, R.id.five }) {
			game.findViewById(lifeline).performClick();
			MainMenuTest.answerDialog(DialogInterface.BUTTON_NEGATIVE);
			assertTrue(game.findViewById(lifeline).isEnabled());
		}
		assertEquals(asked, question(game));
		assertNull(EndScreensTest.started(game));
		for (Button option : options(game)) {
			assertTrue(option.isEnabled());
		}
	}
}
