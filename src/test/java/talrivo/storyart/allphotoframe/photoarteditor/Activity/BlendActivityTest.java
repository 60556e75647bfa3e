/*
 * Drives the blend screen end to end under Robolectric with MediaStoreProvider as the photo
 * source: the sticker editor's tool strip starts it for result, a gallery pick becomes
 * sourceBitmap, the eraser replaces that bitmap, the opacity bar fades it, and Done returns
 * RESULT_OK with the blend in ImageHolder.resultImage, which the editor then adopts. A second test
 * moves the opacity bar before any pick and then blends a photo returned by the camera.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.EraseFragment;
import unnamed.ImageHolder;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlendActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Writes a 40 x 40 PNG of one colour into the cache folder and registers its path as a
     * "Camera" row, so the two photos differ only in colour and in date taken, which sets their
     * gallery order.
     */
    private String photo(String name, int color, long dateTaken) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file.getAbsolutePath();
    }

    /**
     * Scrolling first makes the holder at that position exist, since
     * findViewHolderForAdapterPosition only finds laid-out items; the idles let layout and then
     * the click's posted work run.
     */
    private static void click(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    public void blendsTheGalleryPickAtHalfOpacityIntoTheStickerEditor() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        String red = photo("red.png", Color.RED, 1000);
        photo("blue.png", Color.BLUE, 2000);
        Intent open = new Intent(app, StickerEditorActivity.class).putExtra("pick_image", red);
        StickerEditorActivity editor = Robolectric.buildActivity(StickerEditorActivity.class, open).setup().get();
        // Position 6 of the tool strip opens the blend screen, started for result with request
        // code 100.
        click(editor.findViewById(R.id.icon_recycle), 6);
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, started.requestCode);

        BlendActivity blend = Robolectric.buildActivity(BlendActivity.class, started.intent).setup().get();
        // Position 0 is the camera cell (the second test taps it to start a capture) and photos
        // follow newest first, so date 2000, the blue one, comes before 1000, the red one.
        click(blend.galleryRecycle, 1); // the newest photo: blue
        assertEquals(View.GONE, blend.galleryLayout.getVisibility());
        Bitmap picked = blend.sourceBitmap;
        assertEquals(Color.BLUE, picked.getPixel(20, 20));

        // Remove: the eraser works on the blend image and saves back into it.
        blend.removeButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        EraseFragment eraser = (EraseFragment) blend.getSupportFragmentManager().findFragmentById(R.id.comman_layout);
        eraser.getView().findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Saving from the eraser hands the blend screen a new bitmap object even though no stroke
        // was drawn.
        assertNotSame(picked, blend.sourceBitmap);

        ((SeekBar) blend.findViewById(R.id.opacity)).setProgress(64); // then back up: the erased image is not faded for good
        ((SeekBar) blend.findViewById(R.id.opacity)).setProgress(128);
        blend.findViewById(R.id.done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(blend).getResultCode());
        assertTrue(blend.isFinishing());
        Bitmap result = ImageHolder.resultImage;
        int centre = result.getPixel(result.getWidth() / 2, result.getHeight() / 2);
        // The bar runs to 255, so 128 is about half opacity: blue at 128/255 over the red editor
        // image gives red 255 - 128 = 127 and blue 128 at the centre, within 2.
        assertEquals(127, Color.red(centre), 2);
        assertEquals(128, Color.blue(centre), 2);

        // Delivering the result as the framework would makes the editor take
        // ImageHolder.resultImage itself as bmp, the same object.
        shadowOf(editor).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertSame(result, editor.bmp);
    }

    /** The opacity bar before any photo is picked, then on a photo taken with the camera. */
    @Test
    public void opacityBarWorksBeforeAPickAndOnACameraPhoto() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MediaStoreProvider.install();
        // The screen is built with no intent and no sticker editor before it, so the shared
        // ImageHolder.editBitmap is filled first.
        ImageHolder.editBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        BlendActivity blend = Robolectric.buildActivity(BlendActivity.class).setup().get();
        SeekBar opacity = blend.findViewById(R.id.opacity);
        blend.onBackPressed(); // closes the gallery without a pick
        // With no photo picked yet, moving the bar must not fail.
        opacity.setProgress(128);

        click(blend.galleryRecycle, 0);
        ShadowActivity.IntentForResult capture = shadowOf(blend).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        // The capture is played by writing a blue PNG into the screen's tempFile before RESULT_OK
        // arrives; the screen then decodes that file into sourceBitmap.
        try (FileOutputStream out = new FileOutputStream(blend.tempFile)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(blend).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(Color.BLUE, blend.sourceBitmap.getPixel(20, 20));
        opacity.setProgress(64);
        // Progress 64 sets the alpha of currentBitmap's pixels to about 64, within 2.
        assertEquals(64, Color.alpha(blend.currentBitmap.getPixel(20, 20)), 2);
    }
}
