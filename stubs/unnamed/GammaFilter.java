// Stands in for GPUImage's GPUImageGammaFilter (CPU replacement): each channel becomes channel ^ gamma.
package unnamed;

public class GammaFilter extends PassThroughFilter {
    public float gamma = 1.0f;

    public void setGamma(float gamma) {
        this.gamma = gamma;
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        for (int channel = 0; channel < 3; channel++) {
            rgb[channel] = (float) Math.pow(rgb[channel], gamma);
        }
    }
}
