/*
 * Robolectric tests of the erase step. One drags across a solid red crop on PA_ImageCutActivity
 * and checks that only the scratch copy loses pixels, that reset restores them and that Done hands
 * the same bitmap to PA_EditImage. The other drives PA_WScratchView directly on a 10 by 10 bitmap
 * to check the erased ratio, a single-point erase, the scratchable switch and reset. touch
 * dispatches one synthetic MotionEvent at view coordinates.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PA_CutTest {

	static void touch(View view, int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down time equals event time and meta state is 0; the view maps x and y through its
		// inverse fit matrix.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	@Test
	public void dragErasesAndDoneHandsTheCutOn() {
		PA_Util.bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		PA_Util.bmp.eraseColor(Color.RED);
		PA_ImageCutActivity cut = Robolectric.setupActivity(PA_ImageCutActivity.class);
		View scratch = cut.findViewById(R.id.scratchview);
		float cx = scratch.getWidth() / 2f, cy = scratch.getHeight() / 2f;
		// A horizontal drag 40 view pixels long through the centre erases a band along the photo's
		// middle row.
		touch(scratch, MotionEvent.ACTION_DOWN, cx - 20, cy);
		touch(scratch, MotionEvent.ACTION_MOVE, cx + 20, cy);
		touch(scratch, MotionEvent.ACTION_UP, cx + 20, cy);
		// The photo is fitted into the view, so the view's centre is the photo's.
		assertEquals(0, Color.alpha(PA_CommanUtil.bitErase.getPixel(50, 50)));
		// (50, 5) lies well above the band, so it stays red.
		assertEquals(Color.RED, PA_CommanUtil.bitErase.getPixel(50, 5));
		// The source crop stays red, because the screen erased a copy of it.
		assertEquals(Color.RED, PA_Util.bmp.getPixel(50, 50));

		cut.findViewById(R.id.btnreset).performClick();
		assertEquals(Color.RED, PA_CommanUtil.bitErase.getPixel(50, 50));
		// A single DOWN erases the centre again before Done.
		touch(scratch, MotionEvent.ACTION_DOWN, cx, cy);
		cut.findViewById(R.id.btndone).performClick();
		assertSame(PA_CommanUtil.bitErase, PA_CommanUtil.img_cut);
		assertEquals(0, Color.alpha(PA_CommanUtil.img_cut.getPixel(50, 50)));
		assertEquals(PA_EditImage.class.getName(),
				shadowOf(cut).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void ratioCountsErasedPixelsAndResetRestores() {
		Bitmap bitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.BLUE);
		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 5; x++) {
				bitmap.setPixel(x, y, Color.TRANSPARENT);
			}
		}
		PA_WScratchView view = new PA_WScratchView(RuntimeEnvironment.getApplication(), null);
		view.setScratchBitmap(bitmap);
		// Laying the view out at 10 by 10 triggers onSizeChanged, so fit runs with scale 1 and no
		// offset, and view and bitmap coordinates match.
		view.layout(0, 0, 10, 10);
		// Columns 0 to 4 of every row are transparent: 50 of 100 pixels.
		assertEquals(0.5f, view.getScratchedRatio(), 0.001f);
		// Every second pixel: columns 0, 2, 4 of 0, 2, 4, 6, 8.
		assertEquals(0.6f, view.getScratchedRatio(2), 0.001f);

		// Reveal size 2 at scale 1 erases a disc of radius 1, so touching (7.5, 5.5) clears pixel
		// (7, 5), whose centre that is.
		view.setRevealSize(2);
		touch(view, MotionEvent.ACTION_DOWN, 7.5f, 5.5f);
		assertEquals(0, Color.alpha(bitmap.getPixel(7, 5)));
		view.setScratchable(false);
		touch(view, MotionEvent.ACTION_DOWN, 8.5f, 2.5f);
		// With scratchable false the touch is not consumed and the pixel stays blue.
		assertEquals(Color.BLUE, bitmap.getPixel(8, 2));
		view.resetView();
		// Reset restores the copy taken in setScratchBitmap, which already had the left half
		// transparent, so the ratio is 0.5 again, not 0.
		assertEquals(Color.BLUE, bitmap.getPixel(7, 5));
		assertEquals(0.5f, view.getScratchedRatio(), 0.001f);
	}
}
