/*
 * Applies a tapped colour from the text-colour list to one text sticker. A preset cell sets a hex
 * colour from the colours array. The first cell opens a colour picker dialog, and
 * ColorPickerCallback applies its result the same way. Either path redraws the editor's text
 * sticker view.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.RecyclerItemClickHelper;
import unnamed.TextSticker;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorItemClickListener implements RecyclerItemClickHelper.OnItemClickListener {
    public final PhotoEditorActivity editor;
    public final TextSticker sticker;
    public final String[] colors;

    public ColorItemClickListener(PhotoEditorActivity editor, TextSticker sticker, String[] colors) {
        this.editor = editor;
        this.sticker = sticker;
        this.colors = colors;
    }

    @Override
    public void onItemClicked(RecyclerView parent, int position, View view) {
        // Position 0 opens the free color picker instead of a preset color
        if (position == 0) {
            AmbilWarnaDialog dialog = new AmbilWarnaDialog(this.editor, this.editor.pickerColor, false, new ColorPickerCallback(this));
            dialog.getDialog().show();
            return;
        }
        // The position indexes colors, the same array that builds the colour list's adapter in
        // showTextStickerOptions. Position 0 opens the picker instead, so the preset at index 0 is
        // never applied from this list.
        this.sticker.textPaint.setColor(Color.parseColor(this.colors[position]));
        this.editor.textStickerView.replace(this.sticker);
        this.editor.textStickerView.invalidate();
    }
}
