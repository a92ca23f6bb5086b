/*
 * Tests the screens that draw through their own surface or view: MGreetings,
 * Surfaceviewmovingtext, Surfaceviewnothread and ClickableImage. ShadowDisplaySurface is installed
 * through @Config; the tests read its screen bitmap and call its destroy and create to follow
 * MGreetings' redraw thread across a lost surface. Each test touches the screen, answers
 * QuestionsPopup with a wish, and counts pixels of the expected colour in the drawn output or in
 * the last saved card.
 */
package com.evvilix.DesignMyWish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import static com.evvilix.DesignMyWish.Screens.lastSavedCard;
import static com.evvilix.DesignMyWish.Screens.open;
import static com.evvilix.DesignMyWish.Screens.pixels;
import static com.evvilix.DesignMyWish.Screens.returnTo;
import static com.evvilix.DesignMyWish.Screens.savedCards;
import static com.evvilix.DesignMyWish.Screens.touch;
import static com.evvilix.DesignMyWish.Screens.wish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingScreensTest {

	@Before
	public void createPictures() {
		Screens.createPictures();
	}

	@Test
	public void mGreetingsDrawsTheWishOverTheCardThroughItsSurface() {
		MGreetings greetings = Robolectric.setupActivity(MGreetings.class);
		touch(greetings.myview, 10, 10);
		wish(greetings, "Hello");
		Bitmap screen = ((ShadowDisplaySurface) Shadow.extract(greetings.myview)).screen;
		// The colour expected at a corner pixel, away from the wish.
		assertEquals(Color.rgb(0xF8, 0xBB, 0xD0), screen.getPixel(5, 5));
		// Black pixels in the band x 150 to 200, y 135 to 150 show that the wish was drawn.
		assertTrue(pixels(screen, Color.BLACK, 150, 135, 200, 150) > 10);
	}

	/** Threads started after before that run MGreetings' redraw loop. */
	private static long redrawThreads(Set<Thread> before) {
		// Nested classes have names that start with the outer class name, so the prefix test also
		// matches frames of MGreetings' inner classes.
		return Thread.getAllStackTraces().entrySet().stream().filter(thread -> !before.contains(thread.getKey())
				&& Arrays.stream(thread.getValue()).anyMatch(f -> f.getClassName().startsWith(MGreetings.class.getName())))
				.count();
	}

	private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
		// Polls every 100 ms for up to 5 seconds. It returns false on timeout, so the assertion
		// fails instead of the test hanging.
		for (long end = System.currentTimeMillis() + 5000; !condition.getAsBoolean(); Thread.sleep(100))
			if (System.currentTimeMillis() > end)
				return false;
		return true;
	}

	@Test
	public void mGreetingsTakesAWishWhileItsSurfaceIsAwayAndDrawsItWhenItIsBack() throws Exception {
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		List<Throwable> crashes = new ArrayList<>();
		Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
		// Collects crashes from any thread, so a crash in the redraw thread fails the assertion
		// below. The previous handler is restored in finally for later tests.
		Thread.setDefaultUncaughtExceptionHandler((thread, crash) -> crashes.add(crash));
		try {
			MGreetings greetings = Robolectric.setupActivity(MGreetings.class);
			ShadowDisplaySurface surface = Shadow.extract(greetings.myview);
			touch(greetings.myview, 10, 10);
			QuestionsPopup popup = open(greetings, QuestionsPopup.class);
			((EditText) popup.findViewById(R.id.messagetext)).setText("Hello");
			popup.findViewById(R.id.ok).performClick();
			// The surface goes away after the popup is answered but before its result arrives.
			surface.destroy();
			long start = System.currentTimeMillis();
			returnTo(greetings, popup);
			// Taking the result while the surface is gone must not block: it has to finish in
			// under a second.
			assertTrue(System.currentTimeMillis() - start < 1000);
			// The redraw thread ends with the surface, and the next surface starts one that draws the wish.
			assertTrue(waitFor(() -> redrawThreads(before) == 0));
			// Cleared to white, so the pixel check below sees only text drawn by the new thread.
			surface.screen.eraseColor(Color.WHITE);
			surface.create();
			assertTrue(waitFor(() -> pixels(surface.screen, Color.BLACK, 150, 135, 200, 150) > 10));
			// Exactly one redraw thread is running, so create did not add a second one beside a
			// leftover.
			assertEquals(1, redrawThreads(before));
			assertTrue(crashes.isEmpty());
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(handler);
		}
	}

	@Test
	public void movingTextDrawsTheWishWhereTheNextTouchIs() {
		Surfaceviewmovingtext moving = Robolectric.setupActivity(Surfaceviewmovingtext.class);
		// The first child of the content frame is the panel the activity set.
		View panel = ((ViewGroup) moving.findViewById(android.R.id.content)).getChildAt(0);
		touch(panel, 50, 50);
		wish(moving, "Hello");
		int saved = savedCards(moving);
		touch(panel, 100, 200);
		Bitmap window = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
		panel.draw(new Canvas(window));
		// The wish's baseline is the icon's top-left corner, 24 pixels up and left of the touch.
		assertTrue(pixels(window, Color.BLUE, 76, 164, 120, 176) > 10);
		// The second touch saved at least one card.
		assertTrue(savedCards(moving) > saved);
	}

	@Test
	public void surfaceWithoutThreadSavesTheCardWithTheWish() {
		Surfaceviewnothread screen = Robolectric.setupActivity(Surfaceviewnothread.class);
		// newbtn leads to the QuestionsPopup that wish answers, and the answer saves exactly one
		// card.
		screen.findViewById(R.id.newbtn).performClick();
		int saved = savedCards(screen);
		wish(screen, "Hello");
		assertEquals(saved + 1, savedCards(screen));
		assertTrue(pixels(lastSavedCard(screen), Color.BLUE, 20, 8, 60, 20) > 10);
	}

	@Test
	public void clickableImageOpensTheGridAndSavesTheWishOnTheBackground() {
		ClickableImage image = Robolectric.setupActivity(ClickableImage.class);
		// Menu item 1 opens the grid with fromGreeting set, the case in which the grid closes with
		// 31.
		shadowOf(image).clickMenuItem(1);
		assertTrue(open(image, SelectGreetingCard.class).getIntent().getBooleanExtra("fromGreeting", false));
		touch(image.myView, 10, 10);
		int saved = savedCards(image);
		wish(image, "Hello");
		assertEquals(saved + 1, savedCards(image));
		Bitmap card = lastSavedCard(image);
		// The background, with the wish in antialiased cyan at the top left.
		int background = Color.rgb(0x26, 0x32, 0x38);
		// Every pixel in rows 20 to 479 of the 320-pixel width is background, so the text stays
		// within the top 20 rows.
		assertEquals(320 * 460, pixels(card, background, 0, 20, 320, 480));
		// At least 50 pixels of the top band differ from the background.
		assertTrue(pixels(card, background, 0, 0, 320, 20) < 320 * 20 - 50);
	}
}
