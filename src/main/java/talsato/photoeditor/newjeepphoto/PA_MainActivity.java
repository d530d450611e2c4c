/*
 * Start screen: the gallery and camera buttons launch system activities for a result. Any
 * RESULT_OK sets PA_Util.selectedImageUri and PA_Util.check before opening PA_CropImage, and a
 * cancelled result does nothing. My Photos opens PA_GridViewPhoto directly.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.File;

/**
 * Home screen: a photo comes in from the gallery or the camera and goes on to PA_CropImage, or My
 * Photos opens the saved pictures.
 */
public class PA_MainActivity extends Activity {
	/**
	 * Request codes; only PICK_IMAGE carries its image in the result Intent.
	 */
	static final int PICK_IMAGE = 1, TAKE_PICTURE = 2;
	Button btngallery, btncamera, btnmyphotos;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_main);

		btngallery = (Button) findViewById(R.id.btngallery);
		btncamera = (Button) findViewById(R.id.btncamera);
		btnmyphotos = (Button) findViewById(R.id.btnmyphotos);

		btngallery.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// ACTION_PICK on the media store's external images lets the user choose a picture.
				// Its content Uri comes back in the result data.
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, PICK_IMAGE);
			}
		});
		btncamera.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// temp.jpg goes where PA_CropImage reads it: external storage when it is mounted,
				// the app files directory otherwise.
				File mFileTemp;
				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					mFileTemp = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
				} else {
					mFileTemp = new File(getFilesDir(), "temp.jpg");
				}
				Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// With EXTRA_OUTPUT the camera writes the picture to temp.jpg rather than
				// returning it. That is why the result handler stores no Uri for this request.
				i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileTemp));
				startActivityForResult(i, TAKE_PICTURE);
			}
		});
		btnmyphotos.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(PA_MainActivity.this, PA_GridViewPhoto.class));
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		// A null Uri tells PA_CropImage to read the camera's temp.jpg.
		PA_Util.selectedImageUri = requestCode == PICK_IMAGE ? data.getData() : null;
		// True sends the crop on to cutting. The editor's re-crop button sets this false instead.
		PA_Util.check = true;
		startActivity(new Intent(this, PA_CropImage.class));
	}
}
