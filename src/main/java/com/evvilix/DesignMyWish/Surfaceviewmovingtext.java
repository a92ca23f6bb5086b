/*
 * Shows a full-screen surface where an icon follows touches, and after a message arrives, text is
 * drawn at the icon's corner. Until then, each touch starts QuestionsPopup with request code 1.
 * onActivityResult stores the returned text and sets the draw and click flags that the inner panel
 * reads. Every onDraw also writes the icon as a PNG into a new MediaStore image entry.
 */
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
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Surfaceviewmovingtext extends Activity {
	String filePath;
	byte[] pngBytes;
	private OutputStream fileoutputStream;
	Bitmap bm;
	private Uri uri = null;
	private SimpleDateFormat timeStampFormat ;
	private String message;
	private String msg;
	boolean draw=false;
	boolean click=false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Formats the current time, down to milliseconds, as the title of each image entry created
		// in onDraw.
		timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");	
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new Panel(this));
		
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("EEEEEEEEEEEENTERDDDDDDDDDDDDDDDDDDD", "ACTIVITY");
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Log.d("CASEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE", "111111111111111111111111111");
				// The "MESSAGE" text becomes the activity's message. Setting draw makes onDraw
				// paint it, and setting click stops later touches from reopening the popup.
				message = data.getStringExtra("MESSAGE");
				msg=message ;
				
				draw=true;
				click=true;
				// Panel has no message field of its own, so send on this new Panel writes the
				// activity's message field, which the displayed panel reads in onDraw.
				Panel p=new Panel(this);
				p.send(msg);
				Log.d("MESSSSSSSSSSSSSSSAAAAAAAAGEEEEEEEEEEEE", ""+message);

			}
		}
	}

	public class Panel extends SurfaceView implements SurfaceHolder.Callback {
		private int _x = 20;
		private int _y = 20;

		Bitmap _icon ;

		public Panel(Context context) {
			super(context);
			getHolder().addCallback(this);
			
			setFocusable(true);
			this._icon = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
			
		}

		public void send(String msg) {

			message=msg;
		}
		/**
		 * Queries the DATA column for a content Uri and returns the first row's value, the file
		 * path behind a MediaStore entry.
		 */
		private String getRealPathFromURI(Uri contentUri) {
			String[] proj = { MediaStore.Images.Media.DATA };
			Cursor cursor = managedQuery(contentUri, proj, null, null, null);
			int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
			cursor.moveToFirst();
			return cursor.getString(column_index);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			Log.d("surface", "inside onDraw");
			Paint paint = new Paint(Paint.LINEAR_TEXT_FLAG);
			canvas.drawColor(Color.GREEN);
			paint.setColor(Color.BLUE);
			// Touching x=100 with a 48-pixel-wide icon gives a left edge of 76, so the icon is
			// centered on the touch, and the text below starts at that same left edge and top.
			canvas.drawBitmap(_icon, _x - (_icon.getWidth() / 2), _y- (_icon.getHeight() / 2), null);
			
			if(draw==true){
				canvas.drawText(message,_x - (_icon.getWidth() / 2),_y- (_icon.getHeight() / 2), paint); 
			}
			try {
				
				
				// The saved bytes come from _icon alone, compressed as PNG at quality 100, not
				// from what this canvas shows.
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				_icon.compress(Bitmap.CompressFormat.PNG, 100, baos);
				
				 pngBytes = baos.toByteArray();
				Log.d("bitmapppppppppppppppppppppppppppppppppppppp",""+_icon);
				Log.d("bitmapppppppppppppppppppppppissssssssssssarrrrrrrrrrrrrrryyyyyyyyyys",""+pngBytes);
				
				
				String filename=timeStampFormat.format(new Date());
				ContentValues values=new ContentValues();
				values.put(MediaStore.Images.Media.TITLE, filename);
				values.put(MediaStore.Images.Media.DESCRIPTION,	"Greetingcard");
				// Each draw inserts a new image row titled with the timestamp, resolves its file
				// path and writes the PNG bytes there. Any failure is printed and drawing
				// continues.
				uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
				Log.d("ImageUUUUUUUUUUUUUUUUUUUURI", " is" + String.valueOf(uri));
				
				Log.d("URIIIIIII", "" + getRealPathFromURI(uri));
				filePath = getRealPathFromURI(uri);
				
				File f = new File(filePath);
				Log.d("fileeeeeeeeeeeeeeeee", "hiiiiiiiiiiiiiiiii" +f.exists()); 
				fileoutputStream = new FileOutputStream(f);
				 
				fileoutputStream.write(pngBytes);
				fileoutputStream.flush();
				fileoutputStream.close();
				
				} catch (Exception ex) {
					ex.printStackTrace();
					}
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Log.d("surface", "inside on touch");
			_x = (int) event.getX();
			_y = (int) event.getY();
			// Touches always update _x and _y. Only after a message is received do they trigger a
			// redraw; before that, each touch opens QuestionsPopup.
			if(click==true){
				postInvalidate();
				
				
			}
			else{
			Intent i=new Intent(Surfaceviewmovingtext.this,QuestionsPopup.class);
			// The activity's own call: View has a startActivityForResult whose result goes to the view.
			Surfaceviewmovingtext.this.startActivityForResult(i, 1);
			}
			return true;
		}


		public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {

		}

		public void surfaceCreated(SurfaceHolder holder) {
			Log.d("surface", "Surface created");
			// SurfaceView skips onDraw by default, so clearing this flag lets postInvalidate reach
			// onDraw.
			this.setWillNotDraw(false);
		}


		public void surfaceDestroyed(SurfaceHolder holder) {
			Log.d("surface", "Surface destroyed");
		}

	}
}
