/*
 * Lets the user type text, pick a font from the FontStyle asset folder, and pick a color, then
 * renders the styled text into a bitmap for the calling screen. The text lives in one TextView;
 * the text dialog, the font list and the color picker each change that view in place. Done draws
 * the view into a new bitmap, stores it in the static PA_Util.bmpsticker and finishes with
 * RESULT_OK. Back finishes with result code 1, so the caller can tell a finished text from a
 * cancel.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class PA_AddText extends Activity {

	ImageButton addtext, btnstyle, btntextcolor, btndone, btnback;
	Bitmap bit, bitmap;
	TextView textcontent;
	RecyclerView.LayoutManager mLayoutManager1,mLayoutManager;
	RecyclerView recycler_viewstyle;
	/**
	 * Font file names from the FontStyle asset folder. The same array goes to the adapter and is
	 * indexed by setFont, so positions in both agree.
	 */
	String[] liststyle = null;
	ArrayList<String> font_style;
	PA_FontAdapter adapter2;
	InputStream is;
	/**
	 * Toggle flags: ft is 0 while the font strip is hidden and 1 while it is shown; showing it
	 * also clears bg.
	 */
	int bg = 0, ft = 0;
	LinearLayout lin;
	private LinearLayout colorLayout;
	/**
	 * Starting color for the picker, overwritten by the last color accepted with OK.
	 */
	private int currentColor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.pa_activity_addtext);

		addtext = (ImageButton) findViewById(R.id.addtext);
		btnstyle = (ImageButton) findViewById(R.id.textstyle);
		btntextcolor = (ImageButton) findViewById(R.id.textcolor);
		textcontent = (TextView) findViewById(R.id.txtcontent);
		recycler_viewstyle = (RecyclerView) findViewById(R.id.recycler_viewstyle);
		btndone = (ImageButton) findViewById(R.id.btndone);
		btnback = (ImageButton) findViewById(R.id.btnback);
		lin = (LinearLayout) findViewById(R.id.lin);

		btnback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent();
				// Result code 1 is not RESULT_OK, so the caller does not read PA_Util.bmpsticker
				// on this path.
				setResult(1, i);
				finish();

			}
		});
		
		try {
			liststyle = getAssets().list("FontStyle");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		font_style = new ArrayList<String>(Arrays.asList(liststyle));
		recycler_viewstyle.setHasFixedSize(true);

		// A horizontal strip of font samples.
		mLayoutManager1 = new LinearLayoutManager(this,
				LinearLayoutManager.HORIZONTAL, false);
		recycler_viewstyle.setLayoutManager(mLayoutManager1);

		adapter2 = new PA_FontAdapter(this, liststyle);
		recycler_viewstyle.setAdapter(adapter2);

		btnstyle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Each tap flips both the container and the list, e.g. hidden -> shown (ft=1),
				// then shown -> hidden (ft=0).
				if (ft == 0) {
					lin.setVisibility(View.VISIBLE);
					recycler_viewstyle.setVisibility(View.VISIBLE);
					ft = 1;bg=0;
				} else {
					recycler_viewstyle.setVisibility(View.INVISIBLE);
					lin.setVisibility(View.INVISIBLE);
					ft = 0;
				}

			}
		});

		addtext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Textdialog();
			}
		});

		btntextcolor.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The picker is reset to brown on every open, so it does not start from the color
				// picked last time.
				currentColor=ContextCompat.getColor(PA_AddText.this, R.color.Brown);
				openDialog(true);
				
			}
		});

		btndone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// The view must already be laid out with nonzero size, since createBitmap rejects
				// a width or height of 0.
				int h=textcontent.getHeight();
				int w=textcontent.getWidth();
				// A transparent background leaves only the text's pixels in the bitmap.
				textcontent.setBackgroundColor(Color.TRANSPARENT);
				Bitmap testB = Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888); 
				Canvas c = new Canvas(testB); 
				// Placing the view at the origin makes draw paint it at the bitmap's top-left
				// corner.
				textcontent.layout(0,0,w,h); 
				textcontent.draw(c);
				// The caller picks up the bitmap from this static field after seeing RESULT_OK.
				PA_Util.bmpsticker = testB;

				Intent i = new Intent();
				setResult(RESULT_OK, i);
				finish();
			}
		});

	}

	/**
	 * position indexes liststyle, so it must lie in 0..liststyle.length-1; the typeface is loaded
	 * fresh from the asset on each call.
	 */
	public void setFont(int position) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),"FontStyle/" + liststyle[position]);
		textcontent.setTypeface(typeface);
	}

	public void Textdialog() {
		final Dialog dialog = new Dialog(PA_AddText.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.pa_activity_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		final EditText text = (EditText) dialog.findViewById(R.id.textname);
		ImageButton txtno = (ImageButton) dialog.findViewById(R.id.txtno);
		ImageButton txtok = (ImageButton) dialog.findViewById(R.id.txtok);

		// The dialog opens with the current text, so editing starts from what is already shown.
		text.setText(textcontent.getText().toString());
		txtok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only OK copies the edited text back; the other button closes the dialog and
				// drops the edit.
				String srt = text.getEditableText().toString();
				textcontent.setText(srt);
				dialog.cancel();
			}
		});
		txtno.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {

				dialog.cancel();
			}
		});
		dialog.show();
	}

	private void openDialog(boolean supportsAlpha) {

		// true is passed as supportsAlpha, so the picker can return colors with transparency.
		PA_AmbilWarnaDialog dialog = new PA_AmbilWarnaDialog(this, currentColor,
				supportsAlpha, new PA_AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onOk(PA_AmbilWarnaDialog dialog, int color) {
						currentColor = color;
						// The picked color goes straight onto the TextView, and currentColor keeps
						// it for the picker's next open.
						textcontent.setTextColor(color);

					}

					@Override
					public void onCancel(PA_AmbilWarnaDialog dialog) {
						Toast.makeText(PA_AddText.this, "Action canceled!",
								Toast.LENGTH_SHORT).show();
					}
				});
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// The result is set before super.onBackPressed so that code 1 reaches the caller.
		Intent i = new Intent();
		setResult(1, i);
		super.onBackPressed();
		finish();
	}

}
