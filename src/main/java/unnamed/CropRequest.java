/*
 * Mutable holder pairing a crop view and its source image with a crop size and position, which
 * stay 0 until assigned.
 */
package unnamed;

import android.net.Uri;

import com.isseiaoki.simplecropview.CropImageView;

public class CropRequest {

    public CropImageView cropView;
    public Uri sourceUri;
    public int cropWidth;
    public int cropHeight;
    public int cropX;
    public int cropY;

    public CropRequest(CropImageView cropView, Uri sourceUri) {
        this.cropView = cropView;
        this.sourceUri = sourceUri;
    }
}
