/*
 * Builds the activity named by the activity property under Robolectric with native graphics, then
 * draws its decor view into a bitmap. It waits one second so animations can finish and draws again
 * over the same bitmap. It saves that bitmap as a PNG and prints every visible text in the view
 * tree.
 */
package com.evvilix.DesignMyWish;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=Start [-Dactivity=Home]. Builds the named
 * activity, writes a PNG of its window to target/NAME.png and prints the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		// A phone has the Pictures folder that the media store's rows point into.
		new File(Environment.getExternalStorageDirectory(), "Pictures").mkdirs();
		// The class is looked up by simple name in this package and defaults to Home. An unknown
		// name throws in Class.forName, and a class that is not an Activity throws in asSubclass.
		String name = System.getProperty("activity", "Home");
		Activity activity = Robolectric.setupActivity(
				Class.forName("com.evvilix.DesignMyWish." + name).asSubclass(Activity.class));
		View window = activity.getWindow().getDecorView();
		// The size comes from the decor view after setupActivity has laid it out. A zero width or
		// height would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(shot));
		// The popups slide in: draw again once their animation is over.
		shadowOf(activity.getMainLooper()).idleFor(Duration.ofSeconds(1));
		window.draw(new Canvas(shot));
		// The path is relative to the working directory, so the target folder must already exist
		// there.
		FileOutputStream out = new FileOutputStream("target/" + name + ".png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println(name + " shows (window in target/" + name + ".png):");
		printTexts(window);
	}

	/**
	 * Walks the tree depth first, so texts print in layout order. isShown also skips TextViews
	 * inside a hidden parent.
	 */
	private static void printTexts(View view) {
		if (view instanceof TextView && view.isShown())
			System.out.println("  " + ((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				printTexts(((ViewGroup) view).getChildAt(i));
	}
}
