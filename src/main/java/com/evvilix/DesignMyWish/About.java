/*
 * Shows a background image with sample text, and a touch opens QuestionsPopup to ask for a
 * message. When that popup returns OK, the message is centered over the background in a new
 * layout. That layout replaces the screen and is also drawn off screen into a 320 by 480 bitmap.
 * The bitmap is encoded as PNG, a MediaStore image row is inserted, and the bytes are written to
 * the file path read back from that row.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About extends Activity{

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);

	}
}
