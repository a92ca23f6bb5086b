/*
 * Collects header text in a sliding panel. OK returns the text as HeaderText, with headerCondition
 * true, under result code 51; Cancel finishes without setting a result.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

public class Header extends Activity {

	private Button ok;
	private Button cancel;
	private Animation animShow, animHide;
	EditText et;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Requested before setContentView because window features cannot be added after the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.header);
		et = (EditText) findViewById(R.id.headeredittext);
		initPopup();
	}

	private void initPopup() {
		final TransparentPanel popup = (TransparentPanel) findViewById(R.id.headerPopup_window);
		popup.setVisibility(View.GONE);

		animShow = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		animHide = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

		popup.setVisibility(View.VISIBLE);
		popup.startAnimation(animShow);
		ok = (Button) findViewById(R.id.headerOk);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("", "HEADER TEX IS-------->>>>>>" + et.getText().toString());
				Intent i = new Intent();
				i.putExtra("headerCondition", true);
				// The text is read when the click happens, so it is whatever the EditText holds
				// when OK is pressed, possibly empty.
				i.putExtra("HeaderText", et.getText().toString());
				Header.this.setResult(51, i);
				Header.this.finish();
			}
		});
		cancel = (Button) findViewById(R.id.headerCancel);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Finishing without setResult leaves the default RESULT_CANCELED and no extras, so
				// the caller sees neither headerCondition nor HeaderText.
				Header.this.finish();
			}
		});
	}
}
