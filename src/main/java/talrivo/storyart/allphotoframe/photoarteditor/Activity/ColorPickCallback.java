/*
 * Applies the colour confirmed in the colour-picker dialog to the text sticker that its
 * ColorSwatchListener was built for, then hands that sticker back to the activity's mStickerView
 * and redraws the view.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Receives the custom colour chosen in AmbilWarnaDialog for the swatch listener's sticker.
 */
public class ColorPickCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ColorSwatchListener colorSwatchListener;

    public ColorPickCallback(ColorSwatchListener colorSwatchListener) {
        this.colorSwatchListener = colorSwatchListener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        colorSwatchListener.sticker.textPaint.setColor(color);
        colorSwatchListener.activity.mStickerView.replace(colorSwatchListener.sticker);
        colorSwatchListener.activity.mStickerView.invalidate();

    }

    /**
     * Cancelling leaves the sticker's paint colour as it was.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }
}
