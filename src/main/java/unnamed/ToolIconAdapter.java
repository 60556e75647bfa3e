/*
 * Feeds a RecyclerView with one cell per tool from two parallel arrays: onCreateViewHolder
 * inflates the tab cell layout, the holder finds its icon and label views once, and
 * onBindViewHolder fills both from the same index of icons and names.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The editors' tool strip: one cell per tool, its icon over its name (the tabs' cell layout).
 */
public class ToolIconAdapter extends RecyclerView.Adapter<ToolIconAdapter.ToolViewHolder> {
    public Context context;
    /**
     * The item count comes from icons alone, so names must hold at least as many entries; with
     * three icons and two names, binding position 2 throws ArrayIndexOutOfBoundsException.
     */
    public int[] icons;
    public String[] names;

    public ToolIconAdapter(Context context, int[] icons, String[] names) {
        this.context = context;
        this.icons = icons;
        this.names = names;
    }

    @Override
    public ToolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ToolViewHolder(LayoutInflater.from(this.context).inflate(R.layout.tab_custom_view, parent, false));
    }

    @Override
    public void onBindViewHolder(ToolViewHolder holder, int position) {
        holder.icon.setImageResource(this.icons[position]);
        holder.name.setText(this.names[position]);
    }

    @Override
    public int getItemCount() {
        return this.icons.length;
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;

        public ToolViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.icon_image);
            this.name = view.findViewById(R.id.icon_name);
        }
    }
}
