/*
 * Two static Bitmap fields, both null at start, reachable from anywhere in the process.
 */
package talsato.photoeditor.newjeepphoto;

import android.graphics.Bitmap;

public class PA_CommanUtil {
	public static Bitmap img_cut = null;
	public static Bitmap bitErase = null;
}
