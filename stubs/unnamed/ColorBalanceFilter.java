// Stands in for GPUImage's highlight/shadow filter (GPUImageHighlightShadowFilter), which the callers name
// ColorBalanceFilter: setHighlights (AdjustFragment) = setCyanRed (BlendActivity), 1 = unchanged, lower
// darkens the bright tones; setShadows (AdjustFragment) = setMagentaGreen (BlendActivity), 0 = unchanged,
// higher lightens the dark tones. CPU replacement of the shader's math.
package unnamed;

public class ColorBalanceFilter extends PassThroughFilter {
    public float highlights = 1.0f;
    public float shadows = 0.0f;

    public void setHighlights(float highlights) {
        this.highlights = highlights;
    }

    public void setShadows(float shadows) {
        this.shadows = shadows;
    }

    public void setCyanRed(float highlights) {
        setHighlights(highlights);
    }

    public void setMagentaGreen(float shadows) {
        setShadows(shadows);
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        float luminance = 0.3f * (rgb[0] + rgb[1] + rgb[2]);
        if (luminance <= 0f) {
            return;
        }
        double shadowPower = 1.0 / (shadows + 1.0);
        double shadow = Math.pow(luminance, shadowPower) - 0.76 * Math.pow(luminance, 2 * shadowPower) - luminance;
        double highlightPower = 1.0 / (2.0 - highlights);
        double dark = 1.0 - luminance;
        double highlight = 1.0 - (Math.pow(dark, highlightPower) - 0.8 * Math.pow(dark, 2 * highlightPower)) - luminance;
        float scale = (float) ((luminance + Math.max(0.0, Math.min(1.0, shadow)) + Math.max(-1.0, Math.min(0.0, highlight))) / luminance);
        for (int channel = 0; channel < 3; channel++) {
            rgb[channel] *= scale;
        }
    }
}
