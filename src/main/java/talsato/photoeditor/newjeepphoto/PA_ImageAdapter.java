/*
 * Grid adapter over file paths. Each cell is a square ImageView 110 dp wide, reused when the grid
 * passes one back. It is filled by decoding the file through PA_AdjustBitmap.decodeFile at the
 * cell size.
 */
package talsato.photoeditor.newjeepphoto;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows each saved picture of the list as a thumbnail, decoded scaled down, in list order.
 */
public class PA_ImageAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> paths;
	int size;

	public PA_ImageAdapter(Activity activity, ArrayList<String> paths) {
		this.activity = activity;
		this.paths = paths;
		// 110 dp in pixels; at density 2 this is 220.
		size = (int) (110 * activity.getResources().getDisplayMetrics().density);
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(activity);
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
		// Runs on every getView call. A 3000 by 2000 photo at 220 px decodes with sample 8 to 375
		// by 250, and CENTER_CROP then fills the square with it.
		image.setImageBitmap(PA_AdjustBitmap.decodeFile(new File(paths.get(position)), size, size));
		return image;
	}
}
