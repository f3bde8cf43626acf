/*
 * Robolectric tests for GameOver and Win. GameOver steps through eight frames every 500 ms and
 * then opens SplashScreen, and back opens it only once. Win plays its sound, opens SplashScreen at
 * 3000 ms and ignores back. Helpers advance the main looper, name the next started activity and
 * read imageView1's background resource.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.indian_mlr.mindqq_show.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;

/** GameOver and Win. */
@RunWith(RobolectricTestRunner.class)
public class EndScreensTest {

	@Before
	public void setUp() {
		// Every sound claims 3000 ms, which is when Win's SplashScreen start is expected below.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String started(Activity screen) {
		Intent next = shadowOf(screen).getNextStartedActivity();
		// Null means nothing new has started; each call consumes the intent it returns.
		return next == null ? null : next.getComponent().getClassName();
	}

	static int frame(Activity screen) {
		ImageView img = screen.findViewById(R.id.imageView1);
		return shadowOf(img.getBackground()).getCreatedFromResId();
	}

	@Test
	public void gameOverStepsThroughItsFramesThenOpensTheSplashScreenAndCloses() {
		ActivityController<GameOver> controller = Robolectric.buildActivity(GameOver.class).setup();
		GameOver over = controller.get();
		int[] frames = { R.drawable.go1, R.drawable.go2, R.drawable.go3, R.drawable.go4,
				R.drawable.go5, R.drawable.go6, R.drawable.go7, R.drawable.go8 };
		// Looks between ticks, each 500 ms; the last frame stays up from the eighth tick on.
		idle(250);
		// Checks fall midway between the 500 ms ticks. For example, the check for tick 3 runs at
		// 2250 ms and expects go4, and SplashScreen starts between 6250 and 6750 ms.
		for (int tick = 0; tick < 13; tick++) {
			assertNull(started(over));
			idle(500);
			assertEquals(frames[Math.min(tick, 7)], frame(over));
		}
		assertEquals(SplashScreen.class.getName(), started(over));
		// No frame follows, and the splash screen in front closes this one.
		idle(500);
		controller.pause();
		assertTrue(over.isFinishing());

		// A fresh GameOver that starts again at go1 shows the frame count restarts for each
		// instance.
		GameOver again = Robolectric.buildActivity(GameOver.class).setup().get();
		idle(500);
		assertEquals(R.drawable.go1, frame(again));
	}

	@Test
	public void backOnGameOverOpensTheSplashScreenOnce() {
		ActivityController<GameOver> controller = Robolectric.buildActivity(GameOver.class).setup();
		GameOver over = controller.get();
		over.onBackPressed();
		controller.pause();
		assertEquals(SplashScreen.class.getName(), started(over));
		// Seven seconds outlasts the whole frame run, so a second SplashScreen start from the
		// animation would be caught here.
		idle(7000);
		assertNull(started(over));
	}

	@Test
	public void winPlaysItsSoundThenOpensTheSplashScreen() {
		Win win = Robolectric.buildActivity(Win.class).setup().get();
		assertTrue(win.mp1.isPlaying());
		// 2900 ms stops just short of the 3000 ms sound length, and 100 ms more crosses it.
		idle(2900);
		assertNull(started(win));
		idle(100);
		assertEquals(SplashScreen.class.getName(), started(win));
	}

	@Test
	public void backOnWinDoesNothing() {
		Win win = Robolectric.buildActivity(Win.class).setup().get();
		win.onBackPressed();
		assertFalse(win.isFinishing());
		assertNull(started(win));
	}
}
