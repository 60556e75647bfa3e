/*
 * Builds a gallery grid from one Flickr photoset. loadPhotoSet first reads the base names of files
 * already saved in the photoset's local folder, then queues a Volley JSON request through
 * AppController. The response listener sorts each photo into thumbnail items or gallery items,
 * marks gallery items whose title matches a saved file as downloaded, and sets a fresh adapter
 * from newAdapter on the RecyclerView. Request errors are only logged.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talrivo.storyart.allphotoframe.photoarteditor.Utils.AppController;

public class FlickrPhotoLoader {
    public Context context;
    /**
     * Holds the folder listing from the most recent loadPhotoSet call and is overwritten on each
     * call.
     */
    public File[] cachedFiles;

    public FlickrPhotoLoader(Context context) {
        this.context = context;
    }

    /**
     * Loads one Flickr photoset into the RecyclerView. photosetId is also the name of the local
     * cache folder.
     */
    public void loadPhotoSet(final RecyclerView recyclerView, final String photosetId, String apiKey, final String category) {
        final ArrayList<PhotoItem> photos = new ArrayList<>();
        final ArrayList<String> downloadedList = new ArrayList<>();
        final ArrayList<ThumbnailItem> thumbnailItems = new ArrayList<>();
        photos.clear();
        downloadedList.clear();
        thumbnailItems.clear();
        // Requests only the first page of at most 500 photos. The extras ask for the url_o and
        // url_m fields. The REST base is the "flickr.rest.url" setting.
        String url = System.getProperty("flickr.rest.url", "https://api.flickr.com/services/rest/") + "?method=flickr.photosets.getPhotos&api_key=" + apiKey + "&nojsoncallback=1&extras=url_o%2C+url_m&per_page=500&page=1&format=json" + "&photoset_id=" + photosetId;
        // The cache folder is a fixed app path under external storage plus photosetId, so each
        // photoset keeps its own folder. It is created if missing; if mkdirs fails, isDirectory is
        // false and no cached names are read.
        File externalFilesDir = new File(Environment.getExternalStorageDirectory(), "Android/data/com.storyart.allphotoframe.photoarteditor" + "/.PhotoArt/" + photosetId);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdirs();
        }
        if (downloadedList.size() == 0 && externalFilesDir.isDirectory()) {
            this.cachedFiles = externalFilesDir.listFiles();
            for (int i = 0; i < this.cachedFiles.length; i++) {
                // Each saved file name must contain a dot, and the part up to the last dot becomes
                // the key compared with photo titles, so "sunset.jpg" yields "sunset". A name
                // without a dot makes substring throw StringIndexOutOfBoundsException.
                downloadedList.add(this.cachedFiles[i].getName().substring(0, this.cachedFiles[i].getName().lastIndexOf(".")));
            }
        }
        JsonObjectRequest jsonReq = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener() {

                    @Override
                    public void onResponse(Object response) {
                        // The listener is raw, so the response is cast back to the JSONObject that
                        // JsonObjectRequest delivers.
                        JSONObject jsonObject = (JSONObject) response;
                        try {
                            // A missing photoset or photo array throws JSONException before any
                            // adapter is set, so the grid keeps whatever adapter it had.
                            JSONObject photoset = jsonObject.getJSONObject("photoset");
                            JSONArray jsonArray = photoset.getJSONArray("photo");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject joPhoto = jsonArray.getJSONObject(i);
                                // A photo without url_o is skipped. One missing id or title throws
                                // JSONException, which ends the loop. Photos parsed before it stay
                                // in the adapter already set.
                                if (!joPhoto.has("url_o")) {
                                    continue;
                                }
                                String originalUrl = joPhoto.getString("url_o");
                                joPhoto.getString("id");
                                String title = joPhoto.getString("title");
                                // A title containing "thumb_" anywhere becomes a thumbnail item
                                // with the url_o address and is not checked against the saved
                                // files.
                                if (title.contains("thumb_")) {
                                    thumbnailItems.add(new ThumbnailItem(originalUrl, title));
                                } else {
                                    PhotoItem item = new PhotoItem();
                                    item.name = title;
                                    item.url = originalUrl;
                                    // A title matches only if a saved file's base name equals it
                                    // exactly; for example, title "sunset" with "sunset.jpg" saved
                                    // gives downloaded true.
                                    if (downloadedList.contains(title)) {
                                        item.downloaded = true;
                                    } else {
                                        item.downloaded = false;
                                    }
                                    photos.add(item);
                                }
                                // A new adapter is built and set after every parsed photo, each
                                // over the same growing lists, so the last one set holds every
                                // photo parsed.
                                ImageGalleryAdapter imageGalleryAdapter = newAdapter(photos, photosetId, category, thumbnailItems);
                                recyclerView.setAdapter(imageGalleryAdapter);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged through VolleyLog; the RecyclerView is left unchanged
                // and nothing retries.
                VolleyLog.d("Volley", "Error: " + error.getMessage());
            }
        });

        // Adding request to request queue
        AppController.getInstance().addToRequestQueue(jsonReq);
    }

    /** The grid's adapter; StickerGridLoader gives the sticker grid its own. */
    public ImageGalleryAdapter newAdapter(ArrayList<PhotoItem> photos, String folderName, String category, ArrayList<ThumbnailItem> thumbnailItems) {
        return new ImageGalleryAdapter(context, photos, folderName, category, thumbnailItems);
    }
}
