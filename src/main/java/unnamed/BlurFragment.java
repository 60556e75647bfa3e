/*
 * Blur tool screen: the preview starts as the shared edit bitmap, and each slider move recomputes
 * a blur of that untouched original. Done passes whatever the preview holds to
 * DialogHost.handBack, which returns it to the editor that opened the tool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The blur tool: the slider sets the blur radius over ImageHolder.editBitmap; Done hands the image
 * shown to the editor.
 */
public class BlurFragment extends Fragment {
    public ImageView previewImage;
    public Bitmap bitmap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_blur, container, false);
        previewImage = root.findViewById(R.id.blur_image);
        // Kept as the source for every blur, so moving the slider back down blurs less instead of
        // stacking blurs.
        bitmap = ImageHolder.editBitmap;
        previewImage.setImageBitmap(bitmap);
        ((SeekBar) root.findViewById(R.id.blur_seek)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is the radius; 0 gives an unchanged copy because each window then holds
                // only its own pixel.
                previewImage.setImageBitmap(blur(bitmap, progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        root.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogHost.handBack(getActivity(), ((BitmapDrawable) previewImage.getDrawable()).getBitmap());
            }
        });
        return root;
    }

    /** Three box blurs of the radius, each across then down: close to a Gaussian blur. */
    public static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        int[] across = new int[pixels.length];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            // Horizontal pass: height rows of width pixels, one apart, written into across; the
            // vertical pass then writes back into pixels, so after three rounds the result sits in
            // pixels.
            boxBlur(pixels, across, height, width, width, 1, radius);
            boxBlur(across, pixels, width, height, 1, width, radius);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** Averages each pixel of every line with the radius pixels on both sides (edges repeat). */
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int pixelStep, int radius) {
        // Keeps a running sum over a window of size pixels: it starts the window at position 0,
        // then for each pixel emits the average and slides by adding the next pixel and dropping
        // the oldest.
        int size = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int[] sums = new int[4];
            for (int i = -radius; i <= radius; i++) {
                // Out-of-range indices clamp to the line's ends; for radius 2 the first window
                // reads indices 0,0,0,1,2, so the edge pixel counts three times.
                add(sums, in[base + Math.max(0, Math.min(i, length - 1)) * pixelStep], 1);
            }
            for (int i = 0; i < length; i++) {
                // Channels are packed back as alpha, red, green, blue, each averaged with integer
                // division, so fractions are dropped.
                out[base + i * pixelStep] = (sums[0] / size) << 24 | (sums[1] / size) << 16 | (sums[2] / size) << 8 | sums[3] / size;
                add(sums, in[base + Math.min(i + radius + 1, length - 1) * pixelStep], 1);
                add(sums, in[base + Math.max(i - radius, 0) * pixelStep], -1);
            }
        }
    }

    private static void add(int[] sums, int color, int sign) {
        for (int channel = 0; channel < 4; channel++) {
            // Channel 0 reads bits 24 to 31 (alpha) and channel 3 reads bits 0 to 7 (blue); sign
            // -1 removes a pixel from the window.
            sums[channel] += sign * ((color >>> (24 - 8 * channel)) & 0xFF);
        }
    }
}
