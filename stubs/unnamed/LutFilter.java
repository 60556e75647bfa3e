// Stands in for GPUImage's GPUImageLookupFilter as AdjustFragment names it: setBitmap is LookupFilter's
// setLookup.
package unnamed;

import android.graphics.Bitmap;

public class LutFilter extends LookupFilter {
    public void setBitmap(Bitmap bitmap) {
        setLookup(bitmap);
    }
}
