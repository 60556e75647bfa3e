package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

/**
 * The frame grid's adapter for stickers: same cells, badge and download, but a tap goes through
 * StickerClickListener.
 */
public class StickerAdapter extends ImageGalleryAdapter {
    public File[] files;

    public StickerAdapter(Context context, ArrayList<PhotoItem> items, String folderName, String categoryName, ArrayList<ThumbnailItem> thumbnailItems) {
        super(context, items, folderName, categoryName, thumbnailItems);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        super.onBindViewHolder(myHolder, position);
        myHolder.itemView.setOnClickListener(new StickerClickListener(this, position));
    }
}
