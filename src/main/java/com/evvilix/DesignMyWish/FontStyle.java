/*
 * Shows a sliding panel of five style buttons. Tapping one returns that button's label text under
 * FONTYPE with RESULT_OK and finishes; FontPopup receives it on request 1 and relays it. Because
 * the label itself is the value, changing a button's text in the layout changes what callers
 * receive.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class FontStyle extends Activity {
    private Button bold;
    static String message;
    private Button monospace;
    private Button normal;
    private Button sans;
    private Button serif;
    private Animation animShow, animHide;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        try {
            // Uses the fonttypepopup layout, which must contain fonttypePopup_window and the five
            // button ids looked up below.
            setContentView(R.layout.fonttypepopup);
            initPopup();
        } catch (Exception e) {
        }
    }

    private void initPopup() {
        // The panel is hidden, then made visible and animated in with slide_left as the activity
        // opens.
        final TransparentPanel popup = (TransparentPanel) findViewById(R.id.fonttypePopup_window);
        popup.setVisibility(View.GONE);

        animShow = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        animHide = AnimationUtils.loadAnimation(this, R.anim.slide_right);

        popup.setVisibility(View.VISIBLE);
        popup.startAnimation(animShow);

        // The buttons are kept in fields because each listener reads its own button's text when it
        // is clicked.
        bold = (Button) findViewById(R.id.bold);
        monospace = (Button) findViewById(R.id.monospace);
        normal = (Button) findViewById(R.id.normal);
        sans = (Button) findViewById(R.id.sanserif);
        serif = (Button) findViewById(R.id.serif);

        // The five listeners differ only in which button's label they return; pressing back
        // instead leaves the result at RESULT_CANCELED.
        bold.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("FONTYPE", bold.getText().toString());
                FontStyle.this.setResult(Activity.RESULT_OK, i);
                FontStyle.this.finish();
            }
        });
        monospace.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("FONTYPE", monospace.getText().toString());
                FontStyle.this.setResult(Activity.RESULT_OK, i);
                FontStyle.this.finish();
            }
        });
        normal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("FONTYPE", normal.getText().toString());
                FontStyle.this.setResult(Activity.RESULT_OK, i);
                FontStyle.this.finish();
            }
        });
        sans.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("FONTYPE", sans.getText().toString());
                FontStyle.this.setResult(Activity.RESULT_OK, i);
                FontStyle.this.finish();
            }
        });
        serif.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent();
                i.putExtra("FONTYPE", serif.getText().toString());
                FontStyle.this.setResult(Activity.RESULT_OK, i);
                FontStyle.this.finish();
            }
        });
    }
}
