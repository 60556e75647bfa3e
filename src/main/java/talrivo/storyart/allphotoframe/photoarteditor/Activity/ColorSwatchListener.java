/*
 * Reacts to taps in the text-colour swatch list for one text sticker. Position 0 opens the colour
 * dialog, starting at the activity's selectedColor, and the choice arrives later in
 * ColorPickCallback. Every other position parses the hex string at that index of colors and
 * applies it to the sticker's text paint at once.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import yuku.ambilwarna.AmbilWarnaDialog;

import unnamed.RecyclerItemClickHelper;
import unnamed.TextSticker;

public class ColorSwatchListener implements RecyclerItemClickHelper.OnItemClickListener {

    public final StickerEditorActivity activity;
    public final TextSticker sticker;

    public final String[] colors;

    public ColorSwatchListener(StickerEditorActivity activity, TextSticker sticker, final String[] colors) {
        this.activity = activity;
        this.sticker = sticker;
        this.colors = colors;
    }


    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        if (position == 0) {
            new AmbilWarnaDialog(activity, activity.selectedColor, false, new ColorPickCallback(this)).getDialog().show();
        } else {
            sticker.textPaint.setColor(Color.parseColor(colors[position]));
            activity.mStickerView.replace(sticker);
            activity.mStickerView.invalidate();
        }
    }
}
