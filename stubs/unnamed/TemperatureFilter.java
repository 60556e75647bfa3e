// Stands in for GPUImage's white balance filter (GPUImageWhiteBalanceFilter) as the callers name it
// (CPU replacement, tint 0): 5000 K leaves the image; higher mixes it towards a warm overlay, lower away
// from it (cooler).
package unnamed;

public class TemperatureFilter extends PassThroughFilter {
    private static final float[] WARM = {0.93f, 0.54f, 0.0f};
    public float temperature = 5000f;

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        float amount = temperature < 5000f ? 0.0004f * (temperature - 5000f) : 0.00006f * (temperature - 5000f);
        for (int channel = 0; channel < 3; channel++) {
            float value = rgb[channel];
            float overlay = value < 0.5f ? 2f * value * WARM[channel] : 1f - 2f * (1f - value) * (1f - WARM[channel]);
            rgb[channel] = mix(value, overlay, amount);
        }
    }
}
