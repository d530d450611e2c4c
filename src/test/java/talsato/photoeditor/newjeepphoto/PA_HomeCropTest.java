/*
 * Robolectric tests follow a photo from the home screen, by gallery pick and by camera capture,
 * through the crop screen to the cut screen, and check how bitmaps are scaled and turned upright.
 * jpeg writes each input picture with a chosen EXIF orientation. cropAndNext follows the crop
 * intent that home started and returns what crop's Next starts. The steps share static state in
 * PA_Util (selectedImageUri, bmp), which is why bmp is cleared before the camera pass.
 */
package talsato.photoeditor.newjeepphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.media.ExifInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PA_HomeCropTest {

	/**
	 * Fills a bitmap of the given size with one colour and saves it as JPEG, then writes the
	 * orientation tag into that file once the stream is closed, so the decoders read a real EXIF
	 * value.
	 */
	static File jpeg(File file, int width, int height, String orientation) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		ExifInterface exif = new ExifInterface(file.getAbsolutePath());
		exif.setAttribute(ExifInterface.TAG_ORIENTATION, orientation);
		exif.saveAttributes();
		return file;
	}

	// Home hands the photo to the crop screen, whose Next starts the cut screen.
	static Intent cropAndNext(ShadowActivity home) {
		// Taking the intent removes it from the shadow's queue, so each call sees the next start
		// in order.
		Intent crop = home.getNextStartedActivity();
		assertEquals(PA_CropImage.class.getName(), crop.getComponent().getClassName());
		PA_CropImage cropper = Robolectric.buildActivity(PA_CropImage.class, crop).setup().get();
		cropper.findViewById(R.id.btnnext1).performClick();
		// Null if the crop screen started nothing; callers dereference the result and would fail
		// there.
		return shadowOf(cropper).getNextStartedActivity();
	}

	@Test
	public void galleryAndCameraReachCropThenCut() throws Exception {
		PA_MainActivity home = Robolectric.setupActivity(PA_MainActivity.class);
		ShadowActivity shadow = shadowOf(home);

		home.findViewById(R.id.btngallery).performClick();
		ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
		// A start for result lands in both shadow queues, so draining the plain one here lets the
		// null check below see only what the result handler starts.
		assertEquals(Intent.ACTION_PICK, shadow.getNextStartedActivity().getAction());
		shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertNull(shadow.getNextStartedActivity());
		File picked = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "p.jpg"), 60, 40, "1");
		shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
		assertEquals(Uri.fromFile(picked), PA_Util.selectedImageUri);
		Intent cut = cropAndNext(shadow);
		assertEquals(PA_ImageCutActivity.class.getName(), cut.getComponent().getClassName());
		assertNotNull(PA_Util.bmp);

		// A target below 30 has the framework scan a file:// output into the media store; this
		// host has none, so a provider that answers the scan with the file's own Uri keeps it.
		ContentProvider media = new ContentProvider() {
			public Bundle call(String method, String path, Bundle extras) {
				Bundle out = new Bundle();
				out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
				return out;
			}
			public boolean onCreate() { return true; }
			public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
			public String getType(Uri u) { return null; }
			public Uri insert(Uri u, ContentValues v) { return null; }
			public int delete(Uri u, String s, String[] a) { return 0; }
			public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
		};
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		media.attachInfo(home, info);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
		home.findViewById(R.id.btncamera).performClick();
		ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
		shadow.getNextStartedActivity();
		Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		jpeg(new File(output.getPath()), 30, 50, "1");
		// Cleared so the check below proves that the camera result, not the earlier gallery pass,
		// produced the bitmap.
		PA_Util.bmp = null;
		shadow.receiveResult(camera.intent, Activity.RESULT_OK, null);
		// The camera path leaves selectedImageUri null even though the gallery pass had set it.
		assertNull(PA_Util.selectedImageUri);
		cut = cropAndNext(shadow);
		assertEquals(PA_ImageCutActivity.class.getName(), cut.getComponent().getClassName());
		assertNotNull(PA_Util.bmp);

		// Built with no intent, the crop screen still sends Back to the home screen.
		PA_CropImage cropper = Robolectric.setupActivity(PA_CropImage.class);
		cropper.findViewById(R.id.btnback1).performClick();
		assertEquals(PA_MainActivity.class.getName(),
				shadowOf(cropper).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void decodingScalesDownAndTurnsUpright() throws Exception {
		File file = jpeg(new File(RuntimeEnvironment.getApplication().getCacheDir(), "r.jpg"), 400, 200, "6");
		// Orientation "6" on a 400x200 file gives 50x100 here: the longer side is brought to 100
		// and the sides swap. The decodeFile path below, asked for 100x100, keeps 200 on the long
		// side and gives 100x200.
		Bitmap fromUri = PA_AdjustBitmap.getCorrectlyOrientedImage(RuntimeEnvironment.getApplication(),
				Uri.fromFile(file), 100);
		assertEquals(50, fromUri.getWidth());
		assertEquals(100, fromUri.getHeight());
		Bitmap fromFile = PA_AdjustBitmap.adjustImageOrientation(file,
				PA_AdjustBitmap.decodeFile(file, 100, 100));
		assertEquals(100, fromFile.getWidth());
		assertEquals(200, fromFile.getHeight());
	}
}
