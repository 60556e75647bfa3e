/*
 * Binds each font file name to a row: the name selects the asset loaded as the row's typeface and,
 * stripped of its extension, becomes the row's label.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The font list: each cell shows the font's name written in that font from assets/fontsadd.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    public Context context;
    public String[] fonts;

    public FontAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FontViewHolder(LayoutInflater.from(this.context).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The typeface is created from the asset each time a row binds, so scrolling back loads it
        // again; the array holds bare file names and the folder prefix is added here.
        holder.name.setTypeface(Typeface.createFromAsset(this.context.getAssets(), "fontsadd/" + this.fonts[position]));
        // Cuts at the last dot, so "Brush.Script.ttf" shows as "Brush.Script".
        holder.name.setText(this.fonts[position].substring(0, this.fonts[position].lastIndexOf(".")));
    }

    @Override
    public int getItemCount() {
        return this.fonts.length;
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView name;

        public FontViewHolder(View view) {
            super(view);
            this.name = (TextView) view;
        }
    }
}
