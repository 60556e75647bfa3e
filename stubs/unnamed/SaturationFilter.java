// Stands in for GPUImage's GPUImageSaturationFilter (CPU replacement): mixes the luminance grey with the
// colour; 0 is grey, 1 leaves the colour.
package unnamed;

public class SaturationFilter extends PassThroughFilter {
    public float saturation = 1.0f;

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        float luminance = 0.2125f * rgb[0] + 0.7154f * rgb[1] + 0.0721f * rgb[2];
        for (int channel = 0; channel < 3; channel++) {
            rgb[channel] = mix(luminance, rgb[channel], saturation);
        }
    }
}
