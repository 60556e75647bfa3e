// Stands in for com.xiaopo.flying.sticker.ZoomIconEvent of the sticker-view library, which is not
// served: dragging the icon scales and turns the selected sticker about its centre.
package unnamed;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class ZoomIconEvent implements IconEvent {
    @Override
    public void onActionDown(StickerView stickerView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent event) {
        stickerView.zoomAndRotateCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent event) {
        if (stickerView.listener != null && stickerView.handlingSticker != null) {
            stickerView.listener.onStickerZoomFinished(stickerView.handlingSticker);
        }
    }
}
