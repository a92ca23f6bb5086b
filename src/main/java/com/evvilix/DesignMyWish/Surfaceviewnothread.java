/*
 * Renders a greeting card into an off-screen 320x480 bitmap and saves each render as a PNG in the
 * device media store. The new button opens QuestionsPopup, and the MESSAGE it returns is handed to
 * a fresh inner Panel. That Panel paints a green background, the birthday1 image and, once draw is
 * set, the message text, then writes returnedBitmap to a new MediaStore entry. Panel is an inner
 * class, so it reads and writes the activity's message, draw, returnedBitmap, surfaceHolder and
 * file fields directly, and each onDraw call tries to insert another image row.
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
import android.view.View;
import android.view.Window;
import android.widget.Button;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Surfaceviewnothread extends Activity {
	private SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private Button newbutton, gallerybutton,fontbutton;
	private String msg, message;
	/**
	 * Formats the current time as digits only, year first down to the SS field, and is used as the
	 * media TITLE of each saved PNG.
	 */
	private SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
	private Uri uri = null;
	private OutputStream fileoutputStream;
	/**
	 * Stays false until a message comes back, so the first render from onCreate shows only the
	 * background and image.
	 */
	boolean draw = false;
	Bitmap returnedBitmap,bm;
	byte[] pngBytes;
	private String filePath;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.layoutitems);
		surfaceView = (SurfaceView) findViewById(R.id.surface);
		newbutton = (Button) findViewById(R.id.newbtn);
		gallerybutton = (Button) findViewById(R.id.gallerybtn);
		fontbutton = (Button) findViewById(R.id.fontsbtn);
		newbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent i = new Intent(Surfaceviewnothread.this, QuestionsPopup.class);
				startActivityForResult(i, 1);
			}
		});
		// Every render and PNG export goes through this fixed-size bitmap, not through the
		// on-screen surface.
		returnedBitmap = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(returnedBitmap);
		Panel p = new Panel(this);
		// Calling onDraw directly means the initial card is rendered and saved while onCreate
		// runs, with draw still false.
		p.onDraw(canvas);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.d("EEEEEEEEEEEENTERDDDDDDDDDDDDDDDDDDD", "ACTIVITY");
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				Log.d("CASEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE", "111111111111111111111111111");
				message = data.getStringExtra("MESSAGE");
				msg = message;
				draw = true;
				// A new Panel starts with its text position at 20,20, so the message is drawn
				// there; send only sets the activity's message field again.
				Panel p = new Panel(this);
				p.send(msg);
				p.onDraw(new Canvas(returnedBitmap));
				Log.d("MESSSSSSSSSSSSSSSAAAAAAAAGEEEEEEEEEEEE", "" + message);
			}
		}
	}
	public class Panel extends SurfaceView implements SurfaceHolder.Callback {
	    Bitmap Image;
		public Panel(Context context) {
			super(context);
			Log.d("Innnnnnnnnnnnnnnnnnnnnnsurfaceeeeeeeeeeee", "viewwwwwwwwwwwwwww");
			Image = BitmapFactory.decodeResource(getResources(), R.drawable.birthday1);
			// The callback is registered on the layout's surface holder, which is shared through
			// the outer field by every Panel created.
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
			setFocusable(true);
		}
		public void send(String msg) {
			message = msg;
		}
        /**
         * Reads the DATA column, the file path, of the given media row; the cursor is moved to its
         * first row before reading.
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
			canvas.drawBitmap(Image, 0, 0, paint);
			paint.setColor(Color.BLUE);
			Log.d("ondrawwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwwww", "viewwwwwwwwwwwwwww");
			// The text goes at _x,_y, which is 20,20 until a touch moves it.
			if (draw)
				canvas.drawText(message, _x, _y, paint);
			try 
			{
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument has no effect; the bytes come from
                // returnedBitmap, whatever canvas was passed in.
                returnedBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                pngBytes = baos.toByteArray();
                Log.d("bitmapppppppppppppppppppppppppppppppppppppp", ""+returnedBitmap);
                Log.d("bitmapppppppppppppppppppppppissssssssssssarrrrrrrrrrrrrrryyyyyyyyyys", ""+pngBytes);
                String filename = timeStampFormat.format(new Date());
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, filename);
                values.put(MediaStore.Images.Media.DESCRIPTION,"Greetingcard");
                // The insert creates the media row and its path first, and the PNG bytes are then
                // written straight to that path.
                uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Log.d("ImageUUUUUUUUUUUUUUUUUUUURI", " is" + String.valueOf(uri));
                Log.d("URIIIIIII",""+getRealPathFromURI(uri));
                filePath = getRealPathFromURI(uri);
                File f = new File(filePath);
                Log.d("fileeeeeeeeeeeeeeeee","hiiiiiiiiiiiiiiiii"+ f.exists());
                fileoutputStream = new FileOutputStream(f);
                fileoutputStream.write(pngBytes);
                fileoutputStream.flush();
                fileoutputStream.close();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
        private int _x = 20, _y = 20;
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			Log.d("surface", "inside on touch");
			// Stores the touch point; postInvalidate asks for a redraw, which draws the text at
			// that point and saves another PNG.
			_x = (int)event.getX();
			_y = (int)event.getY();
			postInvalidate();
			return super.onTouchEvent(event);
		}
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		}
		public void surfaceCreated(SurfaceHolder holder) {
			Log.d("surface", "Surface created");
			// SurfaceView skips onDraw by default, and clearing the will-not-draw flag lets
			// invalidation reach onDraw.
			setWillNotDraw(false);
		}
		public void surfaceDestroyed(SurfaceHolder holder) {
			Log.d("surface", "Surface destroyed");
		}
	}
}
