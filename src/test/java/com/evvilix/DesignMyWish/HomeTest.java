/*
 * Tests the home screen, About and Help with Robolectric's default graphics. Home's routes are
 * checked through the intents it starts and through whether it finishes after a child's result.
 * Help's buttons are checked by the result codes they set, so both sides of the 300 convention are
 * covered.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.evvilix.DesignMyWish.Screens.open;
import static com.evvilix.DesignMyWish.Screens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void homeOpensItsScreensAndClosesWithTheirClose() {
		Home home = Robolectric.setupActivity(Home.class);
		home.findViewById(R.id.about).performClick();
		// About is started without a result, so it is read from the plain started-activity queue,
		// not through open.
		assertEquals(About.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

		home.findViewById(R.id.help).performClick();
		Help help = open(home, Help.class);
		help.findViewById(R.id.helpmenuback).performClick();
		// Back from Help returns RESULT_CANCELED, which Home ignores.
		returnTo(home, help);
		assertFalse(home.isFinishing());
		home.findViewById(R.id.help).performClick();
		help = open(home, Help.class);
		help.findViewById(R.id.helpmenuclose).performClick();
		// Close returns 300, which makes Home finish.
		returnTo(home, help);
		assertTrue(home.isFinishing());

		home = Robolectric.setupActivity(Home.class);
		home.findViewById(R.id.createImage).performClick();
		SelectGreetingCard grid = open(home, SelectGreetingCard.class);
		grid.findViewById(R.id.selectclose).performClick();
		// The grid's close returns 3000, the other code Home finishes on.
		returnTo(home, grid);
		assertTrue(home.isFinishing());

		home = Robolectric.setupActivity(Home.class);
		home.findViewById(R.id.exitrl).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutShowsTheAppsName() {
		About about = Robolectric.setupActivity(About.class);
		// The name is the first view of About's content.
		TextView name = (TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("DesignMyWish", name.getText().toString());
	}

	@Test
	public void helpShowsItsTextAndClosesWithBackOrClose() {
		Help help = Robolectric.setupActivity(Help.class);
		String text = ((TextView) help.findViewById(R.id.helptv)).getText().toString();
		assertTrue(text.contains("Using Font tab, user can customize the font face"));
		// The text must show no literal <br> tags.
		assertFalse(text.contains("<br>"));
		help.findViewById(R.id.helpmenuback).performClick();
		assertTrue(help.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(help).getResultCode());

		help = Robolectric.setupActivity(Help.class);
		help.findViewById(R.id.helpmenuclose).performClick();
		assertTrue(help.isFinishing());
		assertEquals(300, shadowOf(help).getResultCode());
	}
}
