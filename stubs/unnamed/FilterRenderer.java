// Stands in for GPUImage's GPUImage class (renderer plus current filter), written by its callers under two
// spellings of one meaning: filter / renderer.setFilter / requestRender / renderBitmap (AdjustFragment) and
// rootFilter / pipeline.setFilter / apply / render (BlendActivity). CPU replacement: there is no GL
// surface, renderer and pipeline are this object, and rendering runs the filter over a copy of the bitmap.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterRenderer {
    public PassThroughFilter filter;
    public PassThroughFilter rootFilter;
    public final FilterRenderer renderer = this;
    public final FilterRenderer pipeline = this;
    private PassThroughFilter currentFilter = new PassThroughFilter();

    public FilterRenderer(Context context) {
    }

    public void setFilter(PassThroughFilter filter) {
        currentFilter = filter;
    }

    /** Nothing to schedule: renderBitmap draws at once. */
    public void requestRender() {
    }

    public void apply() {
        requestRender();
    }

    /** A new bitmap: the given one with the current filter applied. */
    public Bitmap renderBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        currentFilter.apply(pixels, width, height);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    public Bitmap render(Bitmap bitmap) {
        return renderBitmap(bitmap);
    }
}
