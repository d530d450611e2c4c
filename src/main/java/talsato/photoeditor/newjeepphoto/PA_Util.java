/*
 * Static hand-off between screens. A value stays until it is overwritten, so each screen must set
 * a field before the next one reads it.
 */
package talsato.photoeditor.newjeepphoto;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Static values shared between screens: the chosen image, the crop, the sticker handed back and
 * whether the crop goes on to cutting.
 */
public class PA_Util {
	public static Bitmap bmpsticker = null;
	public static Bitmap bmpstc = null;
	public static Bitmap bmp = null;
	public static Uri selectedImageUri = null;
	public static boolean check = false;
}
