/*
 * Tests the popups that a wish and its text style pass through: QuestionsPopup, FontSize, the
 * FontColor picker, and the TextActivity menu with its FontPopup and HeaderAndFooterOptions
 * children. The helpers chain screens as the app does: open builds each child from its parent's
 * started intent, and returnTo hands each result one level up. This lets a test check that a
 * choice made two levels down reaches TextActivity's own result with the code MGreetingsnew reads:
 * 100, 200, 300, RESULT_OK, 51 or 52.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static com.evvilix.DesignMyWish.Screens.open;
import static com.evvilix.DesignMyWish.Screens.returnTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

	@Test
	public void questionsPopupReturnsTheWishAndRefusesAnEmptyOne() {
		QuestionsPopup popup = Robolectric.setupActivity(QuestionsPopup.class);
		popup.findViewById(R.id.ok).performClick();
		// An empty wish raises an alert and leaves the popup open.
		assertEquals("Please enter the Message", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertFalse(popup.isFinishing());
		((EditText) popup.findViewById(R.id.messagetext)).setText("Happy birthday");
		popup.findViewById(R.id.ok).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(popup).getResultCode());
		// The key MESSAGE is the one the editor reads for request 1.
		assertEquals("Happy birthday", shadowOf(popup).getResultIntent().getStringExtra("MESSAGE"));

		popup = Robolectric.setupActivity(QuestionsPopup.class);
		popup.findViewById(R.id.cancel).performClick();
		assertTrue(popup.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(popup).getResultCode());
	}

	@Test
	public void fontSizeStepsByFiveUpToFiftyAndDownToZero() {
		// 45 steps to 50, then the cap holds it at 50 on the second press.
		FontSize size = Robolectric.buildActivity(FontSize.class, new Intent().putExtra("fontSize", 45)).setup().get();
		size.findViewById(R.id.increasets).performClick();
		size.findViewById(R.id.increasets).performClick();
		assertEquals("50", ((TextView) size.findViewById(R.id.textsizeTv)).getText().toString());
		// Each press sets result code 200 with the new size.
		assertEquals(200, shadowOf(size).getResultCode());
		assertEquals(50, shadowOf(size).getResultIntent().getIntExtra("newFontSize", -1));

		size = Robolectric.buildActivity(FontSize.class, new Intent().putExtra("fontSize", 5)).setup().get();
		size.findViewById(R.id.decreasets).performClick();
		size.findViewById(R.id.decreasets).performClick();
		// From 5, one press gives 0 and the second stays at 0.
		assertEquals(0, shadowOf(size).getResultIntent().getIntExtra("newFontSize", -1));
	}

	@Test
	public void colourPickerReturnsThePickedColour() {
		FontColor color = Robolectric.setupActivity(FontColor.class);
		ViewGroup picker = colourPicker();
		((ViewGroup) picker.getChildAt(1)).getChildAt(2).performClick();
		picker.getChildAt(2).performClick();
		// FontColor returns the picked colour under code 300 and the key fontColor.
		assertEquals(300, shadowOf(color).getResultCode());
		assertEquals(Color.RED, shadowOf(color).getResultIntent().getIntExtra("fontColor", 0));
	}

	private static ViewGroup colourPicker() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// The dialog's content frame holds the panel built in ColorPickerDialogMain.onCreate as
		// its first child.
		return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** TextActivity as the card editor opens it, with the card's size. */
	private static TextActivity textMenu() {
		// A starting size of 30 means one increase step gives 35.
		return Robolectric.buildActivity(TextActivity.class, new Intent().putExtra("fontSize", 30)).setup().get();
	}

	/** Opens the font menu's child through the text menu, makes the choice and relays the result back up. */
	private static TextActivity throughFontMenu(int button, Class<? extends Activity> type, Consumer<Activity> choice) {
		TextActivity text = textMenu();
		// textFormat opens FontPopup for a result.
		text.findViewById(R.id.textFormat).performClick();
		FontPopup font = open(text, FontPopup.class);
		font.findViewById(button).performClick();
		Activity child = open(font, type);
		choice.accept(child);
		returnTo(font, child);
		// Each level must finish after passing the result on, or the choice would not reach the
		// editor.
		assertTrue(font.isFinishing());
		returnTo(text, font);
		assertTrue(text.isFinishing());
		return text;
	}

	private static Consumer<Activity> click(int button) {
		return child -> child.findViewById(button).performClick();
	}

	@Test
	public void aCancelledChoiceShowsTheMenusAgain() {
		TextActivity text = textMenu();
		text.findViewById(R.id.textFormat).performClick();
		FontPopup font = open(text, FontPopup.class);
		font.findViewById(R.id.fontstyle).performClick();
		Activity style = open(font, FontStyle.class);
		style.onBackPressed();
		returnTo(font, style);
		// After the child is cancelled, FontPopup's window is visible again.
		assertEquals(View.VISIBLE, font.findViewById(R.id.fontPopup_window).getVisibility());
		font.onBackPressed();
		returnTo(text, font);
		// Back from FontPopup leaves TextActivity's panel visible again.
		assertEquals(View.VISIBLE, text.findViewById(R.id.textPanel).getVisibility());
	}

	@Test
	public void textAndFontMenusRelayEachFontChoice() {
		Intent size = shadowOf(throughFontMenu(R.id.fontsizeButton, FontSize.class, click(R.id.increasets))).getResultIntent();
		// 30 plus one step of 5, relayed through FontPopup and TextActivity unchanged.
		assertEquals(35, size.getIntExtra("newFontSize", 0));

		TextActivity text = throughFontMenu(R.id.fontstyle, FontStyle.class, click(R.id.serif));
		assertEquals(Activity.RESULT_OK, shadowOf(text).getResultCode());
		assertEquals("Serif", shadowOf(text).getResultIntent().getStringExtra("FONTYPE"));

		text = throughFontMenu(R.id.fonttype, FontTypePopup.class, click(R.id.fontTypestroke));
		assertEquals(100, shadowOf(text).getResultCode());
		assertEquals("Stroke", shadowOf(text).getResultIntent().getStringExtra("fontType"));

		// The picker starts on black: OK at once returns it.
		text = throughFontMenu(R.id.fontColourButton, FontColor.class, color -> colourPicker().getChildAt(2).performClick());
		assertEquals(300, shadowOf(text).getResultCode());
		// The extra key fontColor and code 300 match what MGreetingsnew reads.
		assertEquals(Color.BLACK, shadowOf(text).getResultIntent().getIntExtra("fontColor", -1));
	}

	/** Opens Header or Footer through the text menu, cancels it once, then returns "Dear Ann". */
	private static TextActivity throughHeaderMenu(int button, Class<? extends Activity> type, int edit, int ok,
			int cancel) {
		TextActivity text = textMenu();
		text.findViewById(R.id.addText).performClick();
		HeaderAndFooterOptions options = open(text, HeaderAndFooterOptions.class);
		options.findViewById(button).performClick();
		Activity child = open(options, type);
		// The first pass cancels, to check that the options window comes back before the real
		// answer.
		child.findViewById(cancel).performClick();
		assertTrue(child.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(child).getResultCode());
		returnTo(options, child);
		assertEquals(View.VISIBLE, options.findViewById(R.id.fontPopup_window).getVisibility());

		options.findViewById(button).performClick();
		child = open(options, type);
		((EditText) child.findViewById(edit)).setText("Dear Ann");
		child.findViewById(ok).performClick();
		returnTo(options, child);
		// Two relays: the child to the options screen, then the options screen to TextActivity.
		returnTo(text, options);
		return text;
	}

	@Test
	public void headerAndFooterReturnTheirTextsThroughTheTextMenu() {
		TextActivity text = throughHeaderMenu(R.id.addHeader, Header.class, R.id.headeredittext, R.id.headerOk,
				R.id.headerCancel);
		// Code 51 with the text and a true flag makes the editor draw a header.
		assertEquals(51, shadowOf(text).getResultCode());
		assertEquals("Dear Ann", shadowOf(text).getResultIntent().getStringExtra("HeaderText"));
		assertTrue(shadowOf(text).getResultIntent().getBooleanExtra("headerCondition", false));

		text = throughHeaderMenu(R.id.addFooter, Footer.class, R.id.footeredittext, R.id.footerok, R.id.footercancel);
		assertEquals(52, shadowOf(text).getResultCode());
		assertEquals("Dear Ann", shadowOf(text).getResultIntent().getStringExtra("FooterText"));
		assertTrue(shadowOf(text).getResultIntent().getBooleanExtra("footerCondition", false));
	}
}
