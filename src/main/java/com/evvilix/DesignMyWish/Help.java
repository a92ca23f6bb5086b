/*
 * Shows a static help screen: a fixed description with HTML line breaks is rendered into a
 * TextView, and two image buttons end the activity with different results.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

public class Help extends Activity {
	ImageButton back;
	ImageButton close;
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
		 // Called ahead of super.onCreate and setContentView, because window features can only be
		 // requested before content is set.
		 requestWindowFeature(Window.FEATURE_NO_TITLE);

	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.helplayout);
	        back = (ImageButton) findViewById(R.id.helpmenuback);
			back.setOnClickListener(new View.OnClickListener()
			{		
				public void onClick(View view) 
				{
					// No setResult is called, so the caller receives RESULT_CANCELED.
					finish();
				}
			});
			
			close = (ImageButton) findViewById(R.id.helpmenuclose);
			close.setOnClickListener(new View.OnClickListener()
			{		
				public void onClick(View view) 
				{
					// Result code 300 lets a caller that started this screen for a result tell the
					// close button apart from back.
					setResult(300);
					finish();
				}
			});
			
			// The <br> tags become line breaks once the text is passed through Html.fromHtml
			// below.
			String value = "Are you willing to send a wish or greeting to your beloved/friend on an occassion. VT_DesingMywish provides you the solution for it.<br><br>" +
							" VT_DesignMyWish application helps user to add a wish with the given backgroud position it according to, change the view of text. <br><br>" +
							" After all the changes gets completed the greeting gets saved in local SD card enabling the user to send the greeting file using the device mail client to other user.<br><br>"+
							"User can also save the designed cards so that he could reuse and send them later.<br><br>"+
							"Using Font tab, user can customize the font face, style of Wish text. In addition to this, User can also change the Color and size of the Wish according to his choice.";
			TextView textView = (TextView) findViewById(R.id.helptv);
			 
			/** Used Html.fromHtml to render the markup in the help text **/
			textView.setText(Html.fromHtml(value));
			
	 }
}
