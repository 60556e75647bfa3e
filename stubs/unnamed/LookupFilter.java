// Stands in for GPUImage's GPUImageLookupFilter (CPU replacement): the lookup is a 512x512 image of 8x8
// tiles of 64x64; blue picks the tile (row-major), red the column and green the row inside it. Like the
// shader's filtered texture reads, neighbouring cells are mixed (trilinear).
package unnamed;

import android.graphics.Bitmap;

public class LookupFilter extends PassThroughFilter {
    public int[] table;

    public void setLookup(Bitmap bitmap) {
        table = new int[512 * 512];
        bitmap.getPixels(table, 0, 512, 0, 0, 512, 512);
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        if (table == null) {
            return;
        }
        float red = rgb[0] * 63f, green = rgb[1] * 63f, blue = rgb[2] * 63f;
        int red0 = (int) red, green0 = (int) green, blue0 = (int) blue;
        int red1 = Math.min(red0 + 1, 63), green1 = Math.min(green0 + 1, 63), blue1 = Math.min(blue0 + 1, 63);
        for (int channel = 0; channel < 3; channel++) {
            int shift = 16 - 8 * channel;
            float low = cell(blue0, shift, red0, red1, red - red0, green0, green1, green - green0);
            float high = cell(blue1, shift, red0, red1, red - red0, green0, green1, green - green0);
            rgb[channel] = mix(low, high, blue - blue0) / 255f;
        }
    }

    private float cell(int tile, int shift, int red0, int red1, float redPart, int green0, int green1, float greenPart) {
        int origin = (tile / 8) * 64 * 512 + (tile % 8) * 64;
        float top = mix(channel(origin + green0 * 512 + red0, shift), channel(origin + green0 * 512 + red1, shift), redPart);
        float bottom = mix(channel(origin + green1 * 512 + red0, shift), channel(origin + green1 * 512 + red1, shift), redPart);
        return mix(top, bottom, greenPart);
    }

    private float channel(int index, int shift) {
        return (table[index] >> shift) & 0xFF;
    }
}
