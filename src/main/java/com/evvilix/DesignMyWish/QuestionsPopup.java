/*
 * Collects one line of text in an animated popup and returns it to the activity that started it
 * for a result. OK sends the typed text back under the extra key "MESSAGE" with RESULT_OK. Cancel
 * only finishes, so the caller gets the default cancelled result with no data.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

public class QuestionsPopup extends Activity {

	private Animation animShow, animHide;
	private EditText messageedittxt;
	private Button ok, cancel;
	static String message;
	private int requestCode;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle icicle) {

		super.onCreate(icicle);

		Log.e("IM N POP UP", " ----------popup");
		// Failures while inflating the layout or wiring the buttons are logged and swallowed, and
		// the activity is not finished.
		try {
			setContentView(R.layout.questionspopup);
			initPopup();

		} catch (Exception e) {
			Log.e("IM EXCEPTION N POP UP", " ----------popup"+e);
		}

	}

	private void initPopup() {

		TransparentPanel popup = (TransparentPanel) findViewById(R.id.answerPopup_window);

		popup.setVisibility(View.GONE);
		animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
		animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);

		popup.setVisibility(View.VISIBLE);
		popup.startAnimation(animShow);

		messageedittxt = (EditText) findViewById(R.id.messagetext);

		ok = (Button) findViewById(R.id.ok);

		cancel = (Button) findViewById(R.id.cancel);
		cancel.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {
				finish();

			}
		});

		ok.setOnClickListener(new Button.OnClickListener() {

			public void onClick(View v) {

				Log.e("", "TEXT IS-----------------------" + messageedittxt.getText().toString());

				// Only an empty string is rejected. A single space has length 1 and is returned as
				// the message, just as text such as "Hi" is put in the result intent before the
				// popup closes.
				if (messageedittxt.getText().toString().length() > 0) {
					Intent i = new Intent();
					Log.d("EDIT TEXT VALUE", "" + messageedittxt.getText().toString());
					i.putExtra("MESSAGE", messageedittxt.getText().toString());
					setResult(RESULT_OK, i);
					finish();

				} else {
					// With no text, the popup stays open and a dialog asks for a message; the
					// dialog's Ok button only dismisses it.
					new AlertDialog.Builder(QuestionsPopup.this).setMessage("Please enter the Message").setNegativeButton("Ok", new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}
					}).show();
				}

			}
		});

	}
}
