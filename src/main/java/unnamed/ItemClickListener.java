package unnamed;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import java.io.File;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.GalleryActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;

/**
 * Click handler for one frame cell. It starts a download when the frame is missing; otherwise the
 * frame's file becomes BannerAdLoader.selectedFramePath and goes to the photo editor that asked for
 * it (frameMode "frame") or to the gallery, which opens the photo editor with it.
 */
public class ItemClickListener implements View.OnClickListener {

    public final ImageGalleryAdapter adapter;
    public final int position;

    public ItemClickListener(ImageGalleryAdapter imageGalleryAdapter, int position) {
        adapter = imageGalleryAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The download task writes and marks the item at currentIndex.
        this.adapter.currentIndex = position;
        PhotoItem item = this.adapter.items.get(position);
        if (item.isDownloaded()) {
            File file = new File(Environment.getExternalStorageDirectory(), "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/" + this.adapter.folderName + "/" + item.name + ".png");
            BannerAdLoader.selectedFramePath = file.getAbsolutePath();
            if (ImageHolder.frameMode.equals("frame")) {
                ImageHolder.frameMode = "";
                ((PhotoEditorActivity) this.adapter.context).changeFrame(BannerAdLoader.selectedFramePath);
                ((PhotoEditorActivity) this.adapter.context).onBackPressed();
            } else {
                Intent intent = new Intent(this.adapter.context, GalleryActivity.class);
                intent.putExtra("Cat", "frame");
                this.adapter.context.startActivity(intent);
            }
        } else {
            this.adapter.new DownloadTask().execute(new String[]{item.url});
        }
    }
}
