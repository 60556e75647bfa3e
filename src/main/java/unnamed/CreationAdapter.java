package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Thumbnails of the saved images. It keeps the caller's list, so removing a path there and
 * notifying the adapter updates the grid.
 */
public class CreationAdapter extends ImageGridAdapter {

    public CreationAdapter(Context context, ArrayList<String> filePaths) {
        super(context, filePaths);
    }
}
