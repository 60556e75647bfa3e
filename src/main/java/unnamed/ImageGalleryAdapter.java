/*
 * RecyclerView adapter that shows one image per photo item with a download-state icon and can
 * download the chosen item as a PNG in the background. Binding loads either the item's own URL or,
 * when thumbnails are given, the thumbnail whose name ends in the same two characters.
 * DownloadTask reads currentIndex both while downloading and when finishing, so that index must
 * name the same item for the whole download. On success the item is replaced by a copy marked
 * downloaded and the list is redrawn.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

public class ImageGalleryAdapter extends RecyclerView.Adapter {
    public Context context;
    public ArrayList<PhotoItem> items = new ArrayList<>();
    public String folderName;
    public String categoryName;
    public ArrayList<ThumbnailItem> thumbnailItems = new ArrayList<>();
    /**
     * Item the DownloadTask saves and marks downloaded; nothing in this class assigns it, so it
     * stays 0 unless set from outside.
     */
    public int currentIndex;
    public File[] cacheDirs;

    public ImageGalleryAdapter(Context context, ArrayList<PhotoItem> items, String folderName, String categoryName, ArrayList<ThumbnailItem> thumbnailItems) {
        this.context = context;
        this.items = items;
        this.folderName = folderName;
        this.categoryName = categoryName;
        this.thumbnailItems = thumbnailItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) myHolder;
        // A fresh spinner per bind serves as Glide's placeholder until the image arrives.
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this.context);
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.start();
        // With no thumbnails the full image URL is loaded directly.
        if (this.thumbnailItems.size() == 0) {
            RequestBuilder<Drawable> request = Glide.with(this.context).load(this.items.get(position).url);
            request.placeholder(progressDrawable);
            request.into(imageViewHolder.photoView);
        } else {
            for (int i = 0; i < this.thumbnailItems.size(); i++) {
                int nameLength = this.items.get(position).name.length();
                // Keeps the last two characters, or the whole name if shorter; "frame_07" gives
                // "07", which matches a thumbnail named "thumb_07".
                String nameEnding = this.items.get(position).name.substring(Math.max(nameLength - 2, 0));
                int thumbnailNameLength = this.thumbnailItems.get(i).getName().length();
                String thumbnailNameEnding = this.thumbnailItems.get(i).getName().substring(Math.max(thumbnailNameLength - 2, 0));
                // Each match starts a load into the same view and Glide cancels the earlier
                // request on that target, so the last matching thumbnail is the one shown.
                if (nameEnding.equals(thumbnailNameEnding)) {
                    Log.d("VVVVV", "" + nameEnding);
                    Log.d("BBBBB", "" + thumbnailNameEnding);
                    Log.d("PPPPP", "" + this.thumbnailItems.get(i).getUrl());
                    RequestBuilder<Drawable> request2 = Glide.with(this.context).load(this.thumbnailItems.get(i).getUrl());
                    request2.placeholder(progressDrawable);
                    request2.into(imageViewHolder.photoView);
                }
            }
        }
        // The icon follows the flag that onPostExecute sets when it replaces the item.
        if (!this.items.get(position).isDownloaded()) {
            imageViewHolder.downloadIcon.setImageResource(R.drawable.icon);
        } else {
            imageViewHolder.downloadIcon.setImageResource(R.drawable.d_ok);
        }
        imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

    /**
     * Every position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int index) {
        return index;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;
        public ImageView downloadIcon;

        public ImageViewHolder(View itemView) {
            super(itemView);
            this.photoView = itemView.findViewById(R.id.img);
            this.downloadIcon = itemView.findViewById(R.id.download);
        }
    }

    public class DownloadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(ImageGalleryAdapter.this.context);
            this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... sUrl) {
            try {
                // Saves under the app's hidden folder in external storage, in a subfolder named
                // after folderName.
                String folderPath = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + "com.storyart.allphotoframe.photoarteditor" + "/" + ".PhotoArt" + "/" + ImageGalleryAdapter.this.folderName;
                URL url = new URL(sUrl[0]);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                // The length comes from this first connection; the data itself is read through a
                // second one that openStream opens.
                int contentLength = openConnection.getContentLength();
                // The file is named after the current item plus ".png", so downloading the same
                // item again overwrites it.
                File outputFile = new File(folderPath + "/" + ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).name + ".png");
                try (InputStream inputStream = new BufferedInputStream(url.openStream(), 8192);
                     FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        total += read;
                        // Without a known length (-1) there is no percentage to show.
                        if (contentLength > 0) {
                            // Long arithmetic keeps 100 * total from overflowing; 1024 bytes of a
                            // 2048-byte file gives 50.
                            publishProgress(new String[]{"" + (int) ((100 * total) / contentLength)});
                        }
                        fileOutputStream.write(buffer, 0, read);
                    }
                    fileOutputStream.flush();
                } catch (Exception e) {
                    // A partial file would count as downloaded on the next visit.
                    outputFile.delete();
                    throw e;
                }
                return null;
            } catch (Exception e) {
                Log.e("Error: ", e.getMessage());
                // Non-null tells onPostExecute that the download failed.
                return e.toString();
            }
        }

        @Override
        public void onProgressUpdate(String... progress) {
            // ProgressDialog's default maximum is 100, so the percentage maps straight onto the
            // bar.
            this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String error) {
            this.progressDialog.dismiss();
            if (error != null) {
                Toast.makeText(ImageGalleryAdapter.this.context, "Sorry, Not able to download!", Toast.LENGTH_SHORT).show();
                return;
            }
            // A new item is stored instead of changing the old one; only url and name are carried
            // over, with downloaded set.
            PhotoItem photoItem = new PhotoItem();
            photoItem.downloaded = true;
            photoItem.url = ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).url;
            photoItem.name = ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).name;
            ImageGalleryAdapter.this.items.set(ImageGalleryAdapter.this.currentIndex, photoItem);
            // Rebinds every row, so the finished item now shows the d_ok icon.
            ImageGalleryAdapter.this.notifyDataSetChanged();
        }
    }
}
