/*
 * Tests the sticker editor, opened with a picked photo and a store sticker, by driving its tabs,
 * gallery list, touch layer, text styling and save under Robolectric. Before each test, the setup
 * writes PNGs under external storage, registers two of them as gallery rows, and puts the
 * sticker's path in the static BannerAdLoader.stickerPath that the editor reads when it opens. The
 * helpers idle or poll the main looper so background loads and saves can post back. They also
 * force a layout so RecyclerView rows exist before they are clicked, and send raw MotionEvents to
 * the sticker layer.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Sticker.StickerShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.BannerAdLoader;
import unnamed.BlurFragment;
import unnamed.ImageHolder;
import unnamed.StickerBase;
import unnamed.TextEditFragment;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class StickerEditorActivityTest {
    /**
     * Robolectric's external storage directory; every file these tests write goes under it, and
     * photos go in DCIM/.
     */
    private final File storage = Environment.getExternalStorageDirectory();
    private StickerEditorActivity editor;

    /** A photo of the device gallery (a MediaStore row), or with no date a plain file. */
    private File png(String name, int width, int height, Long dateTaken) throws Exception {
        // Writes a blank ARGB PNG of the given size. With a dateTaken, the row records the path,
        // the DCIM bucket and the date, so the gallery list can find the photo.
        File file = new File(storage, "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        if (dateTaken != null) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "DCIM");
            row.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
            RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }
        return file;
    }

    private static void idle() {
        // Advances the main looper by 50 ms of looper time, running whatever is posted in that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds, giving background work (Volley, AsyncTask) time. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds: a real 50 ms sleep lets other threads work, and idle lets their posted
        // results land. The final assert fails the test if the condition still does not hold after
        // about five seconds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private void selectTab(int position) {
        editor.tabLayout.getTabAt(position).select();
        idle();
    }

    private static void clickItem(RecyclerView recycler, int position) {
        // A RecyclerView creates no view holders until it is measured and laid out. An exact
        // 320x400 pass makes the holder for the clicked position exist, so
        // findViewHolderForAdapterPosition does not return null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 320, 400);
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both now and meta state is 0. The coordinates are in the
        // view's own space, matching getMappedCorners.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    private static Bitmap shown(StickerEditorActivity editor) {
        // Assumes the preview holds a BitmapDrawable; tests compare its bitmap by identity with
        // the editor's bmp.
        return ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap();
    }

    /** Opens the editor as the sticker grid and the gallery do: a downloaded sticker and a picked photo. */
    @Before
    public void openEditorWithPhotoAndStoreSticker() throws Exception {
        MediaStoreProvider.install();
        File photo = png("photo.png", 200, 100, 2000L);
        png("second.png", 120, 60, 1000L);
        // The sticker gets no date, so it is a plain file and not a gallery row. Its path in
        // stickerPath is what the editor turns into its one image sticker, 40 px wide.
        BannerAdLoader.stickerPath = png("sticker.png", 40, 30, null).getAbsolutePath();
        // pick_image carries the photo path the way the gallery hands it over.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEditorActivity.class).putExtra("pick_image", photo.getAbsolutePath());
        editor = Robolectric.buildActivity(StickerEditorActivity.class, intent).setup().get();
        idle();
    }

    @Test
    public void opensWithThePhotoAndTheStoreSticker() {
        assertEquals(200, editor.bmp.getWidth());
        assertSame(editor.bmp, shown(editor));
        assertEquals(1, editor.mStickerImageview.stickers.size());
        assertEquals(40, ((BitmapDrawable) editor.mStickerImageview.stickers.get(0).getDrawable()).getBitmap().getWidth());
        // Taking the sticker also sets stickerPath to the empty string.
        assertEquals("", BannerAdLoader.stickerPath);
    }

    @Test
    public void stickerIsDraggedThenZoomedAndDeletedByItsHandles() {
        StickerBase sticker = editor.mStickerImageview.stickers.get(0);
        View layer = editor.findViewById(R.id.ll_sticker_layout);
        // Corners come as x,y pairs. Pairs at indices 0,1 and 6,7 are opposite corners, so their
        // midpoint is the sticker's centre, and a touch there grabs the body rather than a handle.
        float[] start = sticker.getMappedCorners();
        float x = (start[0] + start[6]) / 2;
        float y = (start[1] + start[7]) / 2;
        touch(layer, MotionEvent.ACTION_DOWN, x, y);
        touch(layer, MotionEvent.ACTION_MOVE, x + 30, y + 20);
        touch(layer, MotionEvent.ACTION_UP, x + 30, y + 20);
        float[] moved = sticker.getMappedCorners();
        // A body drag moves the sticker by exactly the finger's motion, (30, 20).
        assertEquals(start[0] + 30, moved[0], 0.01f);
        assertEquals(start[1] + 20, moved[1], 0.01f);

        // The bottom-right handle, dragged twice as far from the centre, doubles the sticker.
        touch(layer, MotionEvent.ACTION_DOWN, moved[6], moved[7]);
        // After the move, the centre c is (x+30, y+20). The target 2*corner − c puts the finger
        // twice as far from c as the corner was, so the scale is 2.
        touch(layer, MotionEvent.ACTION_MOVE, 2 * moved[6] - x - 30, 2 * moved[7] - y - 20);
        touch(layer, MotionEvent.ACTION_UP, 2 * moved[6] - x - 30, 2 * moved[7] - y - 20);
        float[] zoomed = sticker.getMappedCorners();
        assertEquals(2 * (moved[6] - moved[0]), zoomed[6] - zoomed[0], 0.01f);

        // A tap on the first corner, with no move, hits the delete handle and removes the only
        // sticker.
        touch(layer, MotionEvent.ACTION_DOWN, zoomed[0], zoomed[1]);
        touch(layer, MotionEvent.ACTION_UP, zoomed[0], zoomed[1]);
        assertEquals(0, editor.mStickerImageview.stickers.size());
    }

    /** The Sticker tool closed without a pick ends its mode: Home's sticker grid then opens the gallery. */
    @Test
    public void stickerToolClosedWithoutAPickLeavesTheStickerGridToTheGallery() throws Exception {
        StandInServer server = StandInServer.startForApp();
        try {
            // Copying the served sticker_01.png into the set's folder beforehand makes the grid's
            // first tap go straight to the gallery, with no download step.
            File sticker = new File(storage, "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/72157711000000102/sticker_01.png");
            sticker.getParentFile().mkdirs();
            Files.copy(new File(StandInServer.DATA, "photosets/72157711000000102/sticker_01.png").toPath(), sticker.toPath());
            // Tab 7 is the Sticker tool. Backing out without a pick must end its mode, or the grid
            // below would not hand off to the gallery.
            selectTab(7);
            editor.onBackPressed();
            idle();
            Intent intent = new Intent(editor, StickerShowGridActivity.class).putExtra("id", "72157711000000102");
            StickerShowGridActivity grid = Robolectric.buildActivity(StickerShowGridActivity.class, intent).setup().get();
            // The grid fills asynchronously from the server, and this set is expected to list
            // three items.
            waitFor(() -> grid.recyclerView.getAdapter() != null && grid.recyclerView.getAdapter().getItemCount() == 3);
            clickItem(grid.recyclerView, 0);
            assertEquals(GalleryActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
            // stickerPath now holds the tapped sticker's file, ready for the editor that the
            // gallery will open.
            assertEquals(sticker.getAbsolutePath(), BannerAdLoader.stickerPath);
        } finally {
            server.stop();
        }
    }

    @Test
    public void rotateTurnsThePhoto() {
        // Tab 0 rotates: the 200x100 photo becomes 100x200, and the rotated bitmap is the one
        // shown.
        selectTab(0);
        assertEquals(100, editor.bmp.getWidth());
        assertEquals(200, editor.bmp.getHeight());
        assertSame(editor.bmp, shown(editor));
    }

    @Test
    public void galleryPickBecomesThePhotoTheToolsGet() {
        selectTab(1);
        assertEquals(View.VISIBLE, editor.gallaryLay.getVisibility());
        // Position 2 is expected to be second.png, so the new bmp is 120 wide and the gallery
        // panel closes.
        clickItem(editor.galleryList, 2);
        assertEquals(View.GONE, editor.gallaryLay.getVisibility());
        assertEquals(120, editor.bmp.getWidth());
        assertSame(editor.bmp, shown(editor));

        // Tab 5 puts BlurFragment in comman_layout. ImageHolder.editBitmap must be the newly
        // picked bmp, not the photo the editor opened with.
        selectTab(5);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout) instanceof BlurFragment);
        assertSame(editor.bmp, ImageHolder.editBitmap);
    }

    /** The camera app's answer (request 1) for the capture it wrote into tempFile. */
    @Test
    public void cameraPhotoBecomesThePhotoTheToolsGet() throws Exception {
        // Request code 1 with RESULT_OK and no data: the photo is read from tempFile, so a null
        // intent is enough.
        editor.tempFile = png("camera.png", 50, 40, null);
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(50, editor.bmp.getWidth());
        assertSame(editor.bmp, shown(editor));
    }

    @Test
    public void opensOnADeviceWithNoPhotos() {
        // Installed again before a second editor is built, so that editor finds no photo rows. It
        // must still open, with photoPaths holding one entry and folder none.
        MediaStoreProvider.install();
        StickerEditorActivity empty = Robolectric.buildActivity(StickerEditorActivity.class, editor.getIntent()).setup().get();
        assertEquals(1, empty.photoPaths.size());
        assertEquals(0, empty.folder.size());
    }

    /** The saved picture is the screen at the tap, even when the photo changes while it is written. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveKeepsTheScreenOfTheTap() throws Exception {
        // AsyncTask work is queued instead of run, so the photo can be swapped for a red one
        // between the tap and the write. Running the queue afterwards then shows what the save
        // captured at the tap. Native graphics mode makes the drawn and decoded pixels real.
        List<Runnable> background = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        editor.saveBtn.performClick();
        Bitmap red = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        editor.setPickBitmap(red);
        background.forEach(Runnable::run);
        idle();
        // The saved file is found through the path extra of the screen started once the write
        // finishes.
        Bitmap saved = BitmapFactory.decodeFile(shadowOf(editor).getNextStartedActivity().getStringExtra("path"));
        // White as at the tap (the photo is clear), not the red photo set after it.
        assertTrue(Color.green(saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)) > 200);
    }

    @Test
    public void saveThatCannotWriteKeepsTheEditorOpenAndSaysSo() throws Exception {
        // A plain file is created where the save's folder would go, so the save cannot write
        // there.
        assertTrue(new File(storage, "Photo Story Maker").createNewFile());
        editor.saveBtn.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry, Not able to save!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        // Both sticker views, locked by the save, must be unlocked again after the failure so
        // editing can go on.
        assertFalse(editor.mStickerView.locked);
        assertFalse(editor.mStickerImageview.locked);
    }

    @Test
    public void textStickerIsAddedRestyledAndSavedIntoMyCreations() throws Exception {
        // Tab 8 opens TextEditFragment. Typing and pressing done adds a TextSticker and pops the
        // fragment, leaving the back stack empty.
        selectTab(8);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout) instanceof TextEditFragment);
        ((EditText) editor.findViewById(R.id.text_input)).setText("Hello");
        editor.findViewById(R.id.text_done).performClick();
        idle();
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
        TextSticker text = (TextSticker) editor.mStickerView.stickers.get(0);
        assertEquals("Hello", text.text);

        // Touching the sticker opens its style panel: a font, a preset colour, the picker, a pattern.
        float[] corners = text.getMappedCorners();
        View stickerLayer = editor.findViewById(R.id.ll_sticker_layout);
        // A tap at the sticker's centre, with no move, opens its style panel.
        touch(stickerLayer, MotionEvent.ACTION_DOWN, (corners[0] + corners[6]) / 2, (corners[1] + corners[7]) / 2);
        touch(stickerLayer, MotionEvent.ACTION_UP, (corners[0] + corners[6]) / 2, (corners[1] + corners[7]) / 2);
        assertEquals(View.VISIBLE, editor.textStickerLayout.getVisibility());
        // Font row 1 sets a typeface and colour row 2 sets #F44336. Colour row 0 opens an
        // AlertDialog, and confirming it turns the text white.
        clickItem(editor.findViewById(R.id.font_list), 1);
        assertNotNull(text.textPaint.getTypeface());
        editor.findViewById(R.id.font_color).performClick();
        clickItem(editor.findViewById(R.id.text_color), 2);
        assertEquals(Color.parseColor("#F44336"), text.textPaint.getColor());
        clickItem(editor.findViewById(R.id.text_color), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.WHITE, text.textPaint.getColor());
        // The current background drawable is kept so the test can show that a background colour
        // replaces it with a new object.
        Drawable background = text.getDrawable();
        editor.findViewById(R.id.bg_button).performClick();
        clickItem(editor.findViewById(R.id.sticker_bag_color), 1);
        assertNotSame(background, text.getDrawable());
        editor.findViewById(R.id.sticker_done).performClick();
        assertEquals(View.GONE, editor.textStickerLayout.getVisibility());

        editor.saveBtn.performClick();
        // Both views are already locked at the tap, before the background write finishes.
        assertTrue(editor.mStickerView.locked && editor.mStickerImageview.locked);
        waitFor(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Save As", viewer.getStringExtra("title"));
        File saved = new File(viewer.getStringExtra("path"));
        // The file must land in the folder that CreationActivity lists, read from the storyFolder
        // of an instance that is built but not set up.
        assertEquals(Robolectric.buildActivity(CreationActivity.class).get().storyFolder, saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertTrue(editor.isFinishing());
    }
}
