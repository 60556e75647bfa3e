/*
 * Tests the photo gallery over MediaStoreProvider rows: it opens on the folder of the newest
 * photo, lists a camera cell and then that folder's photos newest first, switches folders from its
 * folder panel, sends a pick to StickerEditorActivity or, when "Cat" is "frame", to
 * PhotoEditorActivity, and asks for the camera permission before a capture into a FileProvider
 * Uri.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import talrivo.storyart.allphotoframe.photoarteditor.MainAcitivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    /**
     * These paths exist only as MediaStore rows; no file is written, as the tests only compare
     * paths.
     */
    private static final String NEWEST = "/storage/DCIM/Camera/c.jpg";
    private static final String OLDEST = "/storage/DCIM/Camera/a.jpg";
    private static final String SCREENSHOT = "/storage/Pictures/Screenshots/s.png";

    private final Application app = RuntimeEnvironment.getApplication();

    private void putPhoto(String path, String folder, long dateTaken) {
        ContentValues photo = new ContentValues();
        photo.put(MediaStore.MediaColumns.DATA, path);
        photo.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder);
        photo.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, photo);
    }

    /**
     * Dates 1000, 2000 and 3000 make c.jpg the newest, so the gallery opens on "Camera"; taken
     * newest first the folders come as Camera (c.jpg), then Screenshots (s.png), which is why
     * folder position 1 is Screenshots.
     */
    @Before
    public void putPhotosIntoMediaStore() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MediaStoreProvider.install();
        putPhoto(OLDEST, "Camera", 1000);
        putPhoto(SCREENSHOT, "Screenshots", 2000);
        putPhoto(NEWEST, "Camera", 3000);
    }

    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getChildAt counts laid-out children, which match adapter positions here because the grid
     * sits at its top; the idle lets it lay them out first.
     */
    private static Intent clickItem(Activity activity, int recyclerId, int position) {
        idle(20);
        RecyclerView recycler = activity.findViewById(recyclerId);
        recycler.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeOpensGalleryOfNewestFolderAndPickOpensStickerEditor() {
        MainAcitivity home = Robolectric.buildActivity(MainAcitivity.class).setup().get();
        home.findViewById(R.id.open_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());

        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        assertEquals("Camera", ((TextView) gallery.findViewById(R.id.title_folder)).getText().toString());
        // Entry 0 is the camera cell, then the Camera folder's photos, newest first.
        assertEquals(Arrays.asList("drawable://2131165387", NEWEST, OLDEST), gallery.photoPaths);

        // Position 2 is a.jpg, since the camera cell and c.jpg come before it.
        Intent pick = clickItem(gallery, R.id.gallery_photo_recycle, 2);
        assertEquals(StickerEditorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(OLDEST, pick.getStringExtra("pick_image"));
    }

    @Test
    public void folderSwitchRefillsGridAndFramePickOpensPhotoEditor() {
        // The "Cat" extra set to "frame" makes a pick open PhotoEditorActivity instead of the
        // sticker editor.
        Intent intent = new Intent(app, GalleryActivity.class).putExtra("Cat", "frame");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        View folderLayout = gallery.findViewById(R.id.folder_layout);

        gallery.findViewById(R.id.folder_button).performClick();
        assertEquals(View.VISIBLE, folderLayout.getVisibility());
        clickItem(gallery, R.id.folder_recycle, 1);
        assertEquals("Screenshots", ((TextView) gallery.findViewById(R.id.title_folder)).getText().toString());
        // Two items: the camera cell and s.png.
        assertEquals(2, ((RecyclerView) gallery.findViewById(R.id.gallery_photo_recycle)).getAdapter().getItemCount());
        // The panel is only gone after the looper has run 250 ms, so its hiding is delayed rather
        // than immediate.
        idle(250);
        assertEquals(View.GONE, folderLayout.getVisibility());

        Intent pick = clickItem(gallery, R.id.gallery_photo_recycle, 1);
        assertEquals(PhotoEditorActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(SCREENSHOT, pick.getStringExtra("pick_image"));
    }

    @Test
    public void opensWithOnlyTheCameraCellOnADeviceWithoutImages() {
        // Installing again replaces the provider, so the rows from @Before are gone and only the
        // camera cell is listed.
        MediaStoreProvider.install(); // a fresh, empty MediaStore
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        assertEquals(Arrays.asList("drawable://2131165387"), gallery.photoPaths);
    }

    @Test
    public void cameraCellAsksForCameraThenCapturesThroughFileProviderIntoEditor() {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // CAMERA was not granted in @Before, so the tap asks for it with request code 100 instead
        // of starting the camera.
        clickItem(gallery, R.id.gallery_photo_recycle, 0);
        ShadowActivity.PermissionsRequest asked = shadowOf(gallery).getLastRequestedPermission();
        assertEquals(100, asked.requestCode);
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(asked.requestedPermissions));

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // After granting, the test delivers the permission answer to the activity itself.
        gallery.onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(gallery).getNextStartedActivityForResult();
        assertEquals(1, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture target is a content Uri under the app's "<package>.provider" authority.
        assertEquals(app.getPackageName() + ".provider", output.getAuthority());

        shadowOf(gallery).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(StickerEditorActivity.class.getName(), editor.getComponent().getClassName());
        // After RESULT_OK the capture file, .temp.jpg in the root of external storage, goes to the
        // sticker editor as pick_image.
        assertEquals(new File(Environment.getExternalStorageDirectory(), ".temp.jpg").getAbsolutePath(), editor.getStringExtra("pick_image"));
    }
}
