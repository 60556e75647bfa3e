package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import unnamed.ColorPickerDialog;

/**
 * Receives the custom colour chosen in ColorPickerDialog for the swatch listener's sticker.
 */
public class ColorPickCallback implements ColorPickerDialog.h {
    public final ColorSwatchListener colorSwatchListener;

    public ColorPickCallback(ColorSwatchListener colorSwatchListener) {
        this.colorSwatchListener = colorSwatchListener;
    }

    @Override
    public void a(ColorPickerDialog palette, int i) {

        // The picked colour is applied to the text paint, and mStickerView is redrawn.
        colorSwatchListener.sticker.m.setColor(i);
        colorSwatchListener.activity.mStickerView.d(colorSwatchListener.sticker);
        colorSwatchListener.activity.mStickerView.invalidate();

    }

    @Override
    public void a(ColorPickerDialog dialog) {

    }
}
