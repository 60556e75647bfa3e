package unnamed;

import android.view.View;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Cut: marks the cut tab and shows only the traced area.
 */
public class CutClickListener implements View.OnClickListener {

    public final HandCropFragment fragment;

    public CutClickListener(HandCropFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.highlightTextTab(R.id.cut_text);
        fragment.highlightIconTab(R.id.cut_image);
        fragment.cropOverlay.setShowWholeImage(false);
    }
}
