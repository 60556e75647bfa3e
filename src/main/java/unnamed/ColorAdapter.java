/*
 * Binds each colour string to a swatch cell whose background is that colour; the first entry also
 * serves as the picker tile, so colors[0] must be a readable colour too.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Text colour swatches, one per "#RRGGBB" entry. Cell 0 is the tile that opens the colour picker.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    public Context context;
    public String[] colors;

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(this.context).inflate(R.layout.color_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        // Color.parseColor throws IllegalArgumentException for an entry it cannot read, so every
        // entry needs the #RRGGBB form.
        holder.swatch.setBackgroundColor(Color.parseColor(this.colors[position]));
        // Cells are recycled, so the empty text is set explicitly to clear a "Pick" label left
        // over from cell 0.
        holder.swatch.setText(position == 0 ? "Pick" : "");
    }

    @Override
    public int getItemCount() {
        return this.colors.length;
    }

    public static class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView swatch;

        public ColorViewHolder(View view) {
            super(view);
            this.swatch = (TextView) view;
        }
    }
}
