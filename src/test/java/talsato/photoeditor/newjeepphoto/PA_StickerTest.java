/*
 * Checks every sticker screen in one loop. The three arrays are parallel: index n pairs a screen
 * with its asset folder and the id of its RecyclerView, so a new screen must go into all three at
 * the same position. Each screen is built twice, once to tap an item and once to press Back.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PA_StickerTest {

	@Test
	public void everyScreenShowsItsFolderAndHandsTheTappedImageBack() throws Exception {
		Class<?>[] screens = { PA_BikeSticker.class, PA_ButelSticker.class, PA_CapSticker.class,
				PA_CarSticker.class, PA_EmojiSticker.class, PA_FlowerSticker.class,
				PA_GlassSticker.class, PA_JeepSticker.class, PA_JokerSticker.class };
		String[] folders = { "Bike", "Bulet", "Cap", "Car", "Emoji", "Flower", "Glass", "Jeep", "Joker" };
		int[] grids = { R.id.recycler_viewcake, R.id.recycler_viewbulet, R.id.recycler_viewcap,
				R.id.recycler_viewcar, R.id.recycler_viewemoji, R.id.recycler_viewflower,
				R.id.recycler_viewglass, R.id.recycler_viewjeep, R.id.recycler_viewjoker };
		for (int n = 0; n < screens.length; n++) {
			Activity screen = Robolectric.setupActivity(screens[n].asSubclass(Activity.class));
			RecyclerView grid = (RecyclerView) screen.findViewById(grids[n]);
			String[] names = screen.getAssets().list(folders[n]);
			assertEquals(names.length, grid.getAdapter().getItemCount());
			assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
			PA_Util.bmpsticker = null;
			// Tapping the second child needs at least two assets in the folder. It must return -1
			// and put that asset, decoded, in PA_Util.bmpsticker, which assumes the adapter keeps
			// the order of getAssets().list.
			grid.getChildAt(1).performClick();
			assertEquals(-1, shadowOf(screen).getResultCode());
			assertTrue(PA_Util.bmpsticker.sameAs(BitmapFactory.decodeStream(
					screen.getAssets().open(folders[n] + "/" + names[1]))));

			screen = Robolectric.setupActivity(screens[n].asSubclass(Activity.class));
			PA_Util.bmpsticker = null;
			screen.findViewById(R.id.btnback).performClick();
			// Back returns result code 1 and leaves bmpsticker null.
			assertEquals(1, shadowOf(screen).getResultCode());
			assertNull(PA_Util.bmpsticker);
		}
	}
}
