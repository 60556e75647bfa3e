/*
 * Tests the splash screen's startup against a StandInServer that is started fresh for each test
 * and stopped after it. Online, the splash fills the static FRAME_URL and the two sticker keys
 * from the served entry, then opens MainAcitivity once 3000 ms of looper time pass. Stopping the
 * screen holds that launch until it comes back, and a destroyed splash no longer takes in the
 * entry. With no active network, a dialog appears whose OK button finishes the screen.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.StandInServer;
import talrivo.storyart.allphotoframe.photoarteditor.MainAcitivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.AddRegistrationTask;

@RunWith(RobolectricTestRunner.class)
public class SplshActivityTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startForApp();
        // FRAME_URL is static and outlives each activity, and it is the sign that the entry has
        // arrived. Clearing it keeps waitForTheEntry from returning at once on a value left by an
        // earlier test.
        SplshActivity.FRAME_URL = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds of real time), idling the main looper
     * between sleeps so a response from another thread can be posted back and stored. It does not
     * fail on timeout; the assertions that follow report a missing key.
     */
    private static void waitForTheEntry() throws InterruptedException {
        for (int i = 0; i < 200 && SplshActivity.FRAME_URL == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void onlineReadsTheKeysThenOpensHomeAfterThreeSeconds() throws Exception {
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();
        waitForTheEntry();
        assertEquals("frame-key", SplshActivity.FRAME_URL);
        assertEquals("sticker-key-1", SplshActivity.STICKER_URL_1);
        assertEquals("sticker-key-2", SplshActivity.STICKER_URL_2);
        // The keys are in, but nothing has started yet: Home opens only after the 3000 ms of
        // looper time below.
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainAcitivity.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Leaving holds the launch until the splash is back; once gone, it no longer hears the entry. */
    @Test
    public void leavingHoldsTheLaunchAndAGoneSplashHearsNoMoreOfTheEntry() throws Exception {
        ActivityController<SplshActivity> controller = Robolectric.buildActivity(SplshActivity.class).setup();
        SplshActivity splash = controller.get();
        waitForTheEntry();
        // Paused and stopped before the delay runs out, the splash must not open Home even when
        // the full 3000 ms pass.
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Back in the foreground, the held launch goes ahead after another 3000 ms.
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(MainAcitivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        controller.pause().stop().destroy();
        // The registration task is rerun by hand with the destroyed splash's own loader and
        // registration. FRAME_URL staying null, and no second launch, show that the gone splash
        // hears nothing more.
        SplshActivity.FRAME_URL = null;
        new AddRegistrationTask(splash.flickerLoader, splash.registration).run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(SplshActivity.FRAME_URL);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineShowsTheNetworkDialogWhoseOkFinishes() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, so the splash shows the dialog
        // instead of loading.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplshActivity splash = Robolectric.buildActivity(SplshActivity.class).setup().get();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok_button).performClick();
        assertTrue(splash.isFinishing());
    }
}
