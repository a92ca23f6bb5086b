/*
 * Shows a slide-in panel with two text options and relays whatever the chosen sub-screen returns
 * back to this activity's own caller. The format button opens FontPopup and passes on the incoming
 * fontSize; the add-text button opens HeaderAndFooterOptions. onActivityResult copies the child's
 * extra into a new Intent, returns it under the same result code and finishes. A cancel brings the
 * panel back so another option can be picked.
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
import android.widget.TextView;

public class TextActivity extends Activity implements View.OnClickListener {
	TextView fontSizeTv;
	Button textFormat, addText;
	TransparentPanel textPanel;
	private Animation animHide, animShow;
	Intent i;
	/**
	 * Received from the caller and forwarded to FontPopup as textSize; it is not used here
	 * otherwise.
	 */
	int fontSize;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			// Defaults to 0 when the caller sends no fontSize; a failure during setup is only
			// logged, leaving the screen possibly without its panel.
			fontSize = getIntent().getIntExtra("fontSize", 0);
			Log.e("", "FontSize is----in FONTSIZE ACT>>" + fontSize);
			setContentView(R.layout.text);
			initPopup();
		} catch (Exception e) {
			Log.e("IM EXCEPTION N POP UP", " ----------popup" + e);
		}
	}

	/**
	 * The panel ends up visible and enters through the push_left_in animation as the screen opens.
	 */
	public void initPopup() {
		textPanel = (TransparentPanel) findViewById(R.id.textPanel);
		textPanel.setVisibility(View.GONE);
		animShow = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		animHide = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

		textPanel.setVisibility(View.VISIBLE);
		textPanel.startAnimation(animShow);

		textFormat = (Button) findViewById(R.id.textFormat);
		addText = (Button) findViewById(R.id.addText);
		textFormat.setOnClickListener(this);
		addText.setOnClickListener(this);

	}

	/**
	 * Both buttons hide the panel while the child screen runs; only a RESULT_CANCELED return shows
	 * it again.
	 */
	public void onClick(View v) {
		if (v == textFormat) {
			i = new Intent(this, FontPopup.class);
			i.putExtra("textSize", fontSize);
			startActivityForResult(i, 1);
			textPanel.setVisibility(View.GONE);
		}

		if (v == addText) {
			i = new Intent(this, HeaderAndFooterOptions.class);
			// Request code 5100 is never checked; results from this screen are recognised only by
			// result codes 51 and 52.
			startActivityForResult(i, 5100);
			textPanel.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Matched on result code alone, whatever the request code; each copies one extra and
		// returns the same code. A cancel with no data gives RESULT_CANCELED (0), which shows the
		// panel again.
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

		// Header result: the text is forwarded, and headerCondition is sent back as true.
		if (resultCode == 51) {
			String headerText = data.getStringExtra("HeaderText");
			boolean headerCondition = data.getBooleanExtra("headerCondition",
					false);
			Intent i = new Intent();
			i.putExtra("headerCondition", true);
			i.putExtra("HeaderText", headerText);
			setResult(51, i);
			finish();
		}

		// Footer result: both the text and the received condition flag are forwarded unchanged.
		if (resultCode == 52) {
			String footerText = data.getStringExtra("FooterText");
			boolean footerCondition = data.getBooleanExtra("footerCondition",
					false);
			Intent i = new Intent();
			i.putExtra("footerCondition", footerCondition);
			i.putExtra("FooterText", footerText);
			setResult(52, i);
			finish();
		}

		// RESULT_OK is -1, so this branch can't overlap the custom codes above; it forwards the
		// FONTYPE extra from FontPopup.
		switch (requestCode) {
		case (1):
			if (resultCode == Activity.RESULT_OK) {
				String font = data.getStringExtra("FONTYPE");
				Intent i = new Intent();
				i.putExtra("FONTYPE", font);
				setResult(Activity.RESULT_OK, i);
				finish();
			} 
			break;
		}
		if (resultCode == Activity.RESULT_CANCELED) {
			textPanel.setVisibility(View.VISIBLE);
		}

	}
}
