/*
 * Decodes images in two passes and then turns them upright. The first pass reads only the bounds.
 * sampleSize turns those bounds into a power-of-two sample for the second pass, and rotate applies
 * the EXIF orientation tag. getCorrectlyOrientedImage opens the content stream three times,
 * because each decode or EXIF read uses up the one before. decodeFile and adjustImageOrientation
 * split the same work for plain files.
 */
package talsato.photoeditor.newjeepphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.support.media.ExifInterface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images scaled down to about the screen size and turns them upright by their EXIF
 * orientation.
 */
public class PA_AdjustBitmap {

	/**
	 * Decodes the image behind uri so that its longer side is not far above maxSize, turned
	 * upright.
	 */
	public static Bitmap getCorrectlyOrientedImage(Context context, Uri uri, int maxSize)
			throws IOException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// This pass fills only outWidth and outHeight and returns no bitmap, so the full image is
		// never held in memory just to learn its size.
		options.inJustDecodeBounds = true;
		InputStream is = context.getContentResolver().openInputStream(uri);
		BitmapFactory.decodeStream(is, null, options);
		is.close();

		// The longer side is passed as both height and width, so it alone decides the sample. A
		// 4000 by 3000 image with maxSize 1000 goes to sample 2, then 4, and stops because 4000 /
		// 8 = 500 is below 1000. It decodes to 1000 by 750.
		int longer = Math.max(options.outWidth, options.outHeight);
		options.inSampleSize = sampleSize(longer, longer, maxSize, maxSize);
		// This must be cleared before the second pass, or decodeStream would again return no
		// bitmap.
		options.inJustDecodeBounds = false;
		is = context.getContentResolver().openInputStream(uri);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, options);
		is.close();

		is = context.getContentResolver().openInputStream(uri);
		// A missing orientation tag reads as ORIENTATION_NORMAL, which rotate hands back
		// unchanged.
		int orientation = new ExifInterface(is).getAttributeInt(ExifInterface.TAG_ORIENTATION,
				ExifInterface.ORIENTATION_NORMAL);
		is.close();
		return rotate(bitmap, orientation);
	}

	/**
	 * Decodes file scaled down by a power of two to about height by width.
	 */
	public static Bitmap decodeFile(File file, int height, int width) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		// sampleSize takes height before width, and the caller's height and width go in that
		// order. A 3000 tall by 2000 wide file asked for 110 by 110 gets sample 16 and decodes to
		// about 187 by 125.
		options.inSampleSize = sampleSize(options.outHeight, options.outWidth, height, width);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/**
	 * Turns bitmap upright by the EXIF orientation of the file it came from.
	 */
	public static Bitmap adjustImageOrientation(File file, Bitmap bitmap) {
		try {
			ExifInterface exif = new ExifInterface(file.getAbsolutePath());
			return rotate(bitmap, exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL));
		} catch (IOException e) {
			e.printStackTrace();
			return bitmap;
		}
	}

	// The largest power of two that keeps both sides at or above the requested size.
	static int sampleSize(int height, int width, int reqHeight, int reqWidth) {
		int sample = 1;
		// Both sides must still reach their request after halving, and equality still doubles. For
		// example, 2000 against a request of 1000 gives 2, because 2000 / 4 = 500 falls short.
		while (height / (sample * 2) >= reqHeight && width / (sample * 2) >= reqWidth) {
			sample *= 2;
		}
		return sample;
	}

	/**
	 * Only the three plain rotations are handled. Mirrored and transposed orientations, NORMAL and
	 * unknown values all return the same bitmap object.
	 */
	static Bitmap rotate(Bitmap bitmap, int orientation) {
		int degrees;
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			degrees = 90;
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			degrees = 180;
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			degrees = 270;
			break;
		default:
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		// The matrix rotates about the origin, and createBitmap places the result in a new bitmap
		// whose width and height swap for 90 and 270. The true flag filters the resampling.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
