/*
 * Lists the font files in names as "Abc" samples. Each sample is a TextView built in code, and
 * each bind loads its typeface from the FontStyle asset folder. A tap passes the holder's adapter
 * position at tap time to PA_AddText.setFont, so the index stays right after rebinding.
 */
package talsato.photoeditor.newjeepphoto;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Shows a sample of each font of the "FontStyle" assets folder in its typeface; a tap calls
 * PA_AddText.setFont with the position.
 */
public class PA_FontAdapter extends RecyclerView.Adapter<PA_FontAdapter.Holder> {

	static class Holder extends RecyclerView.ViewHolder {
		TextView sample;

		Holder(TextView sample) {
			super(sample);
			this.sample = sample;
		}
	}

	PA_AddText activity;
	String[] names;

	public PA_FontAdapter(PA_AddText activity, String[] names) {
		this.activity = activity;
		this.names = names;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		TextView sample = new TextView(activity);
		sample.setTextSize(24);
		sample.setPadding(20, 10, 20, 10);
		sample.setText("Abc");
		return new Holder(sample);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		// A Typeface is created from the asset on every bind, so each row scrolled back into view
		// loads its font again.
		holder.sample.setTypeface(Typeface.createFromAsset(activity.getAssets(),
				"FontStyle/" + names[position]));
		holder.sample.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The index is read when the tap happens, not captured at bind time.
				activity.setFont(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return names.length;
	}
}
