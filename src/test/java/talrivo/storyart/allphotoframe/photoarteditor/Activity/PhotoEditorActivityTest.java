/*
 * Exercises the frame photo editor under Robolectric: @Before installs MediaStoreProvider with two
 * photos of different sizes, copies a two-slot frame into the photoset folder, names it in
 * BannerAdLoader.selectedFramePath and opens the editor on the first photo. The tests then fill,
 * drag and rotate slots, add image and text stickers, swap frames, feed a camera result, walk back
 * navigation and save; those needing downloads start StandInServer, and @After stops it. Bitmap
 * widths, 200 and 120, tell which photo sits in a slot.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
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
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame.FrameShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.BannerAdLoader;
import unnamed.StickerFragment;
import unnamed.TextEditFragment;
import unnamed.TextSticker;

@RunWith(RobolectricTestRunner.class)
public class PhotoEditorActivityTest {
    /**
     * Photoset files are copied under this path in external storage, where the editor and its
     * lists look for them.
     */
    private static final String PHOTO_ART = "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/";
    private final File storage = Environment.getExternalStorageDirectory();
    private File firstPhoto;
    private File secondPhoto;
    private PhotoEditorActivity editor;
    /**
     * Null unless a test starts the server, which is why stopServer checks it.
     */
    private StandInServer server;

    /**
     * Copies one file of a photoset from StandInServer.DATA into PHOTO_ART/<set>/<name>,
     * overwriting any earlier copy, and returns the copy.
     */
    private File copyFromServer(String set, String name) throws Exception {
        File file = new File(storage, PHOTO_ART + set + "/" + name);
        file.getParentFile().mkdirs();
        Files.copy(new File(StandInServer.DATA, "photosets/" + set + "/" + name).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return file;
    }

    /**
     * Writes a blank PNG of the given size into DCIM and registers it as a "DCIM" row; the photos
     * differ only in size and date taken.
     */
    private File photo(String name, int width, int height, long dateTaken) throws Exception {
        File file = new File(storage, "DCIM/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "DCIM");
        row.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return file;
    }

    /** Runs the main looper until the condition holds, giving background work (Volley, AsyncTask) time. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and 50 ms of looper time, about 5 s of real waiting,
        // for work on other threads to post back; the final assert fails the test if the condition
        // never held.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * findViewHolderForAdapterPosition returns null for an item not yet laid out, so the looper is
     * idled first.
     */
    private static void clickItem(RecyclerView recycler, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void touch(View view, int action, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
    }

    /**
     * Casts to BitmapDrawable, so it only works on views that were given a bitmap.
     */
    private static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Before
    public void openEditorWithTwoSlotFrame() throws Exception {
        // The provider must be in place before photo() inserts its rows.
        MediaStoreProvider.install();
        firstPhoto = photo("first.png", 200, 100, 1000);
        secondPhoto = photo("second.png", 120, 60, 2000);
        // The frame path is set before launch so the editor builds its slots from frame_02.png, a
        // frame with two slots.
        BannerAdLoader.selectedFramePath = copyFromServer("72157711000000001", "frame_02.png").getAbsolutePath();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditorActivity.class).putExtra("pick_image", firstPhoto.getAbsolutePath());
        editor = Robolectric.buildActivity(PhotoEditorActivity.class, intent).setup().get();
        // Idling lets the frame and slot layout run before any test measures it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void opensWithFrameSlotsAndThePhotoInSlotZero() {
        // Two slots give two slot image views; slot 0 shows the picked 200 x 100 photo as
        // selectedBitmap.
        assertEquals(2, editor.frameImages.length);
        assertSame(editor.selectedBitmap, shown(editor.frameImages[0]));
        assertEquals(200, editor.selectedBitmap.getWidth());
        assertEquals(View.VISIBLE, editor.thumb2.getVisibility());
        // Thumbnails beyond the frame's slot count stay hidden: with two slots thumb2 shows and
        // thumb3 does not.
        assertEquals(View.GONE, editor.thumb3.getVisibility());
        // Slot 1 sits at (30, 210) of the 300 x 400 frame, scaled to the frame view.
        View slot = (View) editor.frameImages[1].getParent();
        // For a frame view of 600 x 800, the slot's top is 800 * 210 / 400 = 420 and its image
        // width 600 * 240 / 300 = 480.
        assertEquals(editor.frameImage.getHeight() * 210 / 400, slot.getTop());
        assertEquals(editor.frameImage.getWidth() * 240 / 300, editor.frameImages[1].getWidth());
    }

    @Test
    public void secondPhotoFillsSlotOneThroughGalleryAndRotateTurnsIt() {
        // A tap on slot 1 does what a tap on its thumbnail does: select it and open the gallery.
        touch(editor.frameImages[1], MotionEvent.ACTION_DOWN, 5, 5);
        touch(editor.frameImages[1], MotionEvent.ACTION_UP, 5, 5);
        assertEquals(View.VISIBLE, editor.galleryLayout.getVisibility());
        // The gallery list starts with one non-photo entry and then photos newest first, so entry
        // 1 is second.png, dated 2000.
        assertEquals(secondPhoto.getAbsolutePath(), editor.imagePaths.get(1));
        clickItem(editor.galleryRecycler, 1);
        assertEquals(View.GONE, editor.galleryLayout.getVisibility());
        // Picking entry 1 fills slot 1 with the 120 x 60 photo and closes the gallery.
        assertEquals(120, shown(editor.frameImages[1]).getWidth());
        // Dragging the slot image moves it by the drag.
        float[] before = new float[9];
        editor.frameImages[1].getImageMatrix().getValues(before);
        touch(editor.frameImages[1], MotionEvent.ACTION_DOWN, 5, 5);
        touch(editor.frameImages[1], MotionEvent.ACTION_MOVE, 35, 25);
        float[] after = new float[9];
        editor.frameImages[1].getImageMatrix().getValues(after);
        // Moving from (5, 5) to (35, 25) adds 30 and 20 to the matrix translation.
        assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01f);
        assertEquals(before[Matrix.MTRANS_Y] + 20, after[Matrix.MTRANS_Y], 0.01f);

        // Tool 0 turns the selected slot's bitmap a quarter turn: 120 x 60 becomes 60 x 120, kept
        // in bitmaps at index 1 and shown in the slot.
        clickItem(editor.toolRecycler, 0);
        Bitmap turned = editor.bitmaps.get(1);
        assertEquals(60, turned.getWidth());
        assertEquals(120, turned.getHeight());
        assertSame(turned, shown(editor.frameImages[1]));
    }

    @Test
    public void stickerAndStyledTextStickerAreAdded() throws Exception {
        server = StandInServer.startForApp();
        // The sticker key and the sticker file are put in place before the tab opens its list.
        SplshActivity.STICKER_URL_1 = "sticker-key-1";
        copyFromServer("72157711000000101", "sticker_01.png");
        // Tab 7 puts StickerFragment into comman_layout; its list fills from background work, so
        // the test waits for three items.
        editor.tabLayout.getTabAt(7).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView stickers = editor.findViewById(R.id.list_recycle);
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout) instanceof StickerFragment);
        idleUntil(() -> stickers.getAdapter() != null && stickers.getAdapter().getItemCount() == 3);
        clickItem(stickers, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a sticker adds it to imageStickerView and pops the fragment, leaving the back
        // stack empty.
        assertEquals(1, editor.imageStickerView.stickers.size());
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());

        // Tab 8 opens TextEditFragment; its Done passes "Hello" to addTextSticker and leaves
        // through onBackPressed, so the text sticker is the first on textStickerView.
        editor.tabLayout.getTabAt(8).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.getSupportFragmentManager().findFragmentById(R.id.comman_layout) instanceof TextEditFragment);
        ((EditText) editor.findViewById(R.id.text_input)).setText("Hello");
        editor.findViewById(R.id.text_done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextSticker text = (TextSticker) editor.textStickerView.stickers.get(0);
        assertEquals("Hello", text.text);

        // Touching the text sticker opens its style panel: a font, a preset colour, then the picker.
        float[] corners = text.getMappedCorners();
        // The touch point is the midpoint of the first and fourth corner pairs of the mapped
        // corner array, taken as opposite corners so the point lands inside the sticker.
        float x = (corners[0] + corners[6]) / 2;
        float y = (corners[1] + corners[7]) / 2;
        View stickerLayer = editor.findViewById(R.id.ll_sticker_layout);
        // The touch goes to the layer holding the sticker views, not to the sticker view itself.
        touch(stickerLayer, MotionEvent.ACTION_DOWN, x, y);
        touch(stickerLayer, MotionEvent.ACTION_UP, x, y);
        assertEquals(View.VISIBLE, editor.textStickerLayout.getVisibility());
        // Font entry 1 sets a typeface on the sticker's paint.
        clickItem(editor.findViewById(R.id.font_list), 1);
        assertNotNull(text.textPaint.getTypeface());
        editor.findViewById(R.id.font_color).performClick();
        clickItem(editor.findViewById(R.id.text_color), 2);
        // Preset colour entry 2 is #F44336.
        assertEquals(Color.parseColor("#F44336"), text.textPaint.getColor());
        // Colour entry 0 opens a picker dialog instead of applying a preset; its positive button
        // applies the chosen colour, white here.
        clickItem(editor.findViewById(R.id.text_color), 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.WHITE, text.textPaint.getColor());
    }

    @Test
    public void framesToolSwapsTheFrameForADownloadedOne() throws Exception {
        server = StandInServer.startForApp();
        copyFromServer("72157711000000001", "frame_01.png");
        // thumb2 selects slot 1 before the frame swap, so the test can check which slot the tools
        // act on afterwards.
        editor.thumb2.performClick();
        editor.tabLayout.getTabAt(5).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView frames = editor.findViewById(R.id.list_recycle);
        // Waits for the Frames list to show two frames.
        idleUntil(() -> frames.getAdapter() != null && frames.getAdapter().getItemCount() == 2);
        clickItem(frames, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // frame_01.png has one slot, so one image view remains in framesContainer, showing
        // selectedBitmap, and the fragment is popped.
        assertEquals(1, editor.frameImages.length);
        assertEquals(1, editor.framesContainer.getChildCount());
        assertSame(editor.selectedBitmap, shown(editor.frameImages[0]));
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
        // Slot 1 was selected in the old frame; the new frame's one slot is the one the tools get.
        clickItem(editor.toolRecycler, 0);
        // Rotating now acts on slot 0: the 200 x 100 photo turns to 100 wide.
        assertEquals(100, shown(editor.frameImages[0]).getWidth());
    }

    /** The camera app's answer (request 1) for the capture it wrote into cameraFile. */
    @Test
    public void cameraPhotoReplacesTheSelectedSlotAlone() throws Exception {
        // Whatever slot 1 holds is kept to check that the camera result leaves it as it was.
        Bitmap slotOne = editor.bitmaps.get(1);
        // cameraFile names the file decoded on request 1; second.png is 120 wide, so its arrival
        // in slot 0, the selected slot, is visible by width.
        editor.cameraFile = secondPhoto;
        editor.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(120, editor.bitmaps.get(0).getWidth());
        assertSame(editor.bitmaps.get(0), shown(editor.frameImages[0]));
        assertSame(slotOne, editor.bitmaps.get(1));
    }

    @Test
    public void opensOnADeviceWithNoPhotos() {
        // A new empty provider, then a second editor on the same intent: imagePaths keeps only its
        // leading entry and folders is empty.
        MediaStoreProvider.install();
        PhotoEditorActivity empty = Robolectric.buildActivity(PhotoEditorActivity.class, editor.getIntent()).setup().get();
        assertEquals(1, empty.imagePaths.size());
        assertEquals(0, empty.folders.size());
    }

    /** The Frames tool closed without a pick ends its mode: Home's frame grid then opens the gallery. */
    @Test
    public void framesToolClosedWithoutAPickLeavesTheFrameGridToTheGallery() throws Exception {
        server = StandInServer.startForApp();
        File frame = copyFromServer("72157711000000001", "frame_01.png");
        // Tab 5 opens the Frames tool, and the back press below closes it without a pick.
        editor.tabLayout.getTabAt(5).select();
        shadowOf(Looper.getMainLooper()).idle();
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = new Intent(editor, FrameShowGridActivity.class).putExtra("id", "72157711000000001").putExtra("size", "2");
        FrameShowGridActivity grid = Robolectric.buildActivity(FrameShowGridActivity.class, intent).setup().get();
        idleUntil(() -> grid.recyclerView.getAdapter() != null && grid.recyclerView.getAdapter().getItemCount() == 2);
        clickItem(grid.recyclerView, 0);
        // With the Frames mode ended, a tap on a frame in the grid starts GalleryActivity and
        // records the tapped frame's file as selectedFramePath.
        assertEquals(GalleryActivity.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(frame.getAbsolutePath(), BannerAdLoader.selectedFramePath);
    }

    @Test
    public void backClosesTheToolThenTheGalleryThenLeavesThroughTheExitDialog() {
        // Back closes the text tool first, leaving the back stack empty, then the gallery opened
        // by thumb2, then shows the exit dialog whose ok button finishes the editor.
        editor.tabLayout.getTabAt(8).select();
        shadowOf(Looper.getMainLooper()).idle();
        editor.backButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
        editor.thumb2.performClick();
        editor.backButton.performClick();
        assertEquals(View.GONE, editor.galleryLayout.getVisibility());
        editor.backButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveWritesJpegAndOpensViewer() throws Exception {
        editor.saveButton.performClick();
        // Save locks both sticker views at once, before the background writing ends.
        assertTrue(editor.imageStickerView.locked && editor.textStickerView.locked);
        // Writing runs in the background, so the test waits for the viewer to be started.
        idleUntil(() -> shadowOf(editor).peekNextStartedActivity() != null);
        Intent viewer = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Save As", viewer.getStringExtra("title"));
        File saved = new File(viewer.getStringExtra("path"));
        // The JPEG goes into "Photo Story Maker" in external storage, the folder CreationActivity
        // lists.
        assertEquals(new File(storage, "Photo Story Maker"), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg") && saved.length() > 0);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void saveThatCannotWriteKeepsTheEditorOpenAndSaysSo() throws Exception {
        // A plain file holding the save folder's name keeps the folder from being made, so writing
        // fails.
        assertTrue(new File(storage, "Photo Story Maker").createNewFile());
        editor.saveButton.performClick();
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // On failure the editor shows this toast, starts nothing, stays open and unlocks both
        // sticker views again.
        assertEquals("Sorry, Not able to save!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertFalse(editor.imageStickerView.locked);
        assertFalse(editor.textStickerView.locked);
    }
}
