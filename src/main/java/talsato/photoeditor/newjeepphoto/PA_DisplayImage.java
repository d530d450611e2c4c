/*
 * Shows one saved image, whose absolute path arrives in the "filepath" extra, and offers to share
 * it, delete it or go back to the photo grid. onCreate loads a banner ad and an interstitial,
 * decodes the file into the ImageView, and keeps the path and a File for the click handlers. Share
 * sends the file with a promotional text through a chooser. Delete asks for confirmation in a
 * dialog, removes the file and reopens the grid. Back navigation starts a new PA_GridViewPhoto, so
 * the grid rescans the folder.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class PA_DisplayImage extends Activity {

	Bitmap bitmap;
	ImageView saveimage;
	String p;
	File file;
	ImageButton btnshare,btndelete,btnback;
	InterstitialAd entryInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pa_activity_displayimage);
		
		// The interstitial loads here so it may be ready when share or delete is tapped; both
		// handlers show it only when isLoaded reports true.
		entryInterstitialAd = new InterstitialAd(this);
	       entryInterstitialAd.setAdUnitId(getString(R.string.interstitial));
	       AdRequest adRequest = new AdRequest.Builder()

   	    .build();
   	   entryInterstitialAd.loadAd(adRequest);
		
		AdView banAdView = (AdView) findViewById(R.id.adView);

		AdRequest adRequest1 = new AdRequest.Builder()

		.build();

		banAdView.loadAd(adRequest1);
		btnshare=(ImageButton)findViewById(R.id.btnshare);
		btndelete=(ImageButton)findViewById(R.id.btndelete1);
		btnback=(ImageButton)findViewById(R.id.btnback);
		saveimage=(ImageView)findViewById(R.id.saveimage);
		 
		     // PA_GridViewPhoto sets this path from its folder listing, and the same string feeds
		     // the decode, the share File and the delete.
		     p=this.getIntent().getExtras().getString("filepath");
		     BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		     // Default options decode the image at full size; if the file cannot be decoded, the
		     // result is null and the ImageView shows nothing.
		     bitmap = BitmapFactory.decodeFile(p, bmOptions);
		     saveimage.setImageBitmap(bitmap);
		     file = new File(p);
		     btnback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					// Starts a new grid instance rather than finishing this one, so the listing is
					// read from storage again.
					Intent intent = new Intent(PA_DisplayImage.this, PA_GridViewPhoto.class);
					startActivity(intent);
				}
			});
		     btnshare.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						String msg= "Download:-"+getResources().getString(R.string.app_name) +"From This Link:-"+ getResources().getString(R.string.my_url)+getPackageName(); 
						
 
							Uri uri = Uri.fromFile(file);
		       			 Intent i = new Intent(Intent.ACTION_SEND);
							i.putExtra(Intent.EXTRA_TEXT, msg);
							i.setType("text/plain");
		       		        // This second call replaces the "text/plain" type, so receivers see an
		       		        // image share that also carries the message in EXTRA_TEXT.
		       		        i.setType("image/*");
		       		        i.putExtra(Intent.EXTRA_STREAM, uri);
		       			 PA_DisplayImage.this.startActivity(Intent.createChooser(i, "Share Using"));
		       			 // Runs right after the chooser is started, and shows the ad only once it
		       			 // has finished loading.
		       			 if (entryInterstitialAd.isLoaded()) {
		    					entryInterstitialAd.show();
		    
		    				}
					}
				});
		     btndelete.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						// A confirmation dialog with a custom layout; the transparent window
						// background leaves only the layout's own drawing visible instead of the
						// default frame.
						final Dialog dialog = new Dialog(PA_DisplayImage.this);
						dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog.setContentView(R.layout.pa_deletedialog);
						dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
						
						
						ImageButton no=(ImageButton)dialog.findViewById(R.id.btnno);
						ImageButton ok=(ImageButton)dialog.findViewById(R.id.btnyes);
						
						ok.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								   // Rebuilds the File from p, the path currently on screen, and
								   // removes that file from storage.
								   File file = new File(p);
								   file.delete();
								   Toast.makeText(getApplicationContext(), "Delete Image in" + getResources().getString(R.string.app_name)+"in Sd card folder..!",
												Toast.LENGTH_SHORT).show();
								   // Reopening the grid makes it rescan the folder, so the removed
								   // image no longer appears in it.
								   Intent intent = new Intent(PA_DisplayImage.this, PA_GridViewPhoto.class);
								   startActivity(intent);
								  
								      
							}
						});
						no.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View arg0) {
								// Cancelling only closes the dialog; the file and this screen stay
								// as they are.
								dialog.cancel();
							}
						});
						dialog.show();
						// Shown as the dialog opens, if the ad has finished loading.
						if (entryInterstitialAd.isLoaded()) {
		    					entryInterstitialAd.show();
		    
		    				}
					}
				});
	}
	 @Override
     public void onBackPressed() {

                              super.onBackPressed();
                              // The grid is recreated so its listing reflects any deletion made
                              // here; this activity finishes before the new grid starts.
                              Intent intent = new Intent(PA_DisplayImage.this, PA_GridViewPhoto.class);
                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                              intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                              finish();
                              startActivity(intent);

               }
}
