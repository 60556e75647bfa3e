// Stands in for SimpleCropView's load request (LoadRequest), under the name the app uses: what
// CropImageView's load call needs.
package unnamed;

import android.graphics.RectF;
import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class CropSession {

    public CropImageView cropView;
    public Uri sourceUri;
    public RectF initialFrameRect;
    public boolean useThumbnail;
    /** Share of the largest frame of the ratio that the first frame covers. */
    public float initialFrameScale = 1f;

    public CropSession(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }
}
