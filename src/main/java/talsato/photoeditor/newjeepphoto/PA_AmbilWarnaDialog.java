/*
 * Wraps the ambilwarna colour picker so that callers see only this type. Each library callback is
 * forwarded with this wrapper in place of the library dialog, and show opens the wrapped dialog.
 */
package talsato.photoeditor.newjeepphoto;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * The colour picker: hands on to the ambilwarna dialog and calls the listener with this dialog.
 */
public class PA_AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onOk(PA_AmbilWarnaDialog dialog, int color);

		void onCancel(PA_AmbilWarnaDialog dialog);
	}

	AmbilWarnaDialog dialog;

	public PA_AmbilWarnaDialog(Context context, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		// The library dialog is built here at once; nothing appears until show is called.
		dialog = new AmbilWarnaDialog(context, color, supportsAlpha,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(AmbilWarnaDialog picker, int color) {
						listener.onOk(PA_AmbilWarnaDialog.this, color);
					}

					@Override
					public void onCancel(AmbilWarnaDialog picker) {
						listener.onCancel(PA_AmbilWarnaDialog.this);
					}
				});
	}

	public void show() {
		dialog.show();
	}
}
