/*
 * Shows a grid of nine greeting-card images and opens MGreetingsnew for the tapped one, passing
 * its grid position as "selectedImageValue". The result code that MGreetingsnew returns decides
 * whether this screen closes too and which code it hands to its own caller. The close button
 * chooses its code from the fromGreeting flag in the starting intent.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

public class SelectGreetingCard extends Activity {

	GridView selectionView;
	/**
	 * Grid positions index this array directly, so position 0 is birthday1 and position 8 is
	 * anni2. The order here fixes the selectedImageValue sent for each card.
	 */
	static int[] selectionGCards = { R.drawable.birthday1, R.drawable.birthday2,
		R.drawable.birthday3,
		R.drawable.merry1,R.drawable.merry2,R.drawable.merry3,R.drawable.merry4,R.drawable.anni1,R.drawable.anni2
	};
	ImageView imageView;
	
	Context mContext;
	ImageButton back, close;
	boolean fromGreeting;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.selectgreetingcard);
		// When the extra is absent it defaults to false, which makes the close button report 3000
		// rather than 31.
		fromGreeting = getIntent().getBooleanExtra("fromGreeting", false);
		
		try {
			selectionView = (GridView) findViewById(R.id.selectionGv);

			selectionView.setAdapter(new ImageAdapter(this));

			selectionView
					.setOnItemClickListener(new GridView.OnItemClickListener() {
						public void onItemClick(AdapterView<?> parent, View v,
								int position, long id) {
							Log.e("", "SELECTED ITEM IS:::_>"+ position);
							Intent i = new Intent(SelectGreetingCard.this,MGreetingsnew.class);
							i.putExtra("selectedImageValue", position);
							i.putExtra("backCheck", true);
							// This sends request code 21, but onActivityResult branches on the
							// result code, not on this request code.
							startActivityForResult(i, 21);
						}
					});

			back = (ImageButton) findViewById(R.id.selectback);
			back.setOnClickListener(new ImageButton.OnClickListener() {

				public void onClick(View v) {
					SelectGreetingCard.this.finish();
				}
			});
			close = (ImageButton) findViewById(R.id.selectclose);
			close.setOnClickListener(new ImageButton.OnClickListener() {

					public void onClick(View v) {
						if (!fromGreeting) {
							setResult(3000);
						SelectGreetingCard.this.finish();
						}
						else if (fromGreeting) {
							setResult(31);
							SelectGreetingCard.this.finish();
						}
						
					}
				});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {


		super.onActivityResult(requestCode, resultCode, data);

		// A child result of 21 becomes 11 for this activity's caller, and 41 is passed through
		// unchanged. A result of 211 closes this screen without setting a result here, and any
		// other code leaves the grid open.
		if (resultCode == 21) {
			setResult(11);
			finish();
		}
if (resultCode == 41) {
setResult(41);
			finish();
		}
if (resultCode == 211) 
			finish();
	}
	
	
	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}


	

	// ---------------------ImageAdapterforgallery-------------------//
	class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context context) {
			mContext = context;
		}

		public int getCount() {
			return selectionGCards.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * A new ImageView is built on every call and convertView is not reused. Each cell is 80 by
		 * 100 pixels with its image center-cropped, and the imageView field holds only the most
		 * recently built cell.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			imageView = new ImageView(SelectGreetingCard.this);
			imageView.setLayoutParams(new GridView.LayoutParams(80, 100));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setImageResource(selectionGCards[position]);

			return imageView;
		}

	}
}
