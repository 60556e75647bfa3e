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
 * Thumbnails of the saved images. It keeps the caller's list, so removing a path there and
 * notifying the adapter updates the grid.
 */
public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {

    public final Context context;
    public final ArrayList<String> filePaths;

    public CreationAdapter(Context context, ArrayList<String> filePaths) {
        this.context = context;
        this.filePaths = filePaths;
    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CreationHolder(LayoutInflater.from(context).inflate(R.layout.image_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(CreationHolder holder, int position) {
        Glide.with(context).load(filePaths.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public static class CreationHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public CreationHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grid_image);
        }
    }
}
