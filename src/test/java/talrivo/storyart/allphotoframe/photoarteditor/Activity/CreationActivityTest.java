/*
 * Checks the saved-creations grid under Robolectric: it lists the files of the "Photo Story Maker"
 * folder in external storage, a tap opens a dialog whose buttons view an image in
 * FullScreenActivity or delete it after a second confirmation, and an empty or unreadable folder
 * shows the no-media panel.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import talrivo.storyart.allphotoframe.photoarteditor.R;

@RunWith(RobolectricTestRunner.class)
public class CreationActivityTest {

    /**
     * Both dialogs reuse the ok_button and cancle_button ids with different labels, so the label
     * check confirms which action is hit: "View" and "Delete" in the first dialog, "Yes" in the
     * confirmation.
     */
    private static TextView dialogButton(int id, String label) {
        TextView button = ShadowDialog.getLatestDialog().findViewById(id);
        assertEquals(label, button.getText().toString());
        return button;
    }

    @Test
    public void listsSavedImagesViewsOneAndDeletesTheOtherAfterConfirming() throws IOException {
        // Empty files are enough here, since the tests only list, view by path and delete.
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Story Maker");
        folder.mkdirs();
        for (String name : new String[]{"story_1.jpg", "story_2.jpg"}) {
            new FileOutputStream(new File(folder, name)).close();
        }
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // The idle lets the grid lay out its children, which the clicks below reach by child
        // index.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        RecyclerView grid = creations.findViewById(R.id.creation_recycle_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, creations.findViewById(R.id.noMediaLayout).getVisibility());
        // Paths are read before any click because filePaths follows the grid's order, so child 0
        // is the one viewed and child 1 the one deleted.
        String viewed = creations.filePaths.get(0);
        String deleted = creations.filePaths.get(1);

        grid.getChildAt(0).performClick();
        dialogButton(R.id.ok_button, "View").performClick();
        Intent viewer = shadowOf(creations).getNextStartedActivity();
        assertEquals(FullScreenActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(viewed, viewer.getStringExtra("path"));
        assertEquals("View", viewer.getStringExtra("title"));

        grid.getChildAt(1).performClick();
        dialogButton(R.id.cancle_button, "Delete").performClick();
        dialogButton(R.id.ok_button, "Yes").performClick();
        assertFalse(new File(deleted).exists());
        assertTrue(new File(viewed).exists());
        // Deleting removes the entry from the adapter as well as the file, leaving one item.
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** A saved name without a dot, and a folder that cannot be listed, both open the screen. */
    @Test
    public void opensWithANameWithoutADotAndWithAFolderThatCannotBeListed() throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), "Photo Story Maker");
        folder.mkdirs();
        new FileOutputStream(new File(folder, "story")).close();
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        // A name with no dot is kept whole in fileNames instead of being cut at an extension.
        assertEquals(Arrays.asList("story"), creations.fileNames);

        ActivityController<CreationActivity> unlistable = Robolectric.buildActivity(CreationActivity.class);
        // storyFolder is replaced after the controller creates the activity but before setup runs
        // onCreate, so the listing gets null from listFiles and must still open.
        unlistable.get().storyFolder = new File(folder.getPath()) {
            @Override
            public File[] listFiles() {
                return null; // as when reading the folder is denied or fails
            }
        };
        unlistable.setup();
        assertEquals(View.VISIBLE, unlistable.get().findViewById(R.id.noMediaLayout).getVisibility());
    }

    @Test
    public void showsTheEmptyPanelWhenNothingIsSaved() {
        CreationActivity creations = Robolectric.buildActivity(CreationActivity.class).setup().get();
        assertEquals(View.VISIBLE, creations.findViewById(R.id.noMediaLayout).getVisibility());
        assertEquals(0, ((RecyclerView) creations.findViewById(R.id.creation_recycle_view)).getAdapter().getItemCount());
    }
}
