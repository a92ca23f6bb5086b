/*
 * Draws a greeting card on a SurfaceView: a background bitmap with a user-entered message on top.
 * Touching the view opens QuestionsPopup for a result. An OK result stores the text in the static
 * message, sets draw, and repaints. A worker thread started in surfaceCreated also repaints every
 * two seconds until the surface is destroyed. The activity and its inner view share the holder
 * fields, touch coordinates and draw flag.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;

public class MGreetings extends Activity {

	MainView myview = null;
	/**
	 * Stays false until the first message arrives, so until then onDraw paints only the
	 * background.
	 */
	boolean draw = false;
	int x, y, counter;
	/**
	 * Static, so a value from an earlier instance remains. The per-instance draw flag still starts
	 * false.
	 */
	static String message;
	SurfaceHolder mHolder;
	/**
	 * Set by the MainView constructor to the same holder as mHolder, so it is ready before any
	 * result can arrive.
	 */
	private SurfaceHolder surfaceHolder;

	@Override
	public void onCreate(Bundle savedInstanceState){

		super.onCreate(savedInstanceState);
		myview = new MainView(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(myview);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){

		super.onActivityResult(requestCode, resultCode, data);
		Log.d("EEEEEEEEEEEENTERDDDDDDDDDDDDDDDDDDD","ACTIVITY");
		switch(requestCode){

		case 1:{

			if(resultCode==RESULT_OK){
				Log.d("CASEEEEEEEEEEEEEEEEEEEEEEEEEEEEEE","111111111111111111111111111");
				message = data.getStringExtra("MESSAGE");
				draw=true;
				// Redraws at once with the new text instead of waiting for the two-second loop; while
				// the surface is away there is no canvas, and the loop draws the text once it is back.
				Canvas canvas = surfaceHolder.lockCanvas(null);
				if(canvas!=null){
				synchronized (surfaceHolder){

					myview.onDraw(canvas);
				}
				surfaceHolder.unlockCanvasAndPost(canvas);
				}
				Log.d("MESSSSSSSSSSSSSSSAAAAAAAAGEEEEEEEEEEEE",""+message);


			}

			break;
		}
		}

	}
	class MainView extends SurfaceView implements SurfaceHolder.Callback{

		Canvas canvas;
		Paint paint;
		/**
		 * Volatile because it is written on the UI thread in the surface callbacks and read by the
		 * drawing thread.
		 */
		private volatile boolean run;

		public MainView(Context context) {

			super(context);
			Log.d("insideeeeeeeeeeeconstructorrrrrrrrrr","true");
			// Registers this view for surface callbacks, which start and stop the redraw thread.
			mHolder = getHolder();
			mHolder.addCallback(this);
			surfaceHolder = mHolder;
			setBackgroundResource(R.drawable.backgroud);
		}
		@Override
		public boolean onTouchEvent(MotionEvent event){

			x = (int) event.getX();
			y = (int) event.getY();

			Log.d("xxxxxxxxxxxxxxxissssssssssssssss",""+x);
			Log.d("yyyyyyyyyyisssssssssssssssssss",""+y);


			Log.d("Hello Android", "Got a touch event: " + event.getAction());
			Intent i = new Intent(MGreetings.this, QuestionsPopup.class);
			// The activity's own call: View has a startActivityForResult whose result goes to the view.
			MGreetings.this.startActivityForResult(i,1);
			return super.onTouchEvent(event);
		}

		@Override
		protected void onDraw(Canvas canvas){

			super.onDraw(canvas);


			paint = new Paint(Paint.LINEAR_TEXT_FLAG);
			// Decoded again on every draw, then drawn at its natural size from the top-left
			// corner.
			Bitmap viewBgrnd=BitmapFactory.decodeResource(getBaseContext().getResources(), R.drawable.birthday1); 
			canvas.drawBitmap(viewBgrnd,  0,0,  paint);
			if(draw){
				// Drawn at the fixed point 150,150 with the paint's default size and colour.
				canvas.drawText(message, 150,150,paint);
			}
		}


		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		}

		@Override
		public void surfaceCreated(SurfaceHolder holder) {

			// redraw the surface every two seconds
			run = true;
			Runnable r = new Runnable(){
				public void run(){
					// Ends once the surface is destroyed; each surfaceCreated call starts another.
					while(run){

						try {
							try {
								Thread.sleep(2000);

							} catch (InterruptedException e) {
								e.printStackTrace();
							}
							// Returns null while the surface is not ready, and in that case this
							// pass draws nothing.
							canvas=mHolder.lockCanvas(null);
						}
						finally{
							if(canvas!=null) onDraw(canvas);
						}
						if(canvas!=null) mHolder.unlockCanvasAndPost(canvas);
					}
				}

			};
			(new Thread(r)).start();

		}
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
			run = false;
		}

	}

}
