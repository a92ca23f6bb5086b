/*
 * Shows a panel of three buttons that share one click listener. The tapped button's label text
 * goes back under the fontType extra with result code 100 and the activity finishes. FontPopup
 * then relays that result to its own caller.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class FontTypePopup extends Activity implements View.OnClickListener {
	private Button fontTypefill;

	private Button fontTypefillandstroke;
	private Button fontTypestroke;
	
	static String message;
	private Animation animShow, animHide;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			setContentView(R.layout.fonttype);
			initPopup();
		} catch (Exception e) {
		}
	}

	private void initPopup() {
		// A setup failure, such as a missing view, is printed and leaves the panel without
		// listeners.
		try {
			final TransparentPanel popup = (TransparentPanel) findViewById(R.id.fonttypepanel);
			popup.setVisibility(View.GONE);

			animShow = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
			animHide = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

			popup.setVisibility(View.VISIBLE);
			popup.startAnimation(animShow);

			fontTypefill = (Button) findViewById(R.id.fontTypefill);
			fontTypefillandstroke = (Button) findViewById(R.id.fontTypefillandstroke);
			fontTypestroke = (Button) findViewById(R.id.fontTypestroke);

			fontTypefill.setOnClickListener(this);

			fontTypefillandstroke.setOnClickListener(this);

			fontTypestroke.setOnClickListener(this);
		}

		catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Buttons are told apart by reference against the stored fields; a view that matches none of
	 * them sets no result, and the activity stays open.
	 */
	@Override
	public void onClick(View v) {
		if (v == fontTypefill) {
			Intent i = new Intent();
			i.putExtra("fontType", fontTypefill.getText().toString());
			setResult(100, i);
			finish();
		}

		if (v == fontTypefillandstroke) {
			Intent i = new Intent();
			i.putExtra("fontType", fontTypefillandstroke.getText().toString());
			setResult(100, i);
			finish();
		}

		if (v == fontTypestroke) {
			Intent i = new Intent();
			i.putExtra("fontType", fontTypestroke.getText().toString());
			setResult(100, i);
			finish();
		}

	}

}
