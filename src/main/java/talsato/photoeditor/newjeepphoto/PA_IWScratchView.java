/*
 * Declares a scratch-off view's operations: enabling scratching; setting the overlay as a bitmap,
 * drawable or color; setting anti-aliasing, reveal size and a scratch callback; reading the
 * scratched ratio; and resetting the view.
 */
package talsato.photoeditor.newjeepphoto;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface PA_IWScratchView {

    void setScratchable(boolean enabled);

    void setScratchBitmap(Bitmap scratchBitmap);

    void setOverlayColor(int overlayColor);

    void setAntiAlias(boolean antiAlias);

    void setOnScratchCallback(PA_WScratchView.OnScratchCallback onScratchCallback);

    boolean isScratchable();

    void setRevealSize(int size);

    void setScratchDrawable(Drawable drawable);

    float getScratchedRatio();

    float getScratchedRatio(int accuracy);

    void resetView();

}
