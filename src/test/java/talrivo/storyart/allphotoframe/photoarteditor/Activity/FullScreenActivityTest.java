/*
 * Tests the viewer for a saved image: it loads the file named by the "path" extra into the image
 * view and shows the "title" extra, Share sends the file through a chooser wrapping ACTION_SEND,
 * and Done starts MainAcitivity with "ads" set to "no_ads" and finishes.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import talrivo.storyart.allphotoframe.photoarteditor.MainAcitivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

@RunWith(RobolectricTestRunner.class)
public class FullScreenActivityTest {

    /**
     * Writes a 40 x 30 red JPEG into the save folder and opens the viewer with the same two extras
     * that CreationActivity's View button sends.
     */
    private FullScreenActivity openViewer() throws IOException {
        File saved = new File(Environment.getExternalStorageDirectory(), "Photo Story Maker/story.jpg");
        saved.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(saved)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenActivity.class)
                .putExtra("path", saved.getAbsolutePath()).putExtra("title", "View");
        return Robolectric.buildActivity(FullScreenActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheImageAndItsShareButtonSendsIt() throws Exception {
        FullScreenActivity viewer = openViewer();
        ImageView image = viewer.findViewById(R.id.img);
        // The image is decoded off the main thread, so the loop sleeps in real time and idles the
        // looper, up to 100 rounds of 20 ms each, until a drawable is set.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(image.getDrawable());
        assertEquals("View", ((TextView) viewer.findViewById(R.id.title)).getText().toString());
        // The progress bar is hidden once loading has ended.
        assertEquals(View.GONE, viewer.findViewById(R.id.progrees_bar).getVisibility());

        viewer.findViewById(R.id.shre_button).performClick();
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent rides inside the chooser as EXTRA_INTENT and must carry a stream Uri for
        // the file.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void doneReturnsHomeWithoutAds() throws IOException {
        FullScreenActivity viewer = openViewer();
        viewer.findViewById(R.id.done).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(MainAcitivity.class.getName(), home.getComponent().getClassName());
        // The home intent carries "no_ads", and the viewer finishes itself after starting it.
        assertEquals("no_ads", home.getStringExtra("ads"));
        assertTrue(viewer.isFinishing());
    }
}
