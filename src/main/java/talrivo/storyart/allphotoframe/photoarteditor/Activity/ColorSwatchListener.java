package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.ColorPickerDialog;
import unnamed.RecyclerItemClickHelper;
import unnamed.TextSticker;

/**
 * Handles taps on the text colour swatches for one TextSticker in StickerEditorActivity.
 */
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
        // Position 0 opens the custom colour picker seeded with activity.selectedColor.
        if (position == 0) {
            new ColorPickerDialog(activity, activity.selectedColor, false, new ColorPickCallback(this)).a.show();
        } else {
            // The other swatches are "#RRGGBB" strings. Color.parseColor throws on anything
            // malformed.
            sticker.m.setColor(Color.parseColor(colors[position]));
            activity.mStickerView.d(sticker);
            activity.mStickerView.invalidate();
        }
    }
}
