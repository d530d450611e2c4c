/*
 * Loads a photo, shows it in a crop view, and passes the cropped bitmap on through the static
 * PA_Util.bmp. The source is PA_Util.selectedImageUri when it is set; otherwise it is temp.jpg,
 * read with the screen size and then corrected for orientation. The Next button stores the crop
 * and then either opens PA_ImageCutActivity or returns RESULT_OK, as PA_Util.check decides. Back
 * restarts PA_MainActivity and then shows an interstitial if one has loaded.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;

import com.edmodo.cropper.CropImageView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.IOException;

public class PA_CropImage extends Activity {
	Uri selectedImageUri;
	Bitmap bmp, bmp1;
	ImageButton btnnext1, btnback;
	CropImageView cropimage;
	private File mFileTemp;
	/**
	 * Screen pixel sizes from the display metrics, passed to the bitmap loaders as size arguments.
	 */
	int screenWidth, screenHeight;
	InterstitialAd entryInterstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_cropimage);

		 entryInterstitialAd = new InterstitialAd(this);
		 entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		 AdRequest adRequest = new AdRequest.Builder().build();
		 entryInterstitialAd.loadAd(adRequest);
		
		btnnext1 = (ImageButton) findViewById(R.id.btnnext1);
		cropimage = (CropImageView) findViewById(R.id.cropimage);

		btnback = (ImageButton) findViewById(R.id.btnback1);
		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		final DisplayMetrics metrics = getApplicationContext().getResources()
				.getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		if (PA_Util.selectedImageUri != null) {
			selectedImageUri = PA_Util.selectedImageUri;

			try {
				// screenHeight is the only size passed on this path; the width is not used here.
				bmp = PA_AdjustBitmap.getCorrectlyOrientedImage(getApplicationContext(),
						selectedImageUri,screenHeight);
				// copy with true returns a mutable ARGB_8888 bitmap, so later steps can draw on
				// it.
				bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);

			} catch (IOException e) {
				e.printStackTrace();
				finish();
			}
		} else {
			// temp.jpg is read from external storage when it is mounted, and from the app's files
			// directory otherwise.
			final String state = Environment.getExternalStorageState();
			if (Environment.MEDIA_MOUNTED.equals(state)) {
				mFileTemp = new File(Environment.getExternalStorageDirectory(),
						"temp.jpg");
			} else {
				mFileTemp = new File(getFilesDir(), "temp.jpg");
			}
			// Height is passed before width here, the reverse of how the fields are declared.
			bmp = PA_AdjustBitmap.decodeFile(mFileTemp, screenHeight, screenWidth);
			bmp=PA_AdjustBitmap.adjustImageOrientation(mFileTemp, bmp);
			bmp=bmp.copy(Bitmap.Config.ARGB_8888, true);
		}
		cropimage.setImageBitmap(bmp);
		btnnext1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				bmp1 = cropimage.getCroppedImage();
				PA_Util.bmp = bmp1;

				// check true sends the crop on to the cutting screen and keeps this activity on
				// the back stack; false ends the flow here with RESULT_OK.
				if (PA_Util.check) {
					Intent intent = new Intent(PA_CropImage.this,PA_ImageCutActivity.class);
					startActivity(intent);
				} else {
					PA_CropImage.this.setResult(RESULT_OK);
					finish();
					
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; it starts PA_MainActivity with clear flags
		// and finishes this activity.
		Intent intent = new Intent(this, PA_MainActivity.class);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
	    startActivity(intent);
		finish();
		
		// The interstitial is skipped when its load has not finished.
		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		} 

	}

}
