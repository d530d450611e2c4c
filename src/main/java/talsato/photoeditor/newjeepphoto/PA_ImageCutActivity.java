/*
 * Erase screen: makes a mutable ARGB copy of PA_Util.bmp in PA_CommanUtil.bitErase and lets
 * PA_WScratchView clear pixels in it. On Done the same bitmap is published as
 * PA_CommanUtil.img_cut and PA_EditImage is opened. PA_Util.bmp itself is never drawn into.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The finger erases the background of the crop; Reset brings it back and Done hands the cut photo
 * on to PA_EditImage through PA_CommanUtil.img_cut.
 */
public class PA_ImageCutActivity extends Activity {
	PA_WScratchView scratchview;
	Button btnreset, btndone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_imagecut);

		scratchview = (PA_WScratchView) findViewById(R.id.scratchview);
		btnreset = (Button) findViewById(R.id.btnreset);
		btndone = (Button) findViewById(R.id.btndone);

		// The strokes erase into this mutable copy of the crop.
		PA_CommanUtil.bitErase = PA_Util.bmp.copy(Bitmap.Config.ARGB_8888, true);
		scratchview.setScratchBitmap(PA_CommanUtil.bitErase);

		btnreset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Restores the copy the scratch view took when the bitmap was set, which is the
				// crop as it was on entry.
				scratchview.resetView();
			}
		});
		btndone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// This is the same object, not a copy, so strokes made after Done would also show
				// in img_cut.
				PA_CommanUtil.img_cut = PA_CommanUtil.bitErase;
				startActivity(new Intent(PA_ImageCutActivity.this, PA_EditImage.class));
			}
		});
	}
}
