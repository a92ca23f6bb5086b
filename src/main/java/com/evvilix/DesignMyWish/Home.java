/*
 * Wires four buttons from R.layout.home to one handler that tells them apart by reference. Create
 * and Help start their screens for a result with request codes 1 and 2. About is started without a
 * result, so its closing never reaches onActivityResult. Exit finishes at once.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * The launcher. Create opens the card grid and Help the help screen, both for a result: the close
 * of either (3000 from the grid, 300 from Help) closes this screen too.
 */
public class Home extends Activity implements View.OnClickListener {
	/**
	 * Assigned in onCreate; onClick compares against these references, so they must be set before
	 * any click.
	 */
	Button create, help, about, exit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home);
		create = (Button) findViewById(R.id.createImage);
		help = (Button) findViewById(R.id.help);
		about = (Button) findViewById(R.id.about);
		exit = (Button) findViewById(R.id.exitrl);
		create.setOnClickListener(this);
		help.setOnClickListener(this);
		about.setOnClickListener(this);
		exit.setOnClickListener(this);
	}

	public void onClick(View v) {
		if (v == create)
			startActivityForResult(new Intent(this, SelectGreetingCard.class), 1);
		if (v == help)
			startActivityForResult(new Intent(this, Help.class), 2);
		if (v == about)
			startActivity(new Intent(this, About.class));
		if (v == exit)
			finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the result code decides, whatever the request code: any child returning 300 or 3000
		// closes this screen. A child closed with Back returns RESULT_CANCELED and leaves it open.
		if (resultCode == 300 || resultCode == 3000)
			finish();
	}
}
