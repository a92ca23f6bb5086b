/*
 * Overrides dispatchDraw so the rounded rectangle is painted over the full bounds before super
 * draws the children on top of it. Because the painting is in dispatchDraw rather than onDraw, it
 * happens even when the layout has no background of its own.
 */
package com.evvilix.DesignMyWish;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel that holds a popup's controls: it paints a translucent rounded panel behind its
 * children.
 */
public class TransparentPanel extends LinearLayout {
	private Paint innerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public TransparentPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Alpha 200 of 255 gives a mostly opaque dark grey.
		innerPaint.setARGB(200, 60, 60, 60);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Corner radius of 8 pixels on both axes.
		canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), 8, 8, innerPaint);
		super.dispatchDraw(canvas);
	}
}
