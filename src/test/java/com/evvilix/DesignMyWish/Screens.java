/*
 * Test helpers shared by the Robolectric tests. Robolectric doesn't start a child when an activity
 * calls startActivityForResult; it records the intent. open therefore takes the next recorded
 * intent and builds the child from it, and returnTo delivers the child's recorded result. Each
 * open consumes one recorded start, so calls must follow the order of the starts.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.io.File;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Joins the screens as Android does: a child is built from its caller's intent and returns to it. */
class Screens {

	/** The screen that parent started for a result, checked to be of the given type. */
	static <T extends Activity> T open(Activity parent, Class<T> type) {
		ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
		// A wrong route fails here, naming the class that was started instead.
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		// Built from the started intent, so extras such as fontSize or fromGreeting reach the
		// child. setup runs create, start and resume, so its views exist.
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	/** Hands child's result to parent's onActivityResult. */
	static void returnTo(Activity parent, Activity child) {
		// The child's intent is the one the parent started, which lets Robolectric match it to the
		// request code the parent used.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	/** Answers the QuestionsPopup that parent opened with the given wish. */
	static void wish(Activity parent, String text) {
		QuestionsPopup popup = open(parent, QuestionsPopup.class);
		((EditText) popup.findViewById(R.id.messagetext)).setText(text);
		popup.findViewById(R.id.ok).performClick();
		// The parent's onActivityResult runs before wish returns.
		returnTo(parent, popup);
	}

	static void touch(View view, float x, float y) {
		// A single ACTION_DOWN with zero times and meta state; no up event follows.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** The Pictures folder that a phone has and the media store's rows point into. */
	static void createPictures() {
		// mkdirs does nothing when the folder already exists.
		new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
	}

	static int savedCards(Context context) {
		// Counts every image row, so tests compare counts before and after rather than expect
		// absolute numbers.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				null, null, null, null);
		int count = cursor.getCount();
		cursor.close();
		return count;
	}

	static Bitmap lastSavedCard(Context context) {
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media._ID);
		cursor.moveToLast();
		String path = cursor.getString(0);
		cursor.close();
		// decodeFile returns null if the file cannot be read.
		return BitmapFactory.decodeFile(path);
	}

	/** How many pixels of the bitmap's area have the colour. */
	static int pixels(Bitmap bitmap, int color, int left, int top, int right, int bottom) {
		int count = 0;
		// Right and bottom are excluded, so (0, 20, 320, 480) covers 320 × 460 pixels. Colours
		// must match exactly, so antialiased edge pixels are not counted.
		for (int x = left; x < right; x++)
			for (int y = top; y < bottom; y++)
				if (bitmap.getPixel(x, y) == color)
					count++;
		return count;
	}
}
