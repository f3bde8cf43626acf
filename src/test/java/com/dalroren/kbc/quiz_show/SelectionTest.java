/*
 * Checks that each of Selection's two buttons starts MainMenu. The first puts "hindi" and the
 * second "english" in the data extra, which MainMenu passes on.
 */
package com.dalroren.kbc.quiz_show;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.indian_mlr.mindqq_show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectionTest {

	@Test
	public void eachButtonOpensMainMenuWithItsLanguage() {
		Selection selection = Robolectric.setupActivity(Selection.class);

		selection.findViewById(R.id.button1).performClick();
		// getNextStartedActivity consumes the intent, so the intent for the second click is read
		// fresh after the first.
		Intent hindi = shadowOf(selection).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), hindi.getComponent().getClassName());
		assertEquals("hindi", hindi.getStringExtra("data"));

		selection.findViewById(R.id.button2).performClick();
		Intent english = shadowOf(selection).getNextStartedActivity();
		assertEquals(MainMenu.class.getName(), english.getComponent().getClassName());
		assertEquals("english", english.getStringExtra("data"));
	}
}
