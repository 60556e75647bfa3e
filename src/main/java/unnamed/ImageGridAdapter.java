/*
 * Binds a list of path strings to thumbnail cells and loads each through Glide; an entry with the
 * drawable prefix is parsed to a resource id and loaded as that resource.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Square thumbnails of image paths. An entry "drawable://<id>" shows that drawable instead
 * (the camera cell).
 */
public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.GridHolder> {

    public final Context context;
    /**
     * Kept by reference, so a caller that changes the list must notify the adapter.
     */
    public final ArrayList<String> paths;

    public ImageGridAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public GridHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GridHolder(LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(GridHolder holder, int position) {
        String path = paths.get(position);
        if (path.startsWith("drawable://")) {
            // The text after the 11-character prefix must be a whole integer, or Integer.valueOf
            // throws. Passing an Integer makes Glide treat it as a resource id rather than a path.
            Glide.with(context).load(Integer.valueOf(path.substring("drawable://".length()))).into(holder.image);
        } else {
            Glide.with(context).load(path).into(holder.image);
        }
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public static class GridHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GridHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image);
        }
    }
}
