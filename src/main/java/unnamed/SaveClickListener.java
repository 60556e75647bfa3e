/*
 * Takes the eraser view's eraseMask bitmap, casts the host activity to the editor named by
 * ImageHolder.eraseSource and hands the bitmap over, then presses back to close the eraser.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.BlendActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;

/**
 * Eraser's save: hands the erased image to the screen ImageHolder.eraseSource names, then leaves
 * the eraser.
 */
public class SaveClickListener implements View.OnClickListener {

    public final EraseFragment fragment;

    public SaveClickListener(EraseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Bitmap result = fragment.eraseView.eraseMask;
        FragmentActivity host = fragment.getActivity();
        // Each cast must match the actual host. With any other eraseSource value the bitmap is
        // passed to no one, yet the eraser still closes.
        if (ImageHolder.eraseSource.equals("photoeditor")) {
            ((PhotoEditorActivity) host).setSelectedBitmap(result);
        } else if (ImageHolder.eraseSource.equals("sticker_editor")) {
            ((StickerEditorActivity) host).setPickBitmap(result);
        } else if (ImageHolder.eraseSource.equals("Blend")) {
            ((BlendActivity) host).setBlendBitmap(result);
        }
        host.onBackPressed();
    }
}
