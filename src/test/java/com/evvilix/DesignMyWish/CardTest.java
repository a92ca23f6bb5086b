/*
 * Robolectric tests of the card grid's result codes and of the editor's path from a picked card to
 * a saved PNG. Native graphics mode makes drawn pixels real, so the tests can count coloured
 * pixels in bands of the rendered view. Screens chains the activities: a click records a started
 * intent, open builds the child from it, and returnTo or receiveResult feeds a result code back to
 * the caller's onActivityResult.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static com.evvilix.DesignMyWish.Screens.lastSavedCard;
import static com.evvilix.DesignMyWish.Screens.open;
import static com.evvilix.DesignMyWish.Screens.pixels;
import static com.evvilix.DesignMyWish.Screens.returnTo;
import static com.evvilix.DesignMyWish.Screens.savedCards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTest {
	/**
	 * The colour expected at pixel (5, 5) of the card at grid position 3, a spot that no text
	 * reaches.
	 */
	static final int MERRY1 = Color.rgb(0xC8, 0xE6, 0xC9);

	@Before
	public void createPictures() {
		// Runs before each test, because save() writes to the path the media store row gives,
		// which lies in this folder.
		Screens.createPictures();
	}

	private static MGreetingsnew pickCard(SelectGreetingCard grid, int position) {
		GridView cards = (GridView) grid.findViewById(R.id.selectionGv);
		// performItemClick takes the cell view, its position and an id, here all the same number.
		// The grid must then start the editor for a result, which open checks.
		cards.performItemClick(cards.getAdapter().getView(position, null, cards), position, position);
		return open(grid, MGreetingsnew.class);
	}

	@Test
	public void gridShowsNineCroppedCardsAndOpensTheTappedOne() {
		SelectGreetingCard grid = Robolectric.setupActivity(SelectGreetingCard.class);
		GridView cards = (GridView) grid.findViewById(R.id.selectionGv);
		// Cell 8 is the last of the nine and is checked for its fixed 80 by 100 size and centre
		// crop.
		assertEquals(9, cards.getAdapter().getCount());
		ImageView cell = (ImageView) cards.getAdapter().getView(8, null, cards);
		assertEquals(80, cell.getLayoutParams().width);
		assertEquals(100, cell.getLayoutParams().height);
		assertEquals(ImageView.ScaleType.CENTER_CROP, cell.getScaleType());
		// The tapped position reaches the editor as selectedImageValue, which MGreetingsnew uses
		// as the card index.
		assertEquals(3, pickCard(grid, 3).getIntent().getIntExtra("selectedImageValue", -1));
	}

	@Test
	public void gridClosesWithTheCodesItsCallersExpect() {
		SelectGreetingCard grid = Robolectric.setupActivity(SelectGreetingCard.class);
		grid.findViewById(R.id.selectback).performClick();
		assertTrue(grid.isFinishing());
		// Back on the grid gives RESULT_CANCELED, which Home ignores.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(grid).getResultCode());

		grid = Robolectric.setupActivity(SelectGreetingCard.class);
		grid.findViewById(R.id.selectclose).performClick();
		// Close gives 3000, which makes Home finish. When the grid was opened with fromGreeting,
		// close gives 31 instead.
		assertEquals(3000, shadowOf(grid).getResultCode());
		grid = Robolectric.buildActivity(SelectGreetingCard.class, new Intent().putExtra("fromGreeting", true)).setup().get();
		grid.findViewById(R.id.selectclose).performClick();
		assertEquals(31, shadowOf(grid).getResultCode());

		// Back in the editor leaves the grid open; 21, 41 and 211 from it close the grid.
		grid = Robolectric.setupActivity(SelectGreetingCard.class);
		MGreetingsnew editor = pickCard(grid, 0);
		editor.onBackPressed();
		// After Back the editor's result is RESULT_CANCELED, which leaves the grid open.
		returnTo(grid, editor);
		assertFalse(grid.isFinishing());
		// Each pair is the code the editor returns and the code the grid must finish with: 21
		// becomes 11, 41 passes through unchanged, and 211 ends with RESULT_CANCELED.
		int[][] closes = { { 21, 11 }, { 41, 41 }, { 211, Activity.RESULT_CANCELED } };
		for (int[] close : closes) {
			grid = Robolectric.setupActivity(SelectGreetingCard.class);
			// The editor's own intent is passed so that the result carries the request code the
			// grid used.
			shadowOf(grid).receiveResult(pickCard(grid, 0).getIntent(), close[0], null);
			assertTrue(grid.isFinishing());
			assertEquals(close[1], shadowOf(grid).getResultCode());
		}
	}

	@Test
	public void editorShowsTheCardTakesTheWishAndSavesItAsAPng() {
		MGreetingsnew editor = pickCard(Robolectric.setupActivity(SelectGreetingCard.class), 3);
		// The touch makes the card view start QuestionsPopup, which wish then answers.
		Screens.touch(editor.cardView, 100, 100);
		Screens.wish(editor, "Merry Christmas");
		// Counted before saving, so the check holds whatever rows earlier tests left behind.
		int saved = savedCards(editor);
		// Menu item 2 is Save.
		shadowOf(editor).clickMenuItem(2);
		assertEquals(saved + 1, savedCards(editor));
		Bitmap card = lastSavedCard(editor);
		int width = editor.cardView.getWidth(), height = editor.cardView.getHeight();
		assertEquals(width, card.getWidth());
		assertEquals(MERRY1, card.getPixel(5, 5));
		// The wish is drawn in black at the default size 20 with its baseline at height / 2, so
		// its glyphs fall within the 20 rows just above the middle.
		assertTrue(pixels(card, Color.BLACK, 0, height / 2 - 20, width, height / 2) > 20);
		// Nothing black lies above that band, because no header was set and headerCondition stays
		// false.
		assertEquals(0, pixels(card, Color.BLACK, 0, 0, width, height / 2 - 20));
	}

	/** Opens the text menu from the editor's menu and hands the editor what the menu relays. */
	private static void relay(MGreetingsnew editor, int resultCode, Intent data) {
		shadowOf(editor).clickMenuItem(1);
		TextActivity text = open(editor, TextActivity.class);
		// TextActivity starts from the editor's current size.
		assertEquals(editor.fontSize, text.fontSize);
		// Delivered with TextActivity's request code 2, as if the text menu had relayed this
		// result.
		shadowOf(editor).receiveResult(text.getIntent(), resultCode, data);
	}

	@Test
	public void editorAppliesEachChoiceThatTheTextMenuRelays() {
		MGreetingsnew editor = pickCard(Robolectric.setupActivity(SelectGreetingCard.class), 3);
		relay(editor, 100, new Intent().putExtra("fontType", "Fill and Stroke"));
		relay(editor, 200, new Intent().putExtra("newFontSize", 35));
		relay(editor, 300, new Intent().putExtra("fontColor", Color.RED));
		// RESULT_OK under request 2 is the typeface path, which reads FONTYPE.
		relay(editor, Activity.RESULT_OK, new Intent().putExtra("FONTYPE", "Serif"));
		relay(editor, 51, new Intent().putExtra("HeaderText", "Dear Ann").putExtra("headerCondition", true));
		relay(editor, 52, new Intent().putExtra("FooterText", "Love, Bob").putExtra("footerCondition", true));
		assertEquals(Paint.Style.FILL_AND_STROKE, editor.fontType);
		assertEquals(35, editor.fontSize);
		assertEquals(Typeface.SERIF, editor.typeface);

		int width = editor.cardView.getWidth(), height = editor.cardView.getHeight();
		Bitmap card = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		editor.cardView.draw(new Canvas(card));
		// With size 35 the header's baseline is row 45, inside the top 50 rows. The footer's
		// baseline is 10 rows above the bottom, inside the bottom 50. Both are red from the 300
		// result.
		assertTrue(pixels(card, Color.RED, 0, 0, width, 50) > 20);
		assertTrue(pixels(card, Color.RED, 0, height - 50, width, height) > 20);
	}
}
