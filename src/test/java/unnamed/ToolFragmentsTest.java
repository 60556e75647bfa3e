/*
 * Robolectric tests of the sticker editor's Filter, Adjust and Blur tools on a 40 x 40 photo whose
 * two halves differ in colour. openTool clicks a tool's row and returns the fragment now in
 * comman_layout. done() presses that fragment's Done button, checks that the container is empty
 * again and returns the editor's bitmap. The checks then read the red channel at points chosen so
 * that each tool's effect on the dark half, the light half or the edge between them can be seen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.MediaStoreProvider;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/** The sticker editor's Filter, Adjust and Blur tools (positions 3, 4, 5): each changes the image, Done hands it back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolFragmentsTest {
    /**
     * DARK has channels 0x40, 0x20 and 0x10, and LIGHT has 0xC0 in every channel.
     */
    private static final int DARK = 0xFF402010, LIGHT = 0xFFC0C0C0;
    private StickerEditorActivity editor;

    /** The editor opens on a 40x40 photo: dark brown left half (its channels differ), light grey right half. */
    @Before
    public void openEditor() throws Exception {
        // Storage access is granted before the editor is built so that it can read the photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(DARK);
        for (int y = 0; y < 40; y++) {
            // Columns 20 to 39 form the light right half, and columns 0 to 19 keep the dark
            // colour.
            for (int x = 20; x < 40; x++) {
                photo.setPixel(x, y, LIGHT);
            }
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEditorActivity.class).putExtra("pick_image", file.getAbsolutePath());
        editor = Robolectric.buildActivity(StickerEditorActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static void click(RecyclerView list, int position) {
        // The row is scrolled into view first, because only rows on screen have a bound holder.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private Fragment openTool(int position) {
        click(editor.findViewById(R.id.icon_recycle), position);
        return editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout);
    }

    private Bitmap done(Fragment tool) {
        tool.getView().findViewById(R.id.done).performClick();
        idle();
        // The tool must have left comman_layout before the editor's bitmap is read.
        assertNull(editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout));
        return editor.bmp;
    }

    private static int red(Bitmap bitmap, float x, float y) {
        // The fractions are scaled by the bitmap's size; for example, 0.75 of 40 gives column 30,
        // which lies in the light half.
        return Color.red(bitmap.getPixel((int) (x * bitmap.getWidth()), (int) (y * bitmap.getHeight())));
    }

    @Test
    public void filterAppliesTheChosenLookupTable() {
        DialogHost filter = (DialogHost) openTool(3);
        // The filter lists six effect assets.
        assertEquals(6, filter.effectAssets.length);
        click(filter.controlPanel, 3); // effects/thumb_effect_00004.jpg: the negative table
        Bitmap result = done(filter);
        int dark = result.getPixel(result.getWidth() / 4, result.getHeight() / 2);
        // On the dark half the negative gives 255 - 0x40 = 0xBF for red, and green and blue are
        // inverted the same way, each within 1.
        assertEquals(255 - 0x40, Color.red(dark), 1);
        assertEquals(255 - 0x20, Color.green(dark), 1);
        assertEquals(255 - 0x10, Color.blue(dark), 1);
        // The light half's red of 0xC0 becomes 0x3F.
        assertEquals(255 - 0xC0, red(result, 0.75f, 0.5f), 1);
    }

    @Test
    public void adjustContrastUpDarkensDarkAndLightensLight() {
        AdjustFragment adjust = (AdjustFragment) openTool(4);
        adjust.contrastButton.performClick();
        adjust.seekBar.setProgress(10); // contrast 2.0
        // The seek bar's progress is stored unchanged in the contrast field.
        assertEquals(10, adjust.contrast);
        Bitmap result = done(adjust);
        // Stronger contrast pushes the dark red of 0x40 below 0x10 and the light red of 0xC0 above
        // 0xF0.
        assertTrue(red(result, 0.25f, 0.5f) < 0x10);
        assertTrue(red(result, 0.75f, 0.5f) > 0xF0);
    }

    @Test
    public void blurSoftensTheEdgeBetweenTheHalves() {
        BlurFragment blur = (BlurFragment) openTool(5);
        ((SeekBar) blur.getView().findViewById(R.id.blur_seek)).setProgress(4);
        Bitmap result = done(blur);
        // Column 19 is the last dark column beside the light half, so a red value strictly between
        // 0x48 and 0xB8 shows that the two halves were mixed.
        int atEdge = Color.red(result.getPixel(19, 20));
        assertTrue(atEdge > 0x48 && atEdge < 0xB8);
        // Column 0 lies far from the edge and keeps exactly 0x40.
        assertEquals(0x40, Color.red(result.getPixel(0, 20)));
    }
}
