/*
 * Runs the frame and sticker journeys end to end under Robolectric against a StandInServer, with
 * storage permissions granted and one 200x100 photo in the gallery. Each journey goes from the
 * launcher intent through the splash and Home to a grid, then the gallery, an editor and the
 * saved-image viewer. At each hop the test waits for the intent the current screen starts and
 * builds the expected class from it. This keeps the screens' own extras and statics, such as
 * BannerAdLoader's paths, as the only hand-off.
 */
package talrivo.storyart.allphotoframe.photoarteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.CreationActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame.FrameShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.FullScreenActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.GalleryActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.MediaStoreProvider;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SplshActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Sticker.StickerShowGridActivity;
import unnamed.BannerAdLoader;
import unnamed.ImageGalleryAdapter;

/** The frame and the sticker journey from the launcher, through each screen's views and the app's own hand-offs. */
@RunWith(RobolectricTestRunner.class)
public class JourneyTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void startServerWithAPhotoInTheGallery() throws Exception {
        server = StandInServer.startForApp();
        // Both storage permissions are granted up front, before the screens read the gallery or
        // write the save.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        // The only gallery row, so every pick in these journeys gets this 200-wide photo.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "DCIM");
        row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void frameSetToFramedPhotoSavedThenHome() throws Exception {
        MainAcitivity home = launch();
        tapText(home, "Frames");
        PhotoEditorActivity editor = downloadAndPick(next(home, FrameShowGridActivity.class), "frame", PhotoEditorActivity.class);
        // The frame picked is the grid's first. The editor has one frame slot, and it shows the
        // picked photo.
        assertEquals("frame_01.png", new File(BannerAdLoader.selectedFramePath).getName());
        assertEquals(1, editor.frameImages.length);
        assertEquals(200, editor.selectedBitmap.getWidth());
        assertSame(editor.selectedBitmap, ((BitmapDrawable) editor.frameImages[0].getDrawable()).getBitmap());

        FullScreenActivity viewer = save(editor);
        // Done in the viewer leads back to Home.
        viewer.findViewById(R.id.done).performClick();
        next(viewer, MainAcitivity.class);
    }

    @Test
    public void stickerSetToStickeredPhotoListedInCreations() throws Exception {
        MainAcitivity home = launch();
        // The store button shows the store's entries, among them "Stickers 1".
        home.findViewById(R.id.store_button).performClick();
        tapText(home, "Stickers 1");
        StickerEditorActivity editor = downloadAndPick(next(home, StickerShowGridActivity.class), "Sticker", StickerEditorActivity.class);
        assertEquals(200, editor.bmp.getWidth());
        assertSame(editor.bmp, ((BitmapDrawable) editor.previewImage.getDrawable()).getBitmap());
        assertEquals(1, editor.mStickerImageview.stickers.size());
        // The one image sticker is the served file, 96 px wide.
        assertEquals(96, ((BitmapDrawable) editor.mStickerImageview.stickers.get(0).getDrawable()).getBitmap().getWidth());

        String saved = save(editor).getIntent().getStringExtra("path");
        home.findViewById(R.id.creation_button).performClick();
        // The viewer's path must appear in the creations list that Home's creation button opens.
        assertTrue(next(home, CreationActivity.class).filePaths.contains(saved));
    }

    /** The manifest's launcher screen reads the keys from the server and opens Home. */
    private MainAcitivity launch() throws Exception {
        // The manifest's launch intent must point at SplshActivity, so the journey starts where a
        // user's would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplshActivity.class.getName(), intent.getComponent().getClassName());
        return next(Robolectric.buildActivity(SplshActivity.class, intent).setup().get(), MainAcitivity.class);
    }

    private static void tapText(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, ignoring case. The
        // first match is clicked, and no match throws IndexOutOfBoundsException.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** A tap downloads the grid's first item, a second opens the gallery, whose photo opens the editor. */
    private static <T extends Activity> T downloadAndPick(Activity grid, String category, Class<T> editor) throws Exception {
        RecyclerView list = grid.findViewById(R.id.grid_recycle);
        // The grid sits in a visible window, so idling lays it out. Waiting for the first holder
        // covers the list's load from the server.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first tap starts the download. The wait needs the item to be marked downloaded and
        // its holder to be rebound before the second tap opens the gallery.
        waitFor(() -> ((ImageGalleryAdapter) list.getAdapter()).items.get(0).downloaded && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        GalleryActivity gallery = next(grid, GalleryActivity.class);
        // The category extra the gallery got must match what the caller expects: "frame" or
        // "Sticker".
        assertEquals(category, gallery.category);
        ((RecyclerView) gallery.findViewById(R.id.gallery_photo_recycle)).findViewHolderForAdapterPosition(1).itemView.performClick();
        return next(gallery, editor);
    }

    private static FullScreenActivity save(Activity editor) throws Exception {
        editor.findViewById(R.id.save_image).performClick();
        FullScreenActivity viewer = next(editor, FullScreenActivity.class);
        // A non-empty file at the viewer's path proves the save actually wrote.
        assertTrue(new File(viewer.getIntent().getStringExtra("path")).length() > 0);
        return viewer;
    }

    /** Waits (a few seconds at most) for the screen the activity starts and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so polling does not consume it;
        // getNextStartedActivity then takes it.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Up to 100 rounds of 20 ms real sleep and 100 ms of looper time. The splash's 3000 ms
        // delay passes within 30 rounds, and the whole wait gives about 2 s of real time for
        // network work.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
