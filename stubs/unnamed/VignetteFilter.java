// Stands in for GPUImage's GPUImageVignetteFilter (CPU replacement): from vignetteStart to vignetteEnd
// (distance from the centre, in image units) the colour fades smoothly into vignetteColor.
package unnamed;

import android.graphics.PointF;

public class VignetteFilter extends PassThroughFilter {
    public PointF center;
    public float[] color;
    public float start;
    public float end;

    public VignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        float distance = (float) Math.hypot(x - center.x, y - center.y);
        float t = Math.max(0f, Math.min(1f, (distance - start) / (end - start)));
        float percent = t * t * (3f - 2f * t);
        for (int channel = 0; channel < 3; channel++) {
            rgb[channel] = mix(rgb[channel], color[channel], percent);
        }
    }
}
