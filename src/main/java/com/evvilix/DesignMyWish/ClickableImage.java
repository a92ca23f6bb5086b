package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ClickableImage extends Activity {

	CustomImageView myView;
	Canvas canvas;
	Paint paint;
	String filePath;
	/**
	 * Title for each saved image: year through seconds, then milliseconds padded to at least two
	 * digits.
	 */
	private SimpleDateFormat timeStampFormat = new SimpleDateFormat(
			"yyyyMMddHHmmssSS");
	private OutputStream fileoutputStream;
	/**
	 * pngBytes, uri and filePath hold the encoding, the MediaStore row and the disk path of the
	 * last card saved.
	 */
	byte[] pngBytes;
	private Uri uri = null;
	 Context context=getBaseContext();
	RelativeLayout relativeView;
	Bitmap bm;
	
	String message;
	
	
    public void onCreate(Bundle paramBundle)
    {
      super.onCreate(paramBundle);
      myView = new CustomImageView(getApplicationContext());
      System.out.println("Setting the view");
      myView.invalidate();
      setContentView(myView);
     
      System.out.println("Calling invalidate");
    }
    
    public class CustomImageView extends ImageView
    {
		public CustomImageView(Context context) {
			super(context);
			 setImageResource(R.drawable.backgroud);
		}

		public CustomImageView(Context context, AttributeSet attrs,
				int defStyle) {
			super(context, attrs, defStyle);
		}

		public CustomImageView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}  

		
		/**
		 * Draws the image first, then blue size-12 text starting at (100, 100) on top of it.
		 */
		protected void onDraw(Canvas canvas)
		{
		   super.onDraw(canvas);
		   
		    //DRAWING TEXT
			System.out.println("Painting content");
		    paint = new Paint(Paint.LINEAR_TEXT_FLAG);
		    paint.setColor(Color.BLUE);
		    paint.setTextSize(12);
		    System.out.println("Drawing text");
		   canvas.drawText("custom view", 100, 100, paint);

		}
				
		/**
		 * Runs for each touch event the view receives, whatever its action.
		 */
		public boolean onTouchEvent(MotionEvent me) {
            // Ask for the greeting text on touch
            Log.d("Hello Android", "Got a touch event: " + me.getAction());
            Intent i = new Intent(ClickableImage.this,QuestionsPopup.class);
    		 // The activity's own call: View has a startActivityForResult whose result goes to the view.
    		 ClickableImage.this.startActivityForResult(i, 1);
            return super.onTouchEvent(me);
        }
    }
 
    /**
     * Reads the DATA column, which holds the file path, for the row at contentUri; the query must
     * return a row, and only the first row is read.
     */
    private String getRealPathFromURI(Uri contentUri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(contentUri, proj, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
 }
    
    /**
     * onOptionsItemSelected acts only on id 1 and reports every selection as handled.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, 1, Menu.NONE, "Backgrounds");
		menu.add(Menu.NONE, 2, Menu.NONE, "");

		return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// "Backgrounds" opens the card grid as one opened from a greeting.
		if (item.getItemId() == 1) {
			Intent i = new Intent(this, SelectGreetingCard.class);
			i.putExtra("fromGreeting", true);
			// Request code 2 has no case in onActivityResult, so this result is not used there.
			startActivityForResult(i, 2);
		}
		return true;
	}
    
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Bitmap viewBgrnd;
		Bitmap returnedBitmap;
		Log.d("EEEEEEEEEEEENTERDDDDDDDDDDDDDDDDDDD", "ACTIVITY");
		ImageView newImage;
		TextView newText;
		
		// Only request 1 with RESULT_OK does any work; every other request or result reaches the
		// empty default.
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				message = data.getStringExtra("MESSAGE");
				
				relativeView=new RelativeLayout(this);
				relativeView.setBackgroundResource(R.drawable.backgroud);
				RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(320, 480);
				setContentView(relativeView);
				viewBgrnd = BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.backgroud);
		        // The bitmap, the measure specs and the layout call below all use 320 by 480; they
		        // need to change together for the layout to fill the saved image.
		        returnedBitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
				canvas = new Canvas(returnedBitmap); 
			   newImage=new ImageView(getBaseContext());
			   newImage.setImageBitmap(viewBgrnd);
			   newImage.setLayoutParams(layoutParams);
				Log.d("imageeeeeeeeeeeeeeeeeeee",""+newImage.getHeight());

				 newText=new TextView(getBaseContext());
				 newText.setGravity(Gravity.CENTER);
				 newText.setTextColor(Color.CYAN);
			     newText.setText(message);
			     relativeView.addView(newText);

		        Paint paint1 = new Paint(Paint.LINEAR_TEXT_FLAG); 
		        // The background is drawn first so that relativeView.draw paints its own
		        // background and the message on top of it.
		        canvas.drawBitmap(viewBgrnd, 0, 0, paint1);  
		        // The layout is measured and laid out by hand at exactly 320 by 480 so that it has
		        // a size before it is drawn to the off-screen canvas.
		        relativeView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
		        		View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY));
		        relativeView.layout(0, 0, 320, 480);
		        relativeView.draw(canvas); 
		       
				    try
					{
				        ByteArrayOutputStream baos = new ByteArrayOutputStream();   
				        returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
				        pngBytes = baos.toByteArray(); 	        
				        String filename = timeStampFormat.format(new Date());
				        ContentValues values = new ContentValues();
				        values.put(MediaStore.Images.Media.TITLE, filename);
				        values.put(MediaStore.Images.Media.DESCRIPTION,"Greetingcard");
				        // The inserted row supplies a content URI, and its DATA path is the file
				        // that receives the PNG bytes directly.
				        uri = getContentResolver().insert(
				          MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);   
				        filePath = getRealPathFromURI(uri);
				        File f = new File(filePath);
				        Log.d("fileeeeeeeeeeeeeeeee", "hiiiiiiiiiiiiiiiii"+f.exists());
				        fileoutputStream = new FileOutputStream(f);
				        fileoutputStream.write(pngBytes);
				        fileoutputStream.flush();
				        fileoutputStream.close();
				     
					} 
				    catch (Exception ex)
					{
				        // A failure while encoding, inserting or writing is printed and dropped;
				        // the screen keeps the new layout.
				        ex.printStackTrace(); 
					}     
		       
		       
			}
			
		default:
			break;

		}
	}
}
