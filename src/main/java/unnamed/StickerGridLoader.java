package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * FlickrPhotoLoader for a sticker category: the same photoset request and cache folder, filling a
 * StickerAdapter.
 */
public class StickerGridLoader extends FlickrPhotoLoader {

    public StickerGridLoader(Context context) {
        super(context);
    }

    public void loadStickers(RecyclerView recyclerView, String id, String apiKey) {
        loadPhotoSet(recyclerView, id, apiKey, null);
    }

    @Override
    public ImageGalleryAdapter newAdapter(ArrayList<PhotoItem> photos, String folderName, String category, ArrayList<ThumbnailItem> thumbnailItems) {
        return new StickerAdapter(context, photos, folderName, category, thumbnailItems);
    }
}
