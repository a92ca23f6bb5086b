/*
 * Shows fontColorPanel and a ColorPickerDialogMain that starts at black. The picked color goes
 * back to the caller as result code 300 in the fontColor extra, and FontPopup passes it on to its
 * own caller.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

public class FontColor extends Activity implements ColorPickerDialogMain.OnColorChangedListener {

	Button fontColorButton;
	int fontColorValue;
	

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.fontcolor);
		popUpShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
		popUpHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
		initPopUp();

	}
	ColorPickerDialogMain colorDialog;
	Animation popUpShow, popUpHide;

	public void initPopUp() {
		final TransparentPanel fontColorPanel = (TransparentPanel) findViewById(R.id.fontColorPanel);
		fontColorPanel.setVisibility(View.VISIBLE);
		colorDialog = new ColorPickerDialogMain(this, this, Color.BLACK);
		colorDialog.show();

	}

	/**
	 * The dialog calls this once a color is chosen; it is dismissed before finish so that the
	 * dialog's window is not left attached to a finishing activity.
	 */
	@Override
	public void colorChanged(int color) {
		this.fontColorValue = color;
		Intent i = new Intent();
		i.putExtra("fontColor", fontColorValue);
		setResult(300, i);
		colorDialog.dismiss();
		finish();
	}

}
