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
    public ArrayList<ThumbnailItem> downloadedItems = new ArrayList<>();
    public int currentIndex;
    public File[] cacheDirs;

    public ImageGalleryAdapter(Context context2, ArrayList<PhotoItem> items2, String folderName2, String categoryName2, ArrayList<ThumbnailItem> downloadedItems2) {
        this.context = context2;
        this.items = items2;
        this.folderName = folderName2;
        this.categoryName = categoryName2;
        this.downloadedItems = downloadedItems2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycle_image_item, parent, false);
        new ImageViewHolder(view);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) myHolder;
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(this.context);
        progressDrawable.setStrokeWidth(5.0f);
        progressDrawable.setCenterRadius(30.0f);
        progressDrawable.start();
        if (this.downloadedItems.size() == 0) {
            RequestBuilder<Drawable> request = Glide.with(this.context).load(this.items.get(position).url);
            request.placeholder(progressDrawable);
            request.into(imageViewHolder.photoView);
        } else {
            for (int i = 0; i < this.downloadedItems.size(); i++) {
                int length = this.items.get(position).name.length();
                String substring = this.items.get(position).name.substring(Math.max(length - 2, 0));
                int length2 = this.downloadedItems.get(i).getName().length();
                String substring2 = this.downloadedItems.get(i).getName().substring(Math.max(length2 - 2, 0));
                if (substring.equals(substring2)) {
                    Log.d("VVVVV", "" + substring);
                    Log.d("BBBBB", "" + substring2);
                    Log.d("PPPPP", "" + this.downloadedItems.get(i).getUrl());
                    RequestBuilder<Drawable> request2 = Glide.with(this.context).load(this.downloadedItems.get(i).getUrl());
                    request2.placeholder(progressDrawable);
                    request2.into(imageViewHolder.photoView);
                }
            }
        }
        if (!this.items.get(position).isDownloaded()) {
            imageViewHolder.downloadIcon.setImageResource(R.drawable.icon);
        } else {
            imageViewHolder.downloadIcon.setImageResource(R.drawable.d_ok);
        }
        imageViewHolder.itemView.setOnClickListener(new ItemClickListener(this, position));
    }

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
            this.photoView = (ImageView) itemView.findViewById(R.id.img);
            this.downloadIcon = (ImageView) itemView.findViewById(R.id.download);
        }
    }

    public class DownloadTask extends AsyncTask<String, String, String> {
        public ProgressDialog progressDialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            this.progressDialog = new ProgressDialog(ImageGalleryAdapter.this.context);
            this.progressDialog.setProgressStyle(1);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override
        public String doInBackground(String... sUrl) {
            try {
                String str = Environment.getExternalStorageDirectory().toString() + "/Android/data/" + "com.storyart.allphotoframe.photoarteditor" + "/" + ".PhotoArt" + "/" + ImageGalleryAdapter.this.folderName;
                URL url = new URL(sUrl[0]);
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                int contentLength = openConnection.getContentLength();
                File outputFile = new File(str + "/" + ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).name + ".png");
                try (InputStream openStream = new BufferedInputStream(url.openStream(), 8192);
                     FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    byte[] buffer = new byte[1024];
                    long total = 0;
                    while (true) {
                        int read = openStream.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        total += (long) read;
                        // Without a known length (-1) there is no percentage to show.
                        if (contentLength > 0) {
                            publishProgress(new String[]{"" + (int) ((100 * total) / ((long) contentLength))});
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
            this.progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        public void onPostExecute(String str) {
            this.progressDialog.dismiss();
            if (str != null) {
                Toast.makeText(ImageGalleryAdapter.this.context, "Sorry, Not able to download!", Toast.LENGTH_SHORT).show();
                return;
            }
            PhotoItem photoItem = new PhotoItem();
            photoItem.downloaded = true;
            photoItem.url = ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).url;
            photoItem.name = ImageGalleryAdapter.this.items.get(ImageGalleryAdapter.this.currentIndex).name;
            ImageGalleryAdapter.this.items.set(ImageGalleryAdapter.this.currentIndex, photoItem);
            ImageGalleryAdapter.this.notifyDataSetChanged();
        }
    }
}
