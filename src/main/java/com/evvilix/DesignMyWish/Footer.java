/*
 * Collects footer text in a sliding panel. OK returns the text as FooterText, with footerCondition
 * set to true, under result code 52; Cancel closes without setting a result.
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

public class Footer extends Activity {
	private Button ok;
	private Button cancel;
	private Animation animShow, animHide;
	EditText et;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested once the
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.footer);
		et = (EditText) findViewById(R.id.footeredittext);
		initPopup();
	}

	private void initPopup() {
		final TransparentPanel popup = (TransparentPanel) findViewById(R.id.footerPopup_window);
		popup.setVisibility(View.GONE);

		animShow = AnimationUtils.loadAnimation(this, R.anim.push_left_in);
		animHide = AnimationUtils.loadAnimation(this, R.anim.push_left_out);

		popup.setVisibility(View.VISIBLE);
		popup.startAnimation(animShow);

		ok = (Button) findViewById(R.id.footerok);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.e("", "Footer TEX IS-------->>>>>>" + et.getText().toString());
				Intent i = new Intent();
				i.putExtra("footerCondition", true);
				i.putExtra("FooterText", et.getText().toString());
				// Result code 52 differs from the 51 that Header returns, so the two results can
				// be told apart by code alone.
				Footer.this.setResult(52,i);
				Footer.this.finish();
			}
		});
		cancel = (Button) findViewById(R.id.footercancel);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No setResult is called here, so the caller gets RESULT_CANCELED and no data.
				Footer.this.finish();
			}
		});
	}

}
