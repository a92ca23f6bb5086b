/*
 * Keeps the wish, header, footer and text style as activity fields that the inner CardView reads
 * on every onDraw, so each change needs only an invalidate. The card drawn is picked by the grid's
 * selectedImageValue extra, used as an index into SelectGreetingCard.selectionGCards. Answers
 * arrive in onActivityResult, which writes the fields and then redraws. save() renders the same
 * view, so the PNG holds exactly what is on screen.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The card editor: shows the card picked in the grid with a header at the top, the wish in the
 * middle and a footer at the bottom. A touch asks for the wish; the menu's Text styles it through
 * TextActivity, and Save stores the card as shown as a PNG in the media store.
 */
public class MGreetingsnew extends Activity {

	CardView cardView;
	/**
	 * Empty rather than null, so onDraw can draw before any answer has arrived.
	 */
	String message = "", headerText = "", footerText = "";
	boolean headerCondition, footerCondition;
	/**
	 * Sent to TextActivity as its starting size and replaced by a result with code 200.
	 */
	int fontSize = 20;
	int fontColor = Color.BLACK;
	Paint.Style fontType = Paint.Style.FILL;
	Typeface typeface = Typeface.DEFAULT;
	/**
	 * Titles each saved image with the moment of saving, down to milliseconds.
	 */
	private SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Falls back to card 0 when the extra is missing.
		int selected = getIntent().getIntExtra("selectedImageValue", 0);
		cardView = new CardView(this, SelectGreetingCard.selectionGCards[selected]);
		setContentView(cardView);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, Menu.NONE, "Text");
		menu.add(Menu.NONE, 2, Menu.NONE, "Save");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			Intent i = new Intent(this, TextActivity.class);
			i.putExtra("fontSize", fontSize);
			startActivityForResult(i, 2);
		}
		if (item.getItemId() == 2)
			save();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is QuestionsPopup; request 2 is TextActivity, whose results are told apart by
		// result code as TextActivity relays them.
		if (requestCode == 1 && resultCode == RESULT_OK)
			message = data.getStringExtra("MESSAGE");
		// These codes are checked whatever the request code, so a result with code 100, 200, 300,
		// 51 or 52 applies from either request.
		if (resultCode == 100) {
			String type = data.getStringExtra("fontType");
			// Only "Stroke" and "Fill and Stroke" are recognised; any other string gives FILL.
			if (type.equals("Stroke"))
				fontType = Paint.Style.STROKE;
			else if (type.equals("Fill and Stroke"))
				fontType = Paint.Style.FILL_AND_STROKE;
			else
				fontType = Paint.Style.FILL;
		}
		if (resultCode == 200)
			fontSize = data.getIntExtra("newFontSize", fontSize);
		if (resultCode == 300)
			fontColor = data.getIntExtra("fontColor", fontColor);
		// RESULT_OK under request 2 carries the typeface name under FONTYPE. Unknown names give
		// DEFAULT.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			String font = data.getStringExtra("FONTYPE");
			if (font.equals("Bold"))
				typeface = Typeface.DEFAULT_BOLD;
			else if (font.equals("Monospace"))
				typeface = Typeface.MONOSPACE;
			else if (font.equals("Sans Serif"))
				typeface = Typeface.SANS_SERIF;
			else if (font.equals("Serif"))
				typeface = Typeface.SERIF;
			else
				typeface = Typeface.DEFAULT;
		}
		if (resultCode == 51) {
			headerText = data.getStringExtra("HeaderText");
			// The flag, not the text, decides whether onDraw draws the header; it defaults to
			// false when the extra is absent.
			headerCondition = data.getBooleanExtra("headerCondition", false);
		}
		if (resultCode == 52) {
			footerText = data.getStringExtra("FooterText");
			footerCondition = data.getBooleanExtra("footerCondition", false);
		}
		// Runs for every result, cancels included, so the card is redrawn with whichever fields
		// changed.
		cardView.invalidate();
	}

	/**
	 * Draws the card as shown into a bitmap and writes it as a PNG to the file of a new media store
	 * row.
	 */
	void save() {
		// Sized from the laid-out view, so the PNG has the screen size of the card.
		Bitmap card = Bitmap.createBitmap(cardView.getWidth(), cardView.getHeight(), Bitmap.Config.ARGB_8888);
		cardView.draw(new Canvas(card));
		try {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.TITLE, timeStampFormat.format(new Date()));
			values.put(MediaStore.Images.Media.DESCRIPTION, "Greetingcard");
			// The insert creates the image row. The row's DATA column then gives the file path
			// that the PNG is written to.
			Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			Cursor cursor = managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
			cursor.moveToFirst();
			FileOutputStream out = new FileOutputStream(cursor.getString(0));
			// PNG is lossless, so the quality value 100 has no effect.
			card.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception ex) {
			// Failures are printed and swallowed, and onOptionsItemSelected still returns true.
			ex.printStackTrace();
		}
	}

	/**
	 * Draws the chosen card stretched over the whole view, then up to three lines of text centred
	 * horizontally, all with one Paint built from the activity's fields.
	 */
	class CardView extends View {
		Bitmap card;

		public CardView(Context context, int cardResource) {
			super(context);
			// Decoded once, when the editor is created.
			card = BitmapFactory.decodeResource(getResources(), cardResource);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Intent i = new Intent(MGreetingsnew.this, QuestionsPopup.class);
			// The activity's own call: View has a startActivityForResult whose result goes to the view.
			MGreetingsnew.this.startActivityForResult(i, 1);
			// For a plain View that is not clickable this returns false, so the later events of
			// the gesture are not delivered here and one touch opens one popup.
			return super.onTouchEvent(event);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			// A null source rectangle means the whole bitmap, scaled to fill the view without
			// keeping its aspect ratio.
			canvas.drawBitmap(card, null, new Rect(0, 0, getWidth(), getHeight()), null);
			Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG);
			// With CENTER, the x passed to drawText is the middle of the text, so getWidth() / 2
			// centres every line.
			paint.setTextAlign(Paint.Align.CENTER);
			paint.setTextSize(fontSize);
			paint.setColor(fontColor);
			paint.setStyle(fontType);
			paint.setTypeface(typeface);
			if (headerCondition)
				canvas.drawText(headerText, getWidth() / 2, fontSize + 10, paint);
			// The baseline sits at half height, so the wish sits just above the middle. For a view
			// 480 pixels high the baseline is row 240.
			canvas.drawText(message, getWidth() / 2, getHeight() / 2, paint);
			if (footerCondition)
				canvas.drawText(footerText, getWidth() / 2, getHeight() - 10, paint);
		}
	}
}
