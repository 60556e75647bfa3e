package talrivo.storyart.allphotoframe.photoarteditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.CreationActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame.FrameShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.GalleryActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SettingActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SplshActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Sticker.StickerShowGridActivity;
import unnamed.BannerAdLoader;
import unnamed.ImageGalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainAcitivityTest {
    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void grantStorage() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The keys the splash reads from the database.
        SplshActivity.FRAME_URL = "frame-key";
        SplshActivity.STICKER_URL_1 = "sticker-key-1";
        SplshActivity.STICKER_URL_2 = "sticker-key-2";
    }

    @Test
    public void homeShowsBothPagesAndItsButtonsOpenTheirScreens() {
        MainAcitivity home = home();
        ViewPager pager = home.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(find(pager, "Frames"));
        assertNotNull(find(pager, "Stickers 2"));
        home.findViewById(R.id.store_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.home_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        home.findViewById(R.id.open_button).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        assertFalse(open.hasExtra("Cat"));
        home.findViewById(R.id.creation_button).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageAccessThePanelAsksForIt() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainAcitivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.permisson_allow).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_main).getVisibility());
        home.findViewById(R.id.allow_button).performClick();
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);

        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, home.findViewById(R.id.permisson_allow).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_main).getVisibility());
    }

    @Test
    public void offlineResumeShowsTheNetworkDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Back draws new Random().nextInt(3): 1 shows the rate dialog, else the app finishes and calls
     * System.exit, which a security manager turns into an exception here. Back is pressed until
     * both branches have run.
     */
    @Test
    public void backShowsTheRateDialogOrExits() {
        MainAcitivity home = home();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        Dialog rateDialog = null;
        boolean exited = false;
        try {
            for (int i = 0; i < 200 && (rateDialog == null || !exited); i++) {
                Dialog before = ShadowDialog.getLatestDialog();
                try {
                    home.onBackPressed();
                } catch (SecurityException e) {
                    exited = true;
                    assertTrue(home.isFinishing());
                }
                if (ShadowDialog.getLatestDialog() != before) {
                    rateDialog = ShadowDialog.getLatestDialog();
                }
            }
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        assertTrue(rateDialog.isShowing());
        rateDialog.findViewById(R.id.rating_button).performClick();
        assertFalse(rateDialog.isShowing());
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFrameSetDownloadsAFrameAndThenGoesToTheGallery() {
        Activity grid = openGrid("Frames", FrameShowGridActivity.class);
        File file = downloadFirst(grid, "72157711000000001");
        assertTrue(file.getName().startsWith("frame_"));

        tapFirst(grid);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("frame", next.getStringExtra("Cat"));
        assertEquals(file.getAbsolutePath(), BannerAdLoader.selectedFramePath);
    }

    @Test
    public void aStickerSetDownloadsAStickerAndThenGoesToTheGallery() {
        Activity grid = openGrid("Stickers 1", StickerShowGridActivity.class);
        File file = downloadFirst(grid, "72157711000000101");
        assertTrue(file.getName().startsWith("sticker_"));

        tapFirst(grid);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Sticker", next.getStringExtra("Cat"));
        assertEquals(file.getAbsolutePath(), BannerAdLoader.stickerPath);
    }

    /** Taps the home page cell with this title and starts the grid it asks for. */
    private Activity openGrid(String title, Class<? extends Activity> gridClass) {
        MainAcitivity home = home();
        find(home.findViewById(R.id.viewPager), title).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(gridClass.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(gridClass, intent).setup().get();
    }

    /** Waits for the server's items, taps the first (not yet downloaded) and waits for its file. */
    private File downloadFirst(Activity grid, String setId) {
        final RecyclerView list = grid.findViewById(R.id.grid_recycle);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2 && list.getChildCount() > 0);
        final ImageGalleryAdapter adapter = (ImageGalleryAdapter) list.getAdapter();
        File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/" + setId + "/" + adapter.items.get(0).name + ".png");
        assertFalse(file.exists());
        assertBadge(list, R.drawable.icon);
        // The cell shows the set's thumb_ image once Glide has it.
        final ImageView thumbnail = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img);
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

        tapFirst(grid);
        waitFor(() -> adapter.items.get(0).downloaded);
        assertTrue(file.length() > 0);
        idle();
        assertBadge(list, R.drawable.d_ok);
        return file;
    }

    private static void assertBadge(RecyclerView list, int drawable) {
        ImageView badge = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.download);
        assertEquals(drawable, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    private static void tapFirst(Activity grid) {
        RecyclerView list = grid.findViewById(R.id.grid_recycle);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static MainAcitivity home() {
        MainAcitivity home = Robolectric.buildActivity(MainAcitivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (network and AsyncTask threads run meanwhile). */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
