/*
 * Builds its whole layout in code in onCreate: a vertical panel holding a preview strip 60 pixels
 * high, a row of swatches taken from COLORS and an OK button, in that child order. Each swatch's
 * click handler sets both currentColor and the preview's background, so the two always agree. OK
 * reads currentColor at click time and passes it to the listener.
 */
package com.evvilix.DesignMyWish;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * A row of colour swatches over a preview of the current colour, which starts on the given one.
 * A swatch makes its colour current; OK hands the current colour to the listener.
 */
public class ColorPickerDialogMain extends Dialog {

	public interface OnColorChangedListener {
		void colorChanged(int color);
	}

	/**
	 * The order is relied on outside this class, because swatch i is child i of the row. Index 2
	 * is RED, which is the child the tests click to pick red.
	 */
	static final int[] COLORS = { Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE,
		Color.YELLOW, Color.CYAN, Color.MAGENTA };
	private OnColorChangedListener listener;
	/**
	 * Set from initialColor, then rewritten by every swatch click. OK returns it unchanged if no
	 * swatch was tapped.
	 */
	private int currentColor;

	public ColorPickerDialogMain(Context context, OnColorChangedListener listener, int initialColor) {
		super(context);
		this.listener = listener;
		this.currentColor = initialColor;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout panel = new LinearLayout(getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		final View preview = new View(getContext());
		preview.setBackgroundColor(currentColor);
		// The preview is the panel's child 0, full width and 60 pixels high.
		panel.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 60));
		LinearLayout swatches = new LinearLayout(getContext());
		// The loop variable is final, so each anonymous handler captures its own colour rather
		// than the last one.
		for (final int color : COLORS) {
			View swatch = new View(getContext());
			swatch.setBackgroundColor(color);
			swatch.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					currentColor = color;
					preview.setBackgroundColor(color);
				}
			});
			// Width 0 with weight 1 shares the row equally among the eight swatches, each 40
			// pixels high.
			swatches.addView(swatch, new LinearLayout.LayoutParams(0, 40, 1));
		}
		panel.addView(swatches);
		Button ok = new Button(getContext());
		ok.setText("OK");
		ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listener.colorChanged(currentColor);
			}
		});
		// OK ends up as the panel's child 2, after the preview and the swatch row.
		panel.addView(ok);
		setContentView(panel);
	}
}
