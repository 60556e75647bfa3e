/*
 * Glide target that, when a bitmap arrives, hands it to a crop fragment as both the original and
 * the cut image, loads it into the crop view and hides that view, and builds a screen-sized
 * drawing overlay on the first load only.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BitmapLoadCallback extends CustomTarget<Bitmap> {

    public final HandCropFragment fragment;

    public BitmapLoadCallback(HandCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition transition) {
        // Only a hint; the runtime may ignore it.
        System.gc();
        HandCropFragment.originalBitmap = bitmap;
        this.fragment.cropView.reset();
        this.fragment.cropView.setImage(bitmap, this.fragment.imageUri);
        this.fragment.cropView.setVisibility(View.GONE);
        this.fragment.cutBitmap = bitmap;
        // cropOverlay must already be non-null here; once it holds a bitmap, later loads keep that
        // overlay as it is.
        if (this.fragment.cropOverlay.getBitmap() == null) {
            // For a 1920-pixel screen height the overlay is 1920 - 1920/4.5 = 1493.33 tall,
            // truncated to 1493 pixels.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, HandCropFragment.screenWidth, (int) (((double) HandCropFragment.screenHeight) - (((double) HandCropFragment.screenHeight) / 4.5d)), true);
            // The field now points at a new view, so the scaled bitmap goes onto this overlay, not
            // the one just checked.
            this.fragment.cropOverlay = new DrawingOverlayView(this.fragment.getContext());
            this.fragment.cropOverlay.setBitmap(scaledBitmap);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.fragment.cropContainer.addView(this.fragment.cropOverlay, layoutParams);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
