/*
 * Robolectric tests of the editor's round trips. open taps a button, then builds and sets up the
 * activity the editor started for a result. handBack feeds that activity's result code and intent
 * into the editor's onActivityResult. The main test re-crops, adds bike, car and text stickers,
 * drags one, saves and checks the JPEG's pixels. The other checks that leaving a picker by its
 * back button or a back press adds nothing.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PA_EditTest {
	PA_EditImage edit;
	FrameLayout frame;

	void openEditor() {
		// The editor reads this static on create, so it must be set before setupActivity.
		PA_CommanUtil.img_cut = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		PA_CommanUtil.img_cut.eraseColor(Color.GREEN);
		edit = Robolectric.setupActivity(PA_EditImage.class);
		frame = (FrameLayout) edit.findViewById(R.id.frame);
	}

	// Taps the editor's button, lets the screen it opens act, and hands its result back.
	Activity open(int button) {
		edit.findViewById(button).performClick();
		// Takes the next launch the editor queued with startActivityForResult.
		ShadowActivity.IntentForResult started = shadowOf(edit).getNextStartedActivityForResult();
		try {
			// The class named in the intent is loaded, so the same intent, with its extras, starts
			// it.
			Class<? extends Activity> screen = Class.forName(started.intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(screen, started.intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	void handBack(Activity screen) {
		ShadowActivity shadow = shadowOf(screen);
		// receiveResult finds the request code by matching this intent against the launches
		// recorded for the editor, so the component must be the screen's class.
		shadowOf(edit).receiveResult(new Intent(edit, screen.getClass()), shadow.getResultCode(),
				shadow.getResultIntent());
	}

	static void pickFirst(Activity screen, int grid) {
		((RecyclerView) screen.findViewById(grid)).getChildAt(0).performClick();
	}

	@Test
	public void stickersAndTextLandOnThePhotoAndSaveKeepsThem() throws Exception {
		openEditor();
		// Crop again: the crop screen returns to the editor, whose photo becomes the new crop.
		File source = new File(edit.getCacheDir(), "source.jpg");
		FileOutputStream out = new FileOutputStream(source);
		PA_CommanUtil.img_cut.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		PA_Util.selectedImageUri = Uri.fromFile(source);
		Activity crop = open(R.id.btncrop);
		// The editor's crop button cleared PA_Util.check, so Next here returns to the editor
		// instead of going on to cutting.
		crop.findViewById(R.id.btnnext1).performClick();
		handBack(crop);
		// Identity check: the editor shows exactly the bitmap the crop screen left in PA_Util.bmp.
		assertSame(PA_Util.bmp, ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.image)).getDrawable()).getBitmap());

		Activity bike = open(R.id.btnbike);
		pickFirst(bike, R.id.recycler_viewcake);
		handBack(bike);
		Activity car = open(R.id.btncar);
		pickFirst(car, R.id.recycler_viewcar);
		handBack(car);
		Activity text = open(R.id.btntext);
		((TextView) text.findViewById(R.id.txtcontent)).setText("Hi");
		text.findViewById(R.id.btndone).performClick();
		handBack(text);
		// The photo ImageView plus three stickers: child 1 is the bike, 2 the car and 3 the text.
		assertEquals(4, frame.getChildCount());
		// Lets layout run so the stickers have sizes before dragging and saving.
		shadowOf(Looper.getMainLooper()).idle();

		// The car sticker is dragged off the bike sticker.
		View carSticker = frame.getChildAt(2);
		long now = SystemClock.uptimeMillis();
		// A down at (10, 10) on a sticker at (0, 0) gives offsets of -10 and -10. The move to
		// (110, 160) then places it at (100, 150).
		carSticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		carSticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 110, 160, 0));
		assertEquals(100, carSticker.getX(), 0.5f);
		assertEquals(150, carSticker.getY(), 0.5f);

		edit.findViewById(R.id.btnsave).performClick();
		Intent viewer = shadowOf(edit).getNextStartedActivity();
		assertEquals(PA_DisplayImage.class.getName(), viewer.getComponent().getClassName());
		File saved = new File(viewer.getStringExtra("filepath"));
		assertEquals(new File(Environment.getExternalStorageDirectory(), edit.getString(R.string.app_name)),
				saved.getParentFile());
		Bitmap picture = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(frame.getWidth(), picture.getWidth());
		// The sample points are expected to land on the bike sticker at the top left, on the moved
		// car sticker, and on the green photo near the bottom right.
		int bikeColour = picture.getPixel(48, 48), carColour = picture.getPixel(148, 198),
				photo = picture.getPixel(frame.getWidth() - 20, frame.getHeight() - 40);
		assertTrue(Color.red(bikeColour) > 180 && Color.green(bikeColour) < 100);
		assertTrue(Color.red(carColour) > 180 && Color.green(carColour) > 180 && Color.blue(carColour) < 100);
		assertTrue(Color.green(photo) > 180 && Color.red(photo) < 100);
	}

	@Test
	public void anyOtherResultAddsNothing() {
		openEditor();
		Activity glass = open(R.id.btnglass);
		// The glass screen's back button and the text screen's back press both leave a result
		// other than RESULT_OK.
		glass.findViewById(R.id.btnback).performClick();
		handBack(glass);
		Activity text = open(R.id.btntext);
		text.onBackPressed();
		handBack(text);
		// Only the photo ImageView remains.
		assertEquals(1, frame.getChildCount());
	}
}
