/*
 * Robolectric tests that drive the home screen MainAcitivity through its two pager pages, the
 * storage permission panel, the offline dialog, the back button and a frame download in the grid
 * it opens. One StandInServer answers the app's network requests for every test in the class. Each
 * test starts with storage access granted and builds the screen through home(). The helpers idle()
 * and waitFor() advance the paused main looper, and waitFor also sleeps in real time so that work
 * on other threads can finish before a check is made.
 */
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
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.CreationActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame.FrameShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SettingActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SplshActivity;
import unnamed.ImageGalleryAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainAcitivityTest {
    /**
     * Shared by every test in the class: it is started once before the first test and stopped
     * after the last.
     */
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
        // Runs before each test, so a test that denies a permission afterwards overrides only that
        // one permission for itself.
        shadowOf(application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void homeShowsBothPagesAndItsButtonsOpenTheirScreens() {
        MainAcitivity home = home();
        ViewPager pager = home.findViewById(R.id.viewPager);
        // The adapter holds two pages; find() then checks that both labels are present somewhere
        // in the pager's view tree.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(find(pager, "Frames"));
        assertNotNull(find(pager, "Stickers 2"));
        // The store button moves the pager to page 1 and the home button moves it back to page 0.
        home.findViewById(R.id.store_button).performClick();
        assertEquals(1, pager.getCurrentItem());
        home.findViewById(R.id.home_button).performClick();
        assertEquals(0, pager.getCurrentItem());

        home.findViewById(R.id.creation_button).performClick();
        // getNextStartedActivity removes the intent it returns, so each check reads only the
        // activity started by the click just before it.
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.setting).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutStorageAccessThePanelAsksForIt() {
        Application application = RuntimeEnvironment.getApplication();
        // Only the write permission is revoked; the read permission granted in grantStorage stays
        // in force.
        shadowOf(application).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainAcitivity home = home();
        assertEquals(View.VISIBLE, home.findViewById(R.id.permisson_allow).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.layout_main).getVisibility());
        home.findViewById(R.id.allow_button).performClick();
        // The panel must ask with request code 100, the same code passed to
        // onRequestPermissionsResult below.
        assertEquals(100, shadowOf(home).getLastRequestedPermission().requestCode);

        // Robolectric shows no system prompt, so the answer to the request is passed to the
        // activity by hand.
        home.onRequestPermissionsResult(100, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.GONE, home.findViewById(R.id.permisson_allow).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_main).getVisibility());
    }

    @Test
    public void offlineResumeShowsTheNetworkDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline when the activity resumes.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_button).performClick();
        assertFalse(dialog.isShowing());
    }

    /** Back draws 1 in 3 for the rate dialog, else exits; System.exit is trapped until both ran. */
    @Test
    public void backShowsTheRateDialogOrExits() {
        MainAcitivity home = home();
        // The current manager is kept so that it can be put back once the loop ends.
        SecurityManager previous = System.getSecurityManager();
        // checkPermission allows everything, including setting the manager back later; only
        // checkExit throws, so System.exit raises an exception here instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException();
            }
        });
        boolean exited = false;
        try {
            // Keeps pressing back until an exit has been caught and a dialog has also appeared, or
            // until 200 presses have been made.
            for (int i = 0; i < 200 && (!exited || ShadowDialog.getLatestDialog() == null); i++) {
                try {
                    home.onBackPressed();
                } catch (SecurityException e) {
                    // The exit counts only if the activity was already finishing when System.exit
                    // was reached.
                    exited = home.isFinishing();
                }
            }
        } finally {
            // Restored in finally so that a failure cannot leave System.exit trapped for later
            // tests.
            System.setSecurityManager(previous);
        }
        assertTrue(exited);
        Dialog rateDialog = ShadowDialog.getLatestDialog();
        assertTrue(rateDialog.isShowing());
        rateDialog.findViewById(R.id.rating_button).performClick();
        assertFalse(rateDialog.isShowing());
        // The rating button must open the store page built from this app's own package name.
        assertEquals("market://details?id=" + home.getPackageName(), shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** The second frame: the download must land on the tapped cell, not on the first; a failed one marks nothing and leaves no file. */
    @Test
    public void aFrameCellShowsItsThumbAndATapDownloadsTheFrame() throws IOException {
        // Set before the home screen is built so that the app reads this value when it loads
        // frames.
        SplshActivity.FRAME_URL = "frame-key";
        MainAcitivity home = home();
        find(home.findViewById(R.id.viewPager), "Frames").performClick();
        // The grid screen is built from the intent that the tap on the Frames cell started.
        Activity grid = Robolectric.buildActivity(FrameShowGridActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = grid.findViewById(R.id.grid_recycle);
        // Both cells must be laid out before they can be looked up by position.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        ImageGalleryAdapter adapter = (ImageGalleryAdapter) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Before any download, cell 1 shows the icon badge.
        assertBadge(list, R.drawable.icon);
        ImageView thumbnail = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.img);
        // The thumbnail loads in the background, so the test waits until a bitmap is set.
        waitFor(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

        // The folder that the test expects frame_02.png to be saved in.
        File folder = new File(Environment.getExternalStorageDirectory(), "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/72157711000000001");
        folder.delete(); // nowhere to write: the download fails
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The progress dialog closes once the download attempt ends, whether it worked or failed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(adapter.items.get(1).downloaded);
        assertEquals("Sorry, Not able to download!", ShadowToast.getTextOfLatestToast());

        // With the folder recreated, the next failure can only come from the broken connection.
        folder.mkdirs();
        // The real address is kept so that it can be put back for the successful download.
        String url = adapter.items.get(1).url;
        adapter.items.get(1).url = breakingServer();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(adapter.items.get(1).downloaded);
        // A cut-off download must not leave a partial frame file behind.
        assertFalse(new File(folder, "frame_02.png").exists());

        adapter.items.get(1).url = url;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // On success only item 1 is marked as downloaded; item 0 stays unmarked.
        waitFor(() -> adapter.items.get(1).downloaded);
        assertFalse(adapter.items.get(0).downloaded);
        assertTrue(new File(folder, "frame_02.png").length() > 0);
        // Lets the adapter rebind the cell so that the badge changes to d_ok.
        idle();
        assertBadge(list, R.drawable.d_ok);
    }

    /** Answers the download's two requests with the headers and a part of the body, then resets the connection. */
    private static String breakingServer() throws IOException {
        // Port 0 asks for any free port, and the socket listens on loopback only.
        ServerSocket serverSocket = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            try (ServerSocket server = serverSocket) {
                // Both connections are treated the same way: headers, part of the body, then a
                // reset.
                for (int i = 0; i < 2; i++) {
                    Socket client = server.accept();
                    // The request is read once and never parsed, only taken off the socket.
                    client.getInputStream().read(new byte[4096]);
                    // The header promises 100000 bytes, but only 5000 are sent, so the body is
                    // always cut short.
                    client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    client.getOutputStream().write(new byte[5000]);
                    // The pause gives the client time to read the headers and the first bytes
                    // before the reset.
                    Thread.sleep(300);
                    // A linger of zero makes close() send a reset rather than a normal end of
                    // stream, so the reader sees an error instead of a short file.
                    client.setSoLinger(true, 0);
                    client.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
        // The path ends in frame_02.png, the same file name as the real frame.
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + serverSocket.getLocalPort() + "/frame_02.png";
    }

    private static void assertBadge(RecyclerView list, int drawable) {
        ImageView badge = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.download);
        // The badge is identified by the resource id its drawable was created from.
        assertEquals(drawable, shadowOf(badge.getDrawable()).getCreatedFromResId());
    }

    private static MainAcitivity home() {
        // setup() takes the activity through create, start, resume and visible.
        MainAcitivity home = Robolectric.buildActivity(MainAcitivity.class).setup().get();
        idle();
        return home;
    }

    private static void idle() {
        // Moves the looper clock forward 20 ms and runs every task that is due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Runs the main looper until the condition holds (network and AsyncTask threads run meanwhile). */
    private static void waitFor(BooleanSupplier condition) {
        // Gives up after 500 rounds, which is about 5 s of real sleep and 10 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Checks once more so that a condition still unmet fails the test.
        assertTrue(condition.getAsBoolean());
    }

    private static View find(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Returns the first view whose text matches, or null when nothing matches.
        return found.isEmpty() ? null : found.get(0);
    }
}
