/*
 * Shows a sliding popup offering a header or a footer, opens the Header or Footer activity, and
 * relays that child's text and flag back to its own caller. The popup hides while a child is open.
 * onActivityResult either finishes this activity with the child's result code and extras, or shows
 * the popup again if the child was cancelled. The codes 51 and 52 serve as both request codes and
 * result codes.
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

public class HeaderAndFooterOptions extends Activity {
	private Button addHeader;
	private Button addFooter;
	private Animation animShow, animHide;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 
		super.onCreate(savedInstanceState);
		// Must come before setContentView, since window features cannot be requested once content
		// has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.headerandfooterpopup);

		initPopup();

	}

	private void initPopup(){
		// Final so that both click listeners can hide this same panel. It starts hidden and is
		// then made visible with the push-left animation.
		final TransparentPanel popup = (TransparentPanel) findViewById(R.id.fontPopup_window);
        popup.setVisibility(View.GONE);  
        
            // load the animation
            animShow = AnimationUtils.loadAnimation( this, R.anim.push_left_in );
            animHide = AnimationUtils.loadAnimation( this, R.anim.push_left_out);
            	popup.setVisibility(View.VISIBLE);  
            	popup.startAnimation(animShow); 
        
        
        addHeader = (Button) findViewById(R.id.addHeader);
        addHeader.setOnClickListener(new View.OnClickListener() {
        
        @Override
		public void onClick(View v) {
				
        	Intent i = new Intent(HeaderAndFooterOptions.this,Header.class);
			startActivityForResult(i, 51); 
			// The popup hides while the child is open and shows again if the child is cancelled.
			popup.setVisibility(View.GONE);
		}

        });
		addFooter = (Button) findViewById(R.id.addFooter);
		addFooter.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
        	Intent i = new Intent(HeaderAndFooterOptions.this,Footer.class);
			startActivityForResult(i, 52); 
			popup.setVisibility(View.GONE);
		}

});
	
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		super.onActivityResult(requestCode, resultCode, data);
		String headerText="";
		boolean headerCondition=false;
		// Branches on the result code, not the request code, so Header must finish with result
		// code 51 and a non-null Intent. Its extras are copied into a fresh Intent, and this
		// activity closes with the same code.
		if(resultCode==51) {
			headerText = data.getStringExtra("HeaderText");
			headerCondition = data.getBooleanExtra("headerCondition",false);
			Log.e("", "headerText---->>."+headerText+"headerCondition---->>>"+headerCondition);
			Intent i = new Intent();
			i.putExtra("headerCondition",true);
			i.putExtra("HeaderText",headerText);
			setResult(51, i);
			finish();
			}

			if(resultCode==52) {
				String footerText = data.getStringExtra("FooterText");
				boolean footerCondition = data.getBooleanExtra("footerCondition",false);
				Log.e("", "headerText---->>.n 2nd"+footerText+"headerCondition---->>> n 2nd"+footerCondition);

				Intent i = new Intent();
			i.putExtra("footerCondition",footerCondition);
			i.putExtra("FooterText",footerText);
			setResult(52, i);
			finish();
				
			}
			if(resultCode==RESULT_CANCELED) {
				findViewById(R.id.fontPopup_window).setVisibility(View.VISIBLE);
			}
                  
	}
	
}
