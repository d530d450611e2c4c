/*
 * print walks the decor view depth-first, so labels come out in layout order, and the screenshot
 * is drawn from the same laid-out root.
 */
package talsato.photoeditor.newjeepphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;

/**
 * The start: Robolectric, the app's host here, builds and shows PA_MainActivity, prints the labels
 * of what the screen shows and writes a screenshot to target/pa_main.png. Run by the README's start
 * command only.
 */
@RunWith(RobolectricTestRunner.class)
public class PA_Launch {

	@Test
	public void start() throws Exception {
		PA_MainActivity activity = Robolectric.setupActivity(PA_MainActivity.class);
		View root = activity.getWindow().getDecorView();
		print(root);
		// The decor view has a size only because setupActivity has laid it out; a zero width or
		// height would make createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		// The path is relative to the working directory, and the target folder must already exist
		// or the stream fails to open.
		FileOutputStream out = new FileOutputStream("target/pa_main.png");
		shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Screenshot: target/pa_main.png");
	}

	static void print(View view) {
		// A hidden or gone view returns before its children, so nothing under it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// An empty TextView falls through to its content description.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		} else if (view.getContentDescription() != null) {
			System.out.println(view.getContentDescription());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
