/*
 * Shows lookup effect thumbnails in a list. Each bind decodes its asset and marks the one selected
 * position with a border foreground. Taps are forwarded with the asset path, so the owner can look
 * the effect up by path.
 */
package unnamed;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The row of lookup effects: one square thumbnail per asset path, itemHeight pixels high. A tap
 * reports the asset path to onEffectClickListener; the selected thumbnail gets a border.
 */
public class EffectThumbAdapter extends RecyclerView.Adapter<EffectThumbAdapter.ThumbHolder> {
    public interface OnEffectClickListener {
        void onEffectClick(View view, String effect);
    }

    public final String[] assets;
    public final Context context;
    public final int itemHeight;
    public OnEffectClickListener onEffectClickListener;
    /**
     * -1 means no thumbnail is marked, so every cell binds without a border until setSelected is
     * called.
     */
    public int selected = -1;

    public EffectThumbAdapter(String[] assets, Context context, int itemHeight) {
        this.assets = assets;
        this.context = context;
        this.itemHeight = itemHeight;
    }

    /** Marks the thumbnail at position; -1 clears the mark. */
    public void setSelected(int position) {
        selected = position;
        // Rebinds every cell, because both the old and the new marked positions must redraw.
        notifyDataSetChanged();
    }

    @Override
    public ThumbHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_effect_thumb, parent, false);
        // Width and height are both itemHeight, which gives square cells; DialogHost passes 70 dp
        // converted to pixels.
        view.setLayoutParams(new RecyclerView.LayoutParams(itemHeight, itemHeight));
        return new ThumbHolder(view);
    }

    @Override
    public void onBindViewHolder(ThumbHolder holder, final int position) {
        // Try-with-resources closes the stream after decoding; a failure to open only prints the
        // stack trace.
        try (InputStream stream = context.getAssets().open(assets[position])) {
            holder.thumb.setImageBitmap(BitmapFactory.decodeStream(stream));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Setting null on unselected cells clears a border left on a recycled holder.
        holder.thumb.setForeground(position == selected ? context.getResources().getDrawable(R.drawable.ad_border) : null);
        holder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no listener is registered.
                if (onEffectClickListener != null) {
                    onEffectClickListener.onEffectClick(view, assets[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return assets.length;
    }

    public static class ThumbHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public ThumbHolder(View view) {
            super(view);
            thumb = (ImageView) view;
        }
    }
}
