package com.xiaopo.flying.sticker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.DeleteIconEvent;
import unnamed.DrawableSticker;
import unnamed.StickerBase;
import unnamed.TextSticker;
import unnamed.ZoomIconEvent;

@RunWith(RobolectricTestRunner.class)
public class StickerViewTest {
    private final List<String> events = new ArrayList<>();

    private static boolean touch(StickerView view, int action, float x, float y) {
        return view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void record(String event, StickerBase sticker) {
        events.add(event);
    }

    @Test
    public void touchesDragTheStickerAndItsIconsZoomAndDeleteIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StickerView view = new StickerView(activity);
        view.layout(0, 0, 400, 400);
        DrawableSticker delete = new DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.close_sticker), 0);
        delete.iconEvent = new DeleteIconEvent();
        DrawableSticker zoom = new DrawableSticker(ContextCompat.getDrawable(activity, R.drawable.zoom_sticker), 3);
        zoom.iconEvent = new ZoomIconEvent();
        view.setIcons(Arrays.asList(delete, zoom));
        view.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            public void onStickerAdded(StickerBase s) { record("added", s); }
            public void onStickerClicked(StickerBase s) { record("clicked", s); }
            public void onStickerDeleted(StickerBase s) { record("deleted", s); }
            public void onStickerDragFinished(StickerBase s) { record("dragged", s); }
            public void onStickerTouchedDown(StickerBase s) { record("down", s); }
            public void onStickerZoomFinished(StickerBase s) { record("zoomed", s); }
            public void onStickerFlipped(StickerBase s) { record("flipped", s); }
        });
        TextSticker sticker = new TextSticker(activity);
        sticker.text = "Hi";
        sticker.resizeText();
        // Centred at half the size that fits: the 240 x 120 background becomes 200 x 100.
        view.addSticker(sticker);
        assertEquals(Arrays.asList(100f, 150f, 300f, 250f), corners(sticker, 0, 1, 6, 7));

        assertFalse(touch(view, MotionEvent.ACTION_DOWN, 20, 20));
        touch(view, MotionEvent.ACTION_DOWN, 200, 200);
        touch(view, MotionEvent.ACTION_MOVE, 250, 220);
        touch(view, MotionEvent.ACTION_UP, 250, 220);
        assertEquals(Arrays.asList(150f, 170f, 350f, 270f), corners(sticker, 0, 1, 6, 7));

        // The bottom-right icon, dragged twice as far from the centre, doubles the sticker.
        touch(view, MotionEvent.ACTION_DOWN, 350, 270);
        touch(view, MotionEvent.ACTION_MOVE, 450, 320);
        touch(view, MotionEvent.ACTION_UP, 450, 320);
        assertEquals(Arrays.asList(50f, 120f, 450f, 320f), corners(sticker, 0, 1, 6, 7));

        touch(view, MotionEvent.ACTION_DOWN, 50, 120);
        touch(view, MotionEvent.ACTION_UP, 50, 120);
        assertEquals(0, view.stickers.size());
        assertEquals(Arrays.asList("added", "down", "dragged", "zoomed", "deleted"), events);
    }

    private static List<Float> corners(StickerBase sticker, int... indexes) {
        float[] corners = sticker.getMappedCorners();
        List<Float> picked = new ArrayList<>();
        for (int index : indexes) {
            picked.add((float) Math.round(corners[index]));
        }
        return picked;
    }
}
