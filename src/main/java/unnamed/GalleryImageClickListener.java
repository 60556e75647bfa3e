package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;

/**
 * Taps in the photo editor's gallery panel: cell 0 is the camera; any other cell puts that photo
 * into the selected slot and its thumbnail, then closes the panel.
 */
public class GalleryImageClickListener implements RecyclerItemClickHelper.OnItemClickListener {
    public final PhotoEditorActivity editor;
    public final ImageView thumbnail;

    public GalleryImageClickListener(PhotoEditorActivity editor, ImageView thumbnail) {
        this.editor = editor;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        if (position == 0) {
            this.editor.checkCameraPermission();
            return;
        }
        Bitmap bitmap = this.editor.decodeRotatedBitmap(this.editor.imagePaths.get(position));
        this.thumbnail.setImageBitmap(bitmap);
        this.editor.setSelectedBitmap(bitmap);
        this.editor.galleryLayout.setVisibility(View.GONE);
    }
}
