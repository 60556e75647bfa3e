/*
 * Drives the settings screen under Robolectric by clicking three of its rows in turn and checking
 * the intent each click starts, or that the screen finishes. getNextStartedActivity removes the
 * intent it returns, so each assertion sees only what the click just before it started.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import talrivo.storyart.allphotoframe.photoarteditor.R;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void rowsOpenWhatHomeOpensAndBackCloses() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_creation).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.setting_rate).performClick();
        // The rate row must open a market details URI built from the app's own package name, so
        // the expected value follows whatever package the test build runs as.
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.back_button).performClick();
        assertTrue(settings.isFinishing());
    }
}
