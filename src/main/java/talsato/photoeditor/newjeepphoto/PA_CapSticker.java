/*
 * Shows the image files in the Cap asset folder as a two-column grid and returns the one chosen to
 * the calling screen. An interstitial ad and a banner ad start loading in onCreate. setSticker
 * decodes the chosen asset, puts it in static PA_Util fields and finishes with RESULT_OK. Back
 * finishes with result code 1 and shows the interstitial only if it has finished loading.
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

public class PA_CapSticker extends Activity{
	Bitmap bitmap;
	InterstitialAd entryInterstitialAd;
	InputStream is;
	public static boolean st = false;
	RecyclerView recycler_viewsticker;
	PA_CapAdapter adapter;
	String[] stickers = null;
	ArrayList<String> stickerimg;
	ImageButton btnback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_capstickers);

		// Loading starts at creation so the ad may be ready by the time the user leaves.
		entryInterstitialAd = new InterstitialAd(this);
		entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		entryInterstitialAd.loadAd(adRequest);

		AdView banAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest1 = new AdRequest.Builder().build();
		banAdView.loadAd(adRequest1);

		recycler_viewsticker = (RecyclerView) findViewById(R.id.recycler_viewcap);
		btnback = (ImageButton) findViewById(R.id.btnback);

		// This button returns code 1 without the interstitial, unlike the system back key.
		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				setResult(1, i);
				finish();
			}
		});

		try {
			// These file names are listed once, and setSticker indexes the same array by position.
			stickers = getAssets().list("Cap");

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		stickerimg = new ArrayList<String>(Arrays.asList(stickers));
		adapter = new PA_CapAdapter(this, stickers);
		recycler_viewsticker.setAdapter(adapter);
		// Two columns, so n stickers fill ceil(n/2) rows, e.g. 9 stickers take 5 rows.
		GridLayoutManager layout=new GridLayoutManager(this, 2);
		recycler_viewsticker.setLayoutManager(layout);
	}

	/**
	 * position indexes stickers; PA_Util.bmpstc and bmpsticker end up pointing to the same decoded
	 * bitmap.
	 */
	public void setSticker(int position) {
		try {
			is = getAssets().open("Cap/" + stickers[position]);
			// If the open fails, bitmap keeps its earlier value, which is null on the first call.
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Static fields carry the bitmap to the caller, which reads them after RESULT_OK.
		PA_Util.bmpstc = bitmap;
		PA_Util.bmpsticker = PA_Util.bmpstc;

		Intent i = new Intent();
		setResult(RESULT_OK, i);
		finish();

	}
	/**
	 * Result 1 is set before super so that the caller receives it, then the ad is shown only if
	 * loaded.
	 */
	@Override
	public void onBackPressed() {
		Intent i = new Intent();
		setResult(1, i);
		super.onBackPressed();
		finish();

		if (entryInterstitialAd.isLoaded()) {
			entryInterstitialAd.show();
		} 

	}
}
