package unnamed;

import android.view.View;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Reset: marks the reset tab, drops the traced path and shows the whole image again.
 */
public class ResetClickListener implements View.OnClickListener {

    public final HandCropFragment fragment;

    public ResetClickListener(HandCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightTextTab(R.id.reset_text);
        fragment.highlightIconTab(R.id.reset_button);
        fragment.cropOverlay.reset();
    }
}
