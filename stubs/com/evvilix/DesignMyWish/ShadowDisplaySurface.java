/*
 * Stand-in for the device's display surface, which Robolectric does not have: its SurfaceView
 * holder creates the surface as soon as a callback is added, and lockCanvas gives a Canvas over a
 * 320x480 Bitmap that stands for the screen. Registered by the start and the tests, which may take
 * the surface away and bring it back, as hiding and showing the screen does.
 */
package com.evvilix.DesignMyWish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;

@Implements(SurfaceView.class)
public class ShadowDisplaySurface extends ShadowSurfaceView {
	public final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	private boolean created = true;

	private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
		@Override
		public void addCallback(SurfaceHolder.Callback callback) {
			super.addCallback(callback);
			// Android calls surfaceCreated only once a surface exists, but this stub calls it as
			// soon as the callback is added.
			callback.surfaceCreated(this);
		}

		@Override
		public Canvas lockCanvas() {
			return created ? new Canvas(screen) : null;
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
		}
	};

	/** The surface goes: its callbacks hear it, and lockCanvas gives null until it is created again. */
	public void destroy() {
		created = false;
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceDestroyed(holder);
	}

	public void create() {
		created = true;
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
	}

	@Implementation
	protected SurfaceHolder getHolder() {
		return holder;
	}
}
