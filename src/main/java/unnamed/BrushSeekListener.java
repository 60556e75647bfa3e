/*
 * Keeps the erase view's brush in step with the size slider.
 */
package unnamed;

import android.widget.SeekBar;

/**
 * Brush size slider (seek1): the progress is the brush radius in pixels.
 */
public class BrushSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseFragment fragment;

    public BrushSeekListener(EraseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.eraseView.brushRadius = progress;
        // The stroke is a diameter, so progress 15 gives radius 15 and a 30-pixel stroke;
        // invalidate then redraws with the new size.
        fragment.eraseView.strokePaint.setStrokeWidth(progress * 2);
        fragment.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
