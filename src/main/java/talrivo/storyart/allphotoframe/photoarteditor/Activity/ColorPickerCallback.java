/*
 * Receives the colour picker's answer for one ColorItemClickListener. OK sets that listener's
 * sticker text colour to the chosen colour and redraws the editor's text sticker view. Cancel
 * leaves everything unchanged.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final ColorItemClickListener listener;

    public ColorPickerCallback(ColorItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int selectedColor) {
        listener.sticker.textPaint.setColor(selectedColor);
        listener.editor.textStickerView.replace(listener.sticker);
        listener.editor.textStickerView.invalidate();
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }
}
