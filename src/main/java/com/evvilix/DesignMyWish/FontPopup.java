/*
 * Menu activity that launches FontSize, FontStyle, FontTypePopup or FontColor. It relays each
 * child's choice back to its own caller with the same result code and extra, then finishes. The
 * panel is hidden while a child is open and shown again when a child returns RESULT_CANCELED. The
 * size received in the textSize extra is passed to FontSize as its starting value.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class FontPopup extends Activity {
	private Button fontSizeButton;
	private Button fonttype;
	private Button fontstyle;
	int fontSize;
	private Animation animShow, animHide;
	private Button pickAColor;
	/**
	 * Static, so the last chosen style name is kept across instances of this activity.
	 */
	static String font;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			// Defaults to 0 when the caller sends no textSize extra.
			fontSize=getIntent().getIntExtra("textSize", 0);
			setContentView(R.layout.fontpopup);
			initPopup();
		} catch (Exception e) {
			Log.e("IM EXCEPTION N POP UP", " ----------popup" + e);
		}
	}

	private void initPopup() {
		final TransparentPanel popup = (TransparentPanel) findViewById(R.id.fontPopup_window);
		popup.setVisibility(View.GONE);

		animShow = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		animHide = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

		popup.setVisibility(View.VISIBLE);
		popup.startAnimation(animShow);

		fontSizeButton = (Button) findViewById(R.id.fontsizeButton);
		fontSizeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FontPopup.this, FontSize.class);
				i.putExtra("fontSize", fontSize);
				// FontSize and FontStyle both use request code 1; they are told apart by result
				// code, 200 from FontSize and RESULT_OK from FontStyle.
				FontPopup.this.startActivityForResult(i, 1);
				popup.setVisibility(View.GONE);
 
			}
		});

		fonttype = (Button) findViewById(R.id.fonttype);

		fontstyle = (Button) findViewById(R.id.fontstyle);

		fontstyle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(FontPopup.this, FontStyle.class);
				FontPopup.this.startActivityForResult(i, 1);
				popup.setVisibility(View.GONE);

			}
		});

		fonttype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.setVisibility(View.GONE);

				Intent i = new Intent(FontPopup.this, FontTypePopup.class);
				FontPopup.this.startActivityForResult(i, 2);

			}
		});

		pickAColor = (Button) findViewById(R.id.fontColourButton);
		pickAColor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popup.setVisibility(View.GONE);

				Intent i = new Intent(FontPopup.this, FontColor.class);
				FontPopup.this.startActivityForResult(i, 3);
			}
		});
	}

	/**
	 * Result codes are checked before the request code: 100, 200 and 300 carry fontType,
	 * newFontSize and fontColor from FontTypePopup, FontSize and FontColor respectively.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 100) {
			String fontType = data.getStringExtra("fontType");
			Intent i = new Intent();
			i.putExtra("fontType", fontType);
			setResult(100, i);
			finish();
		}

		if (resultCode == 200) {
			int newFontSize = data.getIntExtra("newFontSize", 0);
			Intent i = new Intent();
			i.putExtra("newFontSize", newFontSize);
			setResult(200, i);
			finish();
		}
		if (resultCode == 300) {
			int fontColor = data.getIntExtra("fontColor", 0);
			Intent i = new Intent();
			i.putExtra("fontColor", fontColor);
			setResult(300, i);
			finish();
		}
		switch (requestCode) {
		case 1:
			// Only FontStyle answers request 1 with RESULT_OK, and it returns the chosen style
			// name under FONTYPE.
			if (resultCode == Activity.RESULT_OK) {
				Log.d("CASEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE", "FONTPOPUPPPPPPPPPPPP");
				
				font= data.getStringExtra("FONTYPE");
				Intent i = new Intent();
				i.putExtra("FONTYPE", font);
				setResult(Activity.RESULT_OK, i);
				FontPopup.this.finish();
				
			}
		default:
			break;

		}
		// A child that finishes without setting a result returns RESULT_CANCELED (0), for example
		// FontSize closed before either button is pressed, so the menu panel is shown again.
		if (resultCode == Activity.RESULT_CANCELED) {
			findViewById(R.id.fontPopup_window).setVisibility(View.VISIBLE);
		}
	}
}
