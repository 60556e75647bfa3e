/*
 * Lists gallery folders by name, one row each, from a list kept by reference, so changes to the
 * caller's list show once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * One row per gallery folder: its name.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderHolder> {

    public final Context context;
    public final ArrayList<NamedStringList> folders;

    public FolderAdapter(Context context, ArrayList<NamedStringList> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public FolderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FolderHolder(LayoutInflater.from(context).inflate(R.layout.folder_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FolderHolder holder, int position) {
        // Only the name field of each folder entry is read here.
        holder.folderName.setText(folders.get(position).name);
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    public static class FolderHolder extends RecyclerView.ViewHolder {
        public final TextView folderName;

        public FolderHolder(View itemView) {
            super(itemView);
            // The label is looked up inside the inflated row, so folder_item must contain a view
            // with the folder_name id.
            folderName = itemView.findViewById(R.id.folder_name);
        }
    }
}
