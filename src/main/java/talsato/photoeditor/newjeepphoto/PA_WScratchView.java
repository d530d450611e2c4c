/*
 * Holds a mutable scratch bitmap, a read-only copy of it for reset, and a canvas over the scratch
 * bitmap. The CLEAR paint erases through that canvas. fit computes a centred, aspect-keeping
 * matrix from bitmap to view and its inverse. onTouchEvent maps touches back through the inverse
 * into bitmap pixels and scales the stroke so it looks revealSize wide on screen. If no bitmap is
 * set by the time the view gets a size, an overlay of overlayColor is made instead, so
 * setOverlayColor must come before layout.
 */
package talsato.photoeditor.newjeepphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch-off view: the finger erases round-ended strokes of the reveal size into the scratch
 * bitmap, which is drawn fitted into the view, or into an overlay of the overlay colour when no
 * bitmap was set.
 */
public class PA_WScratchView extends View implements PA_IWScratchView {

	/**
	 * Called after each stroke with the share of erased pixels.
	 */
	public interface OnScratchCallback {
		void onScratch(float percentage);
	}

	/**
	 * original is the untouched copy that resetView draws back.
	 */
	Bitmap scratchBitmap, original;
	Canvas scratchCanvas;
	Paint erasePaint;
	/**
	 * matrix maps bitmap pixels to view pixels for drawing, and inverse maps touches back. fit
	 * recomputes both together.
	 */
	Matrix matrix = new Matrix(), inverse = new Matrix();
	/**
	 * Reused buffer for mapping one touch point, so no array is made per event.
	 */
	float[] point = new float[2];
	/**
	 * lastX and lastY hold the previous touch in bitmap coordinates, where the next line starts.
	 * scale is the bitmap-to-view factor and stays 1 until fit runs.
	 */
	float lastX, lastY, scale = 1;
	boolean scratchable = true;
	/**
	 * revealSize is measured in view pixels.
	 */
	int overlayColor = Color.GRAY, revealSize = 30;
	OnScratchCallback onScratchCallback;

