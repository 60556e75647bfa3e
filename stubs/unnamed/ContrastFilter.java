// Stands in for GPUImage's GPUImageContrastFilter (CPU replacement): (channel - 0.5) * contrast + 0.5.
package unnamed;

public class ContrastFilter extends PassThroughFilter {
    public float contrast = 1.0f;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        for (int channel = 0; channel < 3; channel++) {
            // Unlike GPUImage's shader, whose output the 8-bit target clamps, this step can leave
            // values outside 0..1: 0.9 at contrast 2 gives 1.3.
            rgb[channel] = (rgb[channel] - 0.5f) * contrast + 0.5f;
        }
    }
}
