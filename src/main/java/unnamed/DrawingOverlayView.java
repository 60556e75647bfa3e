package unnamed;

import android.content.Context;

/**
 * The hand crop canvas BitmapLoadCallback puts up when the first load gave the fragment none.
 */
public class DrawingOverlayView extends HandCropView {

    public DrawingOverlayView(Context context) {
        super(context);
    }
}
