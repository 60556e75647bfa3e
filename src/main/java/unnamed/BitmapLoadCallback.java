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
    public void onResourceReady(Bitmap resource, Transition transition) {
        Bitmap bitmap = resource;
        System.gc();
        HandCropFragment.originalBitmap = bitmap;
        this.fragment.cropView.reset();
        HandCropFragment handCropFragment = this.fragment;
        handCropFragment.cropView.setImage(bitmap, handCropFragment.imageUri);
        this.fragment.cropView.setVisibility(View.GONE);
        this.fragment.cutBitmap = bitmap;
        if (this.fragment.cropOverlay.getBitmap() == null) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, HandCropFragment.screenWidth, (int) (((double) HandCropFragment.screenHeight) - (((double) HandCropFragment.screenHeight) / 4.5d)), true);
            HandCropFragment handCropFragment2 = this.fragment;
            handCropFragment2.cropOverlay = new DrawingOverlayView(handCropFragment2.getContext());
            this.fragment.cropOverlay.setBitmap(scaledBitmap);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
            HandCropFragment handCropFragment3 = this.fragment;
            handCropFragment3.cropContainer.addView(handCropFragment3.cropOverlay, layoutParams);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
