/*
 * Lets the user choose one sticker from the images in the "Joker" asset folder and hands it back
 * to the calling activity. onCreate lists that folder, displays the names in a two-column grid
 * through PA_JokerAdapter, and requests a banner and an interstitial ad. setSticker(position)
 * decodes the asset at the given position, stores it in the static PA_Util fields and finishes
 * with RESULT_OK. The back button and the system back key finish with result code 1 instead.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class PA_JokerSticker extends Activity {

	RecyclerView recycler_viewsticker;
	String[] stickers = null;
	public static boolean st = false;
	ArrayList<String> stickerimg;
	PA_JokerAdapter adapter;
	Bitmap bitmap;
	InputStream is;
	InterstitialAd entryInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_jokerstickers);
		
		entryInterstitialAd = new InterstitialAd(this);
	       entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
	       AdRequest adRequest = new AdRequest.Builder()

     	    .build();
     	   entryInterstitialAd.loadAd(adRequest);
		
		AdView banAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest1 = new AdRequest.Builder()

		.build();

		banAdView.loadAd(adRequest1);
		
		 recycler_viewsticker = (RecyclerView) findViewById(R.id.recycler_viewjoker);
		 ImageButton btnback = (ImageButton) findViewById(R.id.btnback);
		
		 btnback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent i=new Intent();
					// Result code 1 (RESULT_FIRST_USER) is not RESULT_OK, so the caller receives a
					// result that differs from a successful pick.
					setResult(1, i);
					finish();
				}
			});
		 
		 try {
				// Names are relative to "Joker", so setSticker has to put the folder in front when
				// opening one.
				stickers = getAssets().list("Joker");
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		      stickerimg=new ArrayList<String>(Arrays.asList(stickers));
				
			 // The adapter gets the same array that setSticker indexes, so a grid position maps
			 // straight to a file name.
			 adapter = new PA_JokerAdapter(this, stickers);
			  recycler_viewsticker.setAdapter(adapter);
			 // Two stickers per row.
			 GridLayoutManager  layout = new GridLayoutManager(this, 2);
			  recycler_viewsticker.setLayoutManager(layout);
			
	}
	/**
	 * Expects an index inside stickers. For example, position 0 opens "Joker/" followed by the
	 * first name that list returned.
	 */
	public void setSticker(int position) {

		try {
			is = getAssets().open("Joker/" + stickers[position]);
			// The result is null if BitmapFactory cannot read the asset as an image, and that null
			// is passed on unchanged.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			// On an I/O error, bitmap still holds its earlier value, and that earlier value is
			// what gets stored below.
			e.printStackTrace();
		}

		// The selection is handed over through these static fields, which both reference the same
		// Bitmap; the returned Intent carries no extras.
		PA_Util.bmpstc = bitmap;

		PA_Util.bmpsticker = PA_Util.bmpstc;
		Intent i = new Intent();
		setResult(RESULT_OK, i);
		finish();

	}
	@Override
    public void onBackPressed() {

                              // Setting the result before super.onBackPressed matters, since that
                              // call finishes the activity and a later setResult would not reach
                              // the caller.
                              Intent i=new Intent();
      						setResult(1, i);
      						super.onBackPressed();
      						finish();
      						// Runs after finishing, and shows the ad only once it has loaded.
      						if (entryInterstitialAd.isLoaded()) {
      	    					entryInterstitialAd.show();
      	    
      	    				}
               }
}
