/*
 * Shows one drawable per cell from an int array of resource ids, in array order; the item count is
 * the array's length.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The text sticker backgrounds: one cell per drawable id (cell 0 is the "add" tile).
 */
public class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {
    public Context context;
    /**
     * Held by reference, so replacing entries changes what later binds show.
     */
    public int[] patterns;

    public PatternAdapter(Context context, int[] patterns) {
        this.context = context;
        this.patterns = patterns;
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PatternViewHolder(LayoutInflater.from(this.context).inflate(R.layout.pattern_item, parent, false));
    }

    @Override
    public void onBindViewHolder(PatternViewHolder holder, int position) {
        // The position indexes the array directly, so cell n shows patterns[n].
        holder.image.setImageResource(this.patterns[position]);
    }

    @Override
    public int getItemCount() {
        return this.patterns.length;
    }

    public static class PatternViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public PatternViewHolder(View view) {
            super(view);
            // The cast requires the pattern_item layout's root to be an ImageView; any other root
            // throws ClassCastException here.
            this.image = (ImageView) view;
        }
    }
}
