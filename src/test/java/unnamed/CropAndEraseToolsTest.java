/*
 * Robolectric tests that open the sticker editor or the photo editor on a blue 300 x 200 photo
 * listed in the MediaStore. Each test picks the crop, hand crop or erase tool by its position in
 * the tool list, drives it with clicks and made-up touch events, and then checks the bitmap the
 * editor holds once the tool's fragment has left the back stack. Native graphics mode and the
 * RealMediaBitmaps shadow mean the pixels read back are the ones actually drawn and decoded. Every
 * editor is built from the intent prepared before each test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.isseiaoki.simplecropview.CropImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.MediaStoreProvider;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/** Crop, hand crop and erase, opened from the editors' tool lists; each hands its result back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = RealMediaBitmaps.class)
public class CropAndEraseToolsTest {
    /**
     * Carries the photo's path under "pick_image"; each test sets the target class on this same
     * intent before building its editor.
     */
    private Intent open;

    /** A blue 300 x 200 photo in the device gallery, as the editors are opened with. */
    @Before
    public void putPhotoInGallery() throws Exception {
        MediaStoreProvider.install();
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "DCIM");
        row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        // The path is sent as an extra, and the row inserted above lists the same file in the
        // gallery.
        open = new Intent().putExtra("pick_image", photo.getAbsolutePath());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T> T openTool(FragmentActivity editor, RecyclerView tools, int position) {
        // RecyclerView binds only the rows on screen, so the row is scrolled into view before its
        // holder is looked up.
        tools.scrollToPosition(position);
        idle();
        tools.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        // The cast is unchecked, so the caller's declared type must match the tool that actually
        // opens at that position.
        return (T) editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout);
    }

    private static void touch(View view, int action, float x, float y) {
        // Each event has down time and event time 0 and meta state 0, and its coordinates are
        // local to the view.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private StickerEditorActivity stickerEditor() {
        // setClass changes the shared intent, so it always points at the editor built last.
        return Robolectric.buildActivity(StickerEditorActivity.class, open.setClass(RuntimeEnvironment.getApplication(), StickerEditorActivity.class)).setup().get();
    }

    @Test
    public void squareCropComesBackIntoTheStickerEditor() {
        StickerEditorActivity editor = stickerEditor();
        // Position 2 in the sticker editor's list opens the crop tool.
        CropFragment crop = openTool(editor, editor.findViewById(R.id.icon_recycle), 2);
        CropImageView view = crop.cropImageView;
        crop.ratio9x16Button.performClick();
        // A 9:16 frame has a width-to-height ratio of 0.5625, checked to within 0.01.
        assertEquals(9f / 16, view.frame.width() / view.frame.height(), 0.01);

        crop.square1x1Button.performClick();
        crop.getView().findViewById(R.id.done).performClick();
        idle();

        // The largest square inside a 300 x 200 photo is 200 x 200, and that is what the editor
        // receives back.
        assertEquals(200, editor.bmp.getWidth());
        assertEquals(200, editor.bmp.getHeight());
        // An empty back stack shows that Done closed the tool.
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void tracedHandCropComesBackIntoThePhotoEditorClearOutsideThePath() throws Exception {
        ImageHolder.editMode = ""; // as in a fresh app: the sticker editor's tools leave "sticker_crop"
        File frame = new File(Environment.getExternalStorageDirectory(), "frame_01.png");
        // The photo editor needs a frame file, so one is copied out of the server's data folder
        // and its path is set in selectedFramePath.
        Files.copy(new File(StandInServer.DATA, "photosets/72157711000000001/frame_01.png").toPath(), frame.toPath(), StandardCopyOption.REPLACE_EXISTING);
        BannerAdLoader.selectedFramePath = frame.getAbsolutePath();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, open.setClass(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class)).setup().get();
        idle();
        HandCropFragment handCrop = openTool(editor, editor.toolRecycler, 9);

        View canvas = handCrop.cropOverlay;
        // Traces a closed square from (40, 40) to (200, 200) on the overlay, going right, down and
        // then left.
        touch(canvas, MotionEvent.ACTION_DOWN, 40, 40);
        touch(canvas, MotionEvent.ACTION_MOVE, 200, 40);
        touch(canvas, MotionEvent.ACTION_MOVE, 200, 200);
        touch(canvas, MotionEvent.ACTION_MOVE, 40, 200);
        touch(canvas, MotionEvent.ACTION_UP, 40, 200);
        handCrop.saveButton.performClick();
        idle();

        Bitmap result = editor.selectedBitmap;
        // The corner point (20, 20) and the point (220, 120) to the right of the trace must come
        // back transparent, while (120, 120) inside it stays opaque.
        assertEquals(0, Color.alpha(result.getPixel(20, 20)));
        assertEquals(0, Color.alpha(result.getPixel(220, 120)));
        assertEquals(255, Color.alpha(result.getPixel(120, 120)));
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void handCropWithoutTraceAsksForAnArea() {
        StickerEditorActivity editor = stickerEditor();
        HandCropFragment handCrop = openTool(editor, editor.findViewById(R.id.icon_recycle), 9);
        // Saving without drawing a trace shows a message and leaves the tool open, so one back
        // stack entry remains.
        handCrop.saveButton.performClick();
        assertEquals("Please select area to crop", ShadowToast.getTextOfLatestToast());
        assertEquals(1, editor.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void eraseStrokeClearsUndoRestoresRedoClearsAndSaveHandsItBack() {
        StickerEditorActivity editor = stickerEditor();
        EraseFragment erase = openTool(editor, editor.findViewById(R.id.icon_recycle), 10);
        EraseFragment.EraseView view = erase.eraseView;
        // An off-screen canvas the size of the view, used to draw frames during the stroke.
        Canvas screen = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        touch(view, MotionEvent.ACTION_DOWN, 100, 100); // it opens in zoom mode: drag the image 60 px down
        touch(view, MotionEvent.ACTION_MOVE, 100, 160);
        // (150, 100) is the photo's centre in bitmap coordinates; mapping it through imageMatrix
        // gives its position on screen after the drag.
        float[] centre = {150, 100};
        view.imageMatrix.mapPoints(centre);
        // The finger's row is moved by brushOffset so that the erase lands on the centre row of
        // the photo.
        float y = centre[1] + view.brushOffset;

        erase.eraseButton.performClick();
        touch(view, MotionEvent.ACTION_DOWN, centre[0] - 60, y);
        // Twelve moves from 50 px left of the centre to 60 px right of it, 10 px apart, so the
        // stroke crosses the centre.
        for (int step = -50; step <= 60; step += 10) {
            touch(view, MotionEvent.ACTION_MOVE, centre[0] + step, y);
            view.draw(screen); // the frame each move asks for
        }
        touch(view, MotionEvent.ACTION_UP, centre[0] + 60, y);
        // eraseMask is indexed in bitmap coordinates, so the photo's centre pixel must now be
        // fully transparent.
        assertEquals(0, Color.alpha(view.eraseMask.getPixel(150, 100)));

        erase.undoButton.performClick();
        // Undo brings back the opaque blue pixel, and redo clears it again.
        assertEquals(Color.BLUE, view.eraseMask.getPixel(150, 100));
        erase.redoButton.performClick();
        assertEquals(0, Color.alpha(view.eraseMask.getPixel(150, 100)));

        erase.saveIcon.performClick();
        idle();
        // The saved bitmap keeps the erased centre while the untouched corner stays blue.
        assertEquals(0, Color.alpha(editor.bmp.getPixel(150, 100)));
        assertEquals(Color.BLUE, editor.bmp.getPixel(10, 10));
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }
}