	public PA_WScratchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		erasePaint = new Paint();
		// CLEAR makes the covered pixels fully transparent, which is exactly what
		// getScratchedRatio counts as erased.
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		erasePaint.setStyle(Paint.Style.STROKE);
		erasePaint.setStrokeCap(Paint.Cap.ROUND);
		erasePaint.setStrokeJoin(Paint.Join.ROUND);
	}

	@Override
	public void setScratchable(boolean enabled) {
		scratchable = enabled;
	}

	/**
	 * scratchBitmap must be mutable: the strokes erase into it.
	 */
	@Override
	public void setScratchBitmap(Bitmap scratchBitmap) {
		this.scratchBitmap = scratchBitmap;
		// The copy is taken before any stroke, so reset returns to this state.
		original = scratchBitmap.copy(Bitmap.Config.ARGB_8888, false);
		scratchCanvas = new Canvas(scratchBitmap);
		// fit does nothing until the view has a size; onSizeChanged calls it again then.
		fit();
		invalidate();
	}

	@Override
	public void setOverlayColor(int overlayColor) {
		this.overlayColor = overlayColor;
	}

	@Override
	public void setAntiAlias(boolean antiAlias) {
		erasePaint.setAntiAlias(antiAlias);
	}

	@Override
	public void setOnScratchCallback(OnScratchCallback onScratchCallback) {
		this.onScratchCallback = onScratchCallback;
	}

	@Override
	public boolean isScratchable() {
		return scratchable;
	}

	@Override
	public void setRevealSize(int size) {
		revealSize = size;
	}

	@Override
	public void setScratchDrawable(Drawable drawable) {
		// A drawable with no intrinsic size, such as a plain colour, takes the view's size. That
		// size is 0 before layout, so such a drawable needs a laid-out view.
		int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth();
		int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight();
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(new Canvas(bitmap));
		setScratchBitmap(bitmap);
	}

	@Override
	public float getScratchedRatio() {
		return getScratchedRatio(1);
	}

	/**
	 * Counts every accuracy-th pixel of the scratch bitmap; a transparent one counts as erased.
	 */
	@Override
	public float getScratchedRatio(int accuracy) {
		if (scratchBitmap == null) {
			return 0;
		}
		int[] pixels = new int[scratchBitmap.getWidth() * scratchBitmap.getHeight()];
		scratchBitmap.getPixels(pixels, 0, scratchBitmap.getWidth(), 0, 0,
				scratchBitmap.getWidth(), scratchBitmap.getHeight());
		int erased = 0, total = 0;
		// Steps through the flat, row-major pixel array. With accuracy 2 on a 10 by 10 bitmap,
		// indices 0, 2 and so on up to 98 are read, 50 pixels in all, which are the even columns
		// of every row.
		for (int i = 0; i < pixels.length; i += accuracy) {
			total++;
			if (Color.alpha(pixels[i]) == 0) {
				erased++;
			}
		}
		// total is 0 only when the pixel array is empty.
		return total == 0 ? 0 : (float) erased / total;
	}

	@Override
	public void resetView() {
		if (scratchBitmap != null) {
			// Clearing first makes the bitmap exactly original again. Drawing original with the
			// default SRC_OVER over what is left would blend its semi-transparent pixels with the
			// leftovers.
			scratchCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			scratchCanvas.drawBitmap(original, 0, 0, null);
			invalidate();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The overlay is made only when no bitmap was set and the size is real; later size changes
		// only refit.
		if (scratchBitmap == null && w > 0 && h > 0) {
			Bitmap overlay = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			overlay.eraseColor(overlayColor);
			setScratchBitmap(overlay);
		} else {
			fit();
		}
	}

	// Fits the bitmap into the view, centred, and keeps the inverse to map touches back.
	void fit() {
		if (scratchBitmap == null || getWidth() == 0 || getHeight() == 0) {
			return;
		}
		// Example: a 100 by 100 bitmap in a 400 by 600 view gives scale 4. It is drawn 400 by 400
		// and shifted down 100, so view point (200, 300) maps back to pixel (50, 50).
		scale = Math.min((float) getWidth() / scratchBitmap.getWidth(),
				(float) getHeight() / scratchBitmap.getHeight());
		matrix.setScale(scale, scale);
		matrix.postTranslate((getWidth() - scratchBitmap.getWidth() * scale) / 2,
				(getHeight() - scratchBitmap.getHeight() * scale) / 2);
		// Both sizes are positive here, so the scale is positive and the matrix can be inverted.
		matrix.invert(inverse);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (scratchBitmap != null) {
			canvas.drawBitmap(scratchBitmap, matrix, null);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!scratchable || scratchBitmap == null) {
			// Returning false leaves the touch unconsumed, so no stroke is drawn.
			return false;
		}
		point[0] = event.getX();
		point[1] = event.getY();
		inverse.mapPoints(point);
		// Dividing by scale keeps the stroke revealSize view pixels wide: revealSize 30 at scale 4
		// draws 7.5 bitmap pixels.
		erasePaint.setStrokeWidth(revealSize / scale);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// With round caps, a single point erases a disc even if the finger never moves.
			scratchCanvas.drawPoint(point[0], point[1], erasePaint);
			break;
		case MotionEvent.ACTION_MOVE:
			// Each move draws a line from the last mapped point, so a fast swipe leaves no gaps
			// between events.
			scratchCanvas.drawLine(lastX, lastY, point[0], point[1], erasePaint);
			break;
		case MotionEvent.ACTION_UP:
			if (onScratchCallback != null) {
				// The ratio is taken at accuracy 1, reading every pixel once per lift.
				onScratchCallback.onScratch(getScratchedRatio());
			}
			break;
		}
		// This is stored after every action, including UP, so the next MOVE starts from here; the
		// next DOWN overwrites it before it is used.
		lastX = point[0];
		lastY = point[1];
		invalidate();
		return true;
	}
}
