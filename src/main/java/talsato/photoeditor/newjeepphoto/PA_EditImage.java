/*
 * Editing screen: shows PA_CommanUtil.img_cut and opens one of ten picker screens with request
 * STICKER, or the crop screen with request CROP. On RESULT_OK it either swaps in PA_Util.bmp or
 * adds PA_Util.bmpsticker to the frame as a new draggable ImageView. Results travel only through
 * those static fields, so the returning screen must have set them before this one reads them. save
 * draws the frame with every child into a JPEG and opens PA_DisplayImage on it.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shows the cut photo in a frame, puts on it the stickers and text that the sticker screens and
 * PA_AddText hand back, crops the photo again and saves the frame into the app_name folder.
 */
public class PA_EditImage extends Activity {
	/**
	 * Request codes. onActivityResult tells only CROP apart; any other OK result is taken as a
	 * sticker.
	 */
	static final int STICKER = 1, CROP = 2;
	FrameLayout frame;
	ImageView image;
	/**
	 * Offset from the finger to the dragged sticker's top-left corner. It is shared by all
	 * stickers and set again on each ACTION_DOWN.
	 */
	float dx, dy;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_editimage);

		frame = (FrameLayout) findViewById(R.id.frame);
		image = (ImageView) findViewById(R.id.image);
		image.setImageBitmap(PA_CommanUtil.img_cut);

		// ids and screens are parallel arrays: button n opens screens[n], so both must keep the
		// same order and length.
		int[] ids = { R.id.btnbike, R.id.btnbulet, R.id.btncap, R.id.btncar, R.id.btnemoji,
				R.id.btnflower, R.id.btnglass, R.id.btnjeep, R.id.btnjoker, R.id.btntext };
		Class<?>[] screens = { PA_BikeSticker.class, PA_ButelSticker.class, PA_CapSticker.class,
				PA_CarSticker.class, PA_EmojiSticker.class, PA_FlowerSticker.class,
				PA_GlassSticker.class, PA_JeepSticker.class, PA_JokerSticker.class, PA_AddText.class };
		for (int n = 0; n < ids.length; n++) {
			// A final local per pass gives each listener its own class; the changing loop index
			// could not be captured.
			final Class<?> screen = screens[n];
			findViewById(ids[n]).setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					startActivityForResult(new Intent(PA_EditImage.this, screen), STICKER);
				}
			});
		}

		findViewById(R.id.btncrop).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// With check false PA_CropImage returns RESULT_OK here instead of cutting again.
				PA_Util.check = false;
				startActivityForResult(new Intent(PA_EditImage.this, PA_CropImage.class), CROP);
			}
		});
		findViewById(R.id.btnsave).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				save();
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The sticker screens and PA_AddText return RESULT_OK with PA_Util.bmpsticker, any other
		// result with nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == CROP) {
			image.setImageBitmap(PA_Util.bmp);
			return;
		}
		ImageView sticker = new ImageView(this);
		sticker.setImageBitmap(PA_Util.bmpsticker);
		sticker.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The sticker follows the finger from where it was taken.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Example: a sticker at x 100 touched at raw x 130 gives dx -30. Moving the
					// finger to raw 180 puts the sticker at 150, so the grab point stays under the
					// finger.
					dx = v.getX() - event.getRawX();
					dy = v.getY() - event.getRawY();
				} else {
					v.setX(event.getRawX() + dx);
					v.setY(event.getRawY() + dy);
				}
				// Returning true claims the gesture, so the following move events keep coming to
				// this sticker.
				return true;
			}
		});
		// Each OK result adds a new child and none is removed. Stickers pile up in the order they
		// were picked, later ones drawn on top.
		frame.addView(sticker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	// Draws the frame with all that is on it into a new file and opens it in PA_DisplayImage.
	void save() {
		// Uses the frame's laid-out size. save runs from a click, when that size is already set;
		// createBitmap rejects a zero size.
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(),
				Bitmap.Config.ARGB_8888);
		frame.draw(new Canvas(bitmap));
		File dir = new File(Environment.getExternalStorageDirectory(), getString(R.string.app_name));
		dir.mkdirs();
		// The millisecond timestamp gives each save its own file name.
		File file = new File(dir, "Photo_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			// Quality 100 keeps JPEG loss lowest. JPEG has no alpha channel, so erased areas of
			// the photo are not kept as transparent.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			// If writing fails, the viewer is not opened.
			return;
		}
		Intent i = new Intent(this, PA_DisplayImage.class);
		i.putExtra("filepath", file.getAbsolutePath());
		startActivity(i);
	}
}
