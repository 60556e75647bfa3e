/*
 * Handles a tap on one sticker cell of a StickerAdapter. The tap position is stored on the
 * adapter. A downloaded sticker is found by scanning the adapter's folder under external storage
 * for a file whose name, without its extension, equals the item name.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;

import java.io.File;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.GalleryActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;

/**
 * Click handler for one sticker cell. It starts a download when the sticker is missing; otherwise
 * it delivers the matching file according to the current sticker mode.
 */
public class StickerClickListener implements View.OnClickListener {

    public final StickerAdapter adapter;
    public final int position;

    public StickerClickListener(final StickerAdapter stickerAdapter, final int position) {
        adapter = stickerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(final View view) {
        final StickerAdapter adapter = this.adapter;
        // currentIndex is set before either branch, so it reflects this tap on both the file path
        // and the download path.
        adapter.currentIndex = position;
        if (adapter.items.get(position).downloaded) {
            final File file = new File(Environment.getExternalStorageDirectory(), FragmentTagHelper.builderOf("/", "Android/data/com.storyart.allphotoframe.photoarteditor/.PhotoArt/").append(this.adapter.folderName).toString());
            file.canRead();
            // If the folder is missing or the path is not a directory, the tap does nothing;
            // otherwise the listing is kept on the adapter in files.
            if (file.isDirectory()) {
                this.adapter.files = file.listFiles();
                for (
                        int n = 0;
                        n < this.adapter.files.length;
                        ++n
                ) {
                    // The base name is cut at the last dot, so heart.png gives heart and a.b.png
                    // gives a.b; a file name with no dot makes substring throw.
                    final String baseName = this.adapter.files[n].getName().substring(0, this.adapter.files[n].getName().lastIndexOf("."));
                    if (this.adapter.items.get(position).name.equals(baseName)) {
                        // In sticker or sticker_sticker mode the file is decoded and added to the
                        // hosting editor, which the adapter's context must be, and back is then
                        // pressed on that editor.
                        if (ImageHolder.stickerMode.equals("sticker")) {
                            final Bitmap bitmap = BitmapFactory.decodeFile(this.adapter.files[n].getAbsolutePath());
                            final Context context = this.adapter.context;
                            ((PhotoEditorActivity) context).addImageSticker(new BitmapDrawable(context.getResources(), bitmap));
                            ((PhotoEditorActivity) this.adapter.context).onBackPressed();
                        } else if (ImageHolder.stickerMode.equals("sticker_sticker")) {
                            final Bitmap bitmap = BitmapFactory.decodeFile(this.adapter.files[n].getAbsolutePath());
                            final Context context = this.adapter.context;
                            ((StickerEditorActivity) context).addDrawableSticker(new BitmapDrawable(context.getResources(), bitmap));
                            ((StickerEditorActivity) this.adapter.context).onBackPressed();
                        } else {
                            // Any other mode stores the file path in the static
                            // BannerAdLoader.stickerPath before GalleryActivity starts with extra
                            // Cat set to Sticker.
                            final Intent intent = new Intent(this.adapter.context, GalleryActivity.class);
                            BannerAdLoader.stickerPath = this.adapter.files[n].getAbsolutePath();
                            intent.putExtra("Cat", "Sticker");
                            this.adapter.context.startActivity(intent);
                        }
                    }
                }
            }
        } else {
            // An item not yet downloaded starts the adapter's DownloadTask with the item's url.
            this.adapter.new DownloadTask().execute(new String[]{this.adapter.items.get(position).url});
        }
    }
}
