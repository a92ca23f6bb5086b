/*
 * Lets the user step a font size up or down by 5, starting from the fontSize extra, and shows the
 * value. After each press the latest size is set as result 200 under newFontSize, so it is
 * returned whenever the activity closes.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

public class FontSize extends Activity implements View.OnClickListener{
	Button increaseSize;
	Button decreaseSize;
	int fontSize;
	private Animation animShow, animHide;
	TextView fontSizeTv;
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		try {
			fontSize = getIntent().getIntExtra("fontSize", 0);
			setContentView(R.layout.fontsize);
			initPopup();
		} catch (Exception e) {

		}
	}

	public void initPopup() {
		final TransparentPanel textSizePanel = (TransparentPanel) findViewById(R.id.fontSizePanel);
		textSizePanel.setVisibility(View.GONE);

		animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
		animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);

		textSizePanel.setVisibility(View.VISIBLE);
		textSizePanel.startAnimation(animShow);
		
		increaseSize=(Button)findViewById(R.id.increasets);
		decreaseSize=(Button)findViewById(R.id.decreasets);
		
		fontSizeTv=(TextView)findViewById(R.id.textsizeTv);
		fontSizeTv.setText(""+fontSize);
		
		increaseSize.setOnClickListener(this);
		decreaseSize.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		// The guards cap the size at 50 and keep decreases from going below 0: 45 rises to 50 but
		// 50 stays 50, and 5 drops to 0 but 0 stays 0.
		if(v==increaseSize&& fontSize<=45){
			fontSize=fontSize+5;
		}
		if(v==decreaseSize&& fontSize>=5){
			fontSize=fontSize-5;
		}
		Intent i=new Intent();
		i.putExtra("newFontSize", fontSize);
		setResult(200, i);
		fontSizeTv.setText(""+fontSize);
	}
	
}
