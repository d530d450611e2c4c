/*
 * Shows the images stored in a folder named after the app on external storage and opens the one
 * the user taps. onCreate loads the ads, fills the path list f through getFromSdcard, and gives
 * that same list to PA_ImageAdapter, so grid positions index f directly. A tap passes the chosen
 * absolute path to PA_DisplayImage under the "filepath" key. Back navigation starts
 * PA_MainActivity.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PA_GridViewPhoto extends Activity {

	PA_ImageAdapter adapter;
	GridView grid1;
	File[] listFile;
	File file;
	ArrayList<String> f;

	ImageButton btnback;
	InterstitialAd entryInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_gridviewphoto);
		
		
		entryInterstitialAd = new InterstitialAd(this);
	       entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
	       AdRequest adRequest = new AdRequest.Builder()

     	    .build();
     	   entryInterstitialAd.loadAd(adRequest);
		
		AdView banAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest1 = new AdRequest.Builder()

		.build();

		banAdView.loadAd(adRequest1);
		

		grid1 = (GridView) findViewById(R.id.grid1);
		btnback = (ImageButton) findViewById(R.id.btnback);
		
		// The list must exist before getFromSdcard appends to it and before the adapter is built
		// on it.
		f = new ArrayList<String>();
		getFromSdcard();
		
		 adapter = new PA_ImageAdapter(PA_GridViewPhoto.this, f);
		grid1.setAdapter(adapter);
		
		btnback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Sends the on-screen back button through the same path as the system back key.
				PA_GridViewPhoto.this.onBackPressed();
			}
		});
		grid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				Intent i = new Intent(PA_GridViewPhoto.this, PA_DisplayImage.class);
		    	 i.putExtra("filepath", f.get(position));
		    	 startActivity(i);

			}
		});
	
	
	}
	
	/**
	 * The folder path comes from the app_name string resource; if that path is not a directory, f
	 * stays empty and the grid shows no items.
	 */
	public void getFromSdcard() {

		file = new File(Environment.getExternalStorageDirectory(),
				getResources().getString(R.string.app_name));
		if (file.isDirectory()) {
			listFile = file.listFiles();
			for (int i = 0; i < listFile.length; i++) {
				f.add(listFile[i].getAbsolutePath());
				// Both sorts run on every pass of the loop. After the last pass, f is in reverse
				// string order: for example, paths ending a.jpg, c.jpg and b.jpg end up as c.jpg,
				// b.jpg, a.jpg.
				Collections.sort(f);
				Collections.sort(f, Collections.reverseOrder());
			}
		}
	}
	@Override
    public void onBackPressed() {

                              super.onBackPressed();
                                // Starts the main screen with flags that clear the activities
                                // above it, after this activity has been finished.
                                Intent intent = new Intent(PA_GridViewPhoto.this, PA_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                              finish();
                              startActivity(intent);
                              
                              // Shown after the main screen has been started, and only if the ad
                              // has finished loading.
                              if (entryInterstitialAd.isLoaded()) {
     	    					entryInterstitialAd.show();
     	    
     	    				}

               }
}
