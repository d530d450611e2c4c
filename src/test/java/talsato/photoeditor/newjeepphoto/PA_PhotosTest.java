/*
 * Robolectric tests of the saved-photo grid and the single-photo viewer, both reached from the
 * home screen. picture writes small JPEGs into the Jeep Photo folder of external storage, which
 * the grid lists. next takes the activity a screen just started, checks its class and builds it
 * with that same intent, so its extras arrive. The first test goes from home to the grid, the
 * viewer and the delete dialog, then back to the grid; the second checks the share chooser.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PA_PhotosTest {

	static File picture(String name) throws Exception {
		File dir = new File(Environment.getExternalStorageDirectory(), "Jeep Photo");
		dir.mkdirs();
		File file = new File(dir, name);
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	static GridView grid(Activity photos) {
		return (GridView) photos.findViewById(R.id.grid1);
	}

	@Test
	public void photosListNewestFirstOpenAndDelete() throws Exception {
		PA_MainActivity home = Robolectric.setupActivity(PA_MainActivity.class);
		home.findViewById(R.id.btnmyphotos).performClick();
		// With no files written yet, the folder lists nothing.
		assertEquals(0, grid(next(home, PA_GridViewPhoto.class)).getCount());

		File older = picture("Photo_1.jpg"), newer = picture("Photo_2.jpg");
		home.findViewById(R.id.btnmyphotos).performClick();
		PA_GridViewPhoto photos = next(home, PA_GridViewPhoto.class);
		// Photo_2, written after Photo_1, is listed first.
		assertEquals(newer.getAbsolutePath(), grid(photos).getItemAtPosition(0));
		assertEquals(older.getAbsolutePath(), grid(photos).getItemAtPosition(1));

		// Position 0 is the newer file, so the viewer opens Photo_2.
		grid(photos).performItemClick(null, 0, 0);
		PA_DisplayImage viewer = next(photos, PA_DisplayImage.class);
		viewer.findViewById(R.id.btndelete1).performClick();
		// No closes the dialog and keeps the file.
		ShadowDialog.getLatestDialog().findViewById(R.id.btnno).performClick();
		assertTrue(newer.exists());
		viewer.findViewById(R.id.btndelete1).performClick();
		Dialog ask = ShadowDialog.getLatestDialog();
		ask.findViewById(R.id.btnyes).performClick();
		assertFalse(newer.exists());
		// After Yes the viewer starts the grid again, which now lists only the older file.
		photos = next(viewer, PA_GridViewPhoto.class);
		assertEquals(1, grid(photos).getCount());
		assertEquals(older.getAbsolutePath(), grid(photos).getItemAtPosition(0));
	}

	@Test
	public void shareOffersTheImageAndTheLink() throws Exception {
		File file = picture("Photo_3.jpg");
		PA_DisplayImage viewer = Robolectric.buildActivity(PA_DisplayImage.class,
				new Intent().putExtra("filepath", file.getAbsolutePath())).setup().get();
		viewer.findViewById(R.id.btnshare).performClick();
		Intent chooser = shadowOf(viewer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/*", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// The share text ends with the my_url string followed by the app's package name.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				viewer.getString(R.string.my_url) + viewer.getPackageName()));
	}
}
