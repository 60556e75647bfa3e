package unnamed;

import android.widget.SeekBar;

/**
 * Second slider (seek2): how far above the finger the brush works, twice the progress in pixels
 * (its starting progress 70 gives the view's starting offset of 140).
 */
public class OpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseFragment fragment;

    public OpacitySeekListener(EraseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.eraseView.brushOffset = progress * 2;
        fragment.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
