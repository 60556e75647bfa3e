/*
 * Maps one shared slider onto seven adjustment fields of the fragment, so the fragment must set
 * currentAdjust before the slider moves for the progress to land in the intended field.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * The adjust slider: stores its value in the control the fragment has selected (currentAdjust 1 to 7),
 * then has the fragment rebuild and render its filters.
 */
public class AdjustSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustFragment fragment;

    public AdjustSeekBarListener(AdjustFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: with currentAdjust 3, a progress of 40 becomes sharpen = 40; a value outside 1
        // to 7 stores nothing.
        switch (fragment.currentAdjust) {
            case 1:
                fragment.exposure = progress;
                break;
            case 2:
                fragment.contrast = progress;
                break;
            case 3:
                fragment.sharpen = progress;
                break;
            case 4:
                fragment.highlight = progress;
                break;
            case 5:
                fragment.shadow = progress;
                break;
            case 6:
                fragment.temperature = progress;
                break;
            case 7:
                fragment.vignette = progress;
                break;
        }
        // Runs after every change, including changes with no matching case, so the image is
        // redrawn from all seven stored values.
        fragment.applyAdjustments();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
