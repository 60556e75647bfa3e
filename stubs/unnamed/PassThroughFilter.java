// Stands in for GPUImage's GPUImageFilter (jp.co.cyberagent.android.gpuimage), the base of every filter:
// it passes the image through unchanged. Working CPU replacement (there is no OpenGL under Robolectric):
// a filter changes each pixel's colour (r, g, b in 0..1) as its shader would, on getPixels/setPixels data.
package unnamed;

public class PassThroughFilter {

    /** Changes rgb in place; x and y are the pixel's place in the image, 0..1 (texture coordinates). */
    public void filterColor(float[] rgb, float x, float y) {
    }

    /** Runs filterColor over the ARGB pixels of a width x height image; alpha stays. */
    public void apply(int[] pixels, int width, int height) {
        float[] rgb = new float[3];
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            rgb[0] = ((color >> 16) & 0xFF) / 255f;
            rgb[1] = ((color >> 8) & 0xFF) / 255f;
            rgb[2] = (color & 0xFF) / 255f;
            filterColor(rgb, (i % width + 0.5f) / width, (i / width + 0.5f) / height);
            pixels[i] = (color & 0xFF000000) | (toByte(rgb[0]) << 16) | (toByte(rgb[1]) << 8) | toByte(rgb[2]);
        }
    }

    /** Keeps each channel in 0..1, as a colour buffer between two shaders does. */
    public static void clamp(float[] rgb) {
        for (int channel = 0; channel < 3; channel++) {
            rgb[channel] = Math.max(0f, Math.min(1f, rgb[channel]));
        }
    }

    public static float mix(float from, float to, float amount) {
        return from + (to - from) * amount;
    }

    private static int toByte(float value) {
        return Math.round(Math.max(0f, Math.min(1f, value)) * 255f);
    }
}
