/*
 * Tests SplashScreen on Robolectric with real waits. Its intro plays at once, and about five
 * seconds later Selection starts and the splash finishes. If back is pressed first, it stops the
 * music and finishes the splash, and nothing starts.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

/** The start: the manifest's launcher, run on Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

	@Before
	public void knowSoundLengths() {
		// The tests below wait with Thread.sleep rather than idling the looper, so the hand-off is
		// checked in real time.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
	}

	@Test
	public void playsTheIntroThenOpensSelectionAfterFiveSeconds() throws InterruptedException {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		assertTrue(splash.mp.isPlaying());
		assertNull(shadowOf(splash).peekNextStartedActivity());

		Thread.sleep(4000);
		assertFalse(splash.isFinishing());
		// Polls every 50 ms for up to five more seconds, so the check still passes when the start
		// lands after the four seconds already slept.
		long deadline = System.currentTimeMillis() + 5000;
		while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(Selection.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void backStopsTheIntroMusicAndSelectionNeverOpens() throws InterruptedException {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		splash.onBackPressed();
		assertEquals(State.STOPPED, shadowOf(splash.mp).getState());
		assertTrue(splash.isFinishing());
		// 5.5 seconds outlasts the five-second delay, so a start would have shown up by now if
		// back had not stopped it.
		Thread.sleep(5500);
		assertNull(shadowOf(splash).peekNextStartedActivity());
	}
}
