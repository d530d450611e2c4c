/*
 * Generic RecyclerView adapter for sticker pickers. Each row is a full-width ImageView 120 dp
 * tall, decoded at bind time from folder/name in the app assets. A tap forwards the holder's
 * adapter position at tap time to OnPick. Subclasses only fix the folder and pass a method
 * reference such as setSticker.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows each image of one assets folder; a tap hands the item's position to the screen's own
 * method. Each sticker screen's adapter names its folder and that method.
 */
public class PA_StickerAdapter extends RecyclerView.Adapter<PA_StickerAdapter.Holder> {

	/**
	 * Receives the tapped row's position; names[position] is the file that row showed.
	 */
	public interface OnPick {
		void pick(int position);
	}

	static class Holder extends RecyclerView.ViewHolder {
		ImageView image;

		Holder(ImageView image) {
			super(image);
			this.image = image;
		}
	}

	Activity activity;
	String folder;
	String[] names;
	OnPick onPick;

	public PA_StickerAdapter(Activity activity, String folder, String[] names, OnPick onPick) {
		this.activity = activity;
		this.folder = folder;
		this.names = names;
		this.onPick = onPick;
	}

	@Override
	public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
		ImageView image = new ImageView(activity);
		// 120 dp in pixels, for example 360 at density 3.
		int size = (int) (120 * activity.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
		return new Holder(image);
	}

	@Override
	public void onBindViewHolder(final Holder holder, int position) {
		try {
			InputStream is = activity.getAssets().open(folder + "/" + names[position]);
			// The asset is decoded at its full size. If opening fails, the error is printed and
			// the row keeps whatever image its holder had before.
			holder.image.setImageBitmap(BitmapFactory.decodeStream(is));
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		holder.image.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The position is read at tap time, so it stays right even after the holder was
				// rebound to another row.
				onPick.pick(holder.getAdapterPosition());
			}
		});
	}

	@Override
	public int getItemCount() {
		return names.length;
	}
}
