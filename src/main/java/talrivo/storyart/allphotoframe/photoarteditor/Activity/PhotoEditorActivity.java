/*
 * Runs the photo-frame editor. It decodes the picked photo upright from its EXIF tag, then draws a
 * frame image over slot ImageViews whose positions and sizes come from a JSON asset, scaled to the
 * frame view's laid-out size. Each slot's image is kept in bitmaps, and frameImages and thumbViews
 * use the same index; selectedIndex picks the slot that tools, gallery picks and camera shots act
 * on. The tool strip and the tabs both map a position to a tool: rotate runs in place, and the
 * other tools open a fragment or activity, most of which get their input through static
 * ImageHolder fields. Text and image stickers sit on two StickerViews, and save renders the whole
 * frame layout to a JPEG on a background task.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.xiaopo.flying.sticker.StickerView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import talrivo.storyart.allphotoframe.photoarteditor.R;
import talrivo.storyart.allphotoframe.photoarteditor.Utils.AppController;

import unnamed.AdManager;
import unnamed.AdSizeHelper;
import unnamed.AdjustFragment;
import unnamed.BannerAdLoader;
import unnamed.BlurFragment;
import unnamed.ColorAdapter;
import unnamed.CropFragment;
import unnamed.DefaultAdManager;
import unnamed.DeleteIconEvent;
import unnamed.DialogHost;
import unnamed.DrawableSticker;
import unnamed.EraseFragment;
import unnamed.FolderAdapter;
import unnamed.FontAdapter;
import unnamed.FrameFragment;
import unnamed.GalleryImageClickListener;
import unnamed.HandCropFragment;
import unnamed.ImageGridAdapter;
import unnamed.ImageHolder;
import unnamed.NamedStringList;
import unnamed.PatternAdapter;
import unnamed.RecyclerItemClickHelper;
import unnamed.StickerBase;
import unnamed.StickerFragment;
import unnamed.TextEditFragment;
import unnamed.TextSticker;
import unnamed.ToolIconAdapter;
import unnamed.ZoomIconEvent;

/**
 * The activity is the touch listener for every slot ImageView, so one set of drag and zoom fields
 * serves all slots; each gesture reloads them from the touched slot's own matrix at ACTION_DOWN.
 */
public class PhotoEditorActivity extends FragmentActivity implements View.OnTouchListener {
    public ImageView backButton;
    public ImageView saveButton;
    public LinearLayout folderButton;
    public ImageView previewImage;
    public LinearLayout galleryLayout;
    public RecyclerView toolRecycler;
    public BannerAdLoader bannerAdLoader;
    public RecyclerView galleryRecycler;
    public RecyclerView folderRecycler;
    public FrameLayout adContainer;
    /**
     * Scratch flag for loadFolders; as a field it keeps its value from one cursor row to the next
     * and between calls.
     */
    public boolean folderExists;
    public LinearLayout bannerLayout;
    public FolderAdapter folderAdapter;
    /**
     * Written by SaveImageTask on its worker thread and read back in onPostExecute to pass the
     * saved path to the viewer.
     */
    public File savedFile;
    public RelativeLayout folderLayout;
    public TextView folderTitle;
    /**
     * Output file handed to the camera app by openCamera; the request code 1 branch of
     * onActivityResult decodes it, so it must be set before that result arrives.
     */
    public File cameraFile;
    public TabLayout tabLayout;
    public ImageView closeButton;
    public ImageView frameCloseButton;
    /**
     * Path from the "pick_image" intent extra; onCreate decodes it once into selectedBitmap.
     */
    public String pickedImagePath;
    /**
     * Latest image placed into a slot. loadFrame and changeFrame show it in slot 0, and
     * setSelectedBitmap and setImageFromUri replace it.
     */
    public Bitmap selectedBitmap;
    /**
     * Text stickers are added to textStickerView and image stickers to imageStickerView. Only the
     * text view reacts to a touch-down, by opening the text option panel.
     */
    public StickerView textStickerView;
    public StickerView imageStickerView;
    public TextSticker textSticker;
    public TextSticker imageSticker;
    public ImageView closeGalleryButton;
    /**
     * Index into folders of the last folder tapped in the folder list.
     */
    public int selectedFolder;
    public LinearLayout textStickerLayout;
    public RecyclerView thumbRecycler;
    public RecyclerView backgroundRecycler;
    public LinearLayout secondLayout;
    public LinearLayout firstLayout;
    public RelativeLayout framePanel;
    /**
     * frameHolders, frameFlags and frameImages are reallocated together in the frame layout
     * callback, one entry per slot in the frame's dimension array.
     */
    public FrameLayout[] frameHolders;
    public boolean[] frameFlags;
    public FrameLayout framesContainer;
    public ImageView frameButton;
    public RelativeLayout frameRootLayout;
    /**
     * Slot views indexed like bitmaps and thumbViews. The field stays null until the first layout
     * callback runs, so any code that reads frameImages[selectedIndex] depends on that callback
     * having run.
     */
    public ImageView[] frameImages;
    public ImageView frameImage;
    /**
     * Eight fixed thumbnails. showThumbnails walks only thumbViews, so a frame with more than
     * eight slots leaves the extra slots with no thumbnail and no tap handler.
     */
    public ImageView thumb1;
    public ImageView thumb2;
    public ImageView thumb3;
    public ImageView thumb4;
    public ImageView thumb5;
    public ImageView thumb6;
    public ImageView thumb7;
    public ImageView thumb8;
    // Touch state for dragging and pinch-zooming a frame image
    public boolean moved = true;
    public Matrix imageMatrix = new Matrix();
    /**
     * Matrix at the start of the current drag or pinch. Each move rebuilds imageMatrix from it, so
     * translation and scale are measured from the gesture start and do not pile up from one event
     * to the next.
     */
    public Matrix savedMatrix = new Matrix();
    public PointF startPoint = new PointF();
    public PointF midPoint = new PointF();
    /**
     * Finger spacing when the second pointer landed. The zoom scale is the current spacing over
     * this value: 200 px now over 100 px at the start gives 2x about midPoint.
     */
    public float oldDistance = 1.0f;
    /**
     * Three gesture states kept as ints. mode returns to modeNone only when a second pointer
     * lifts.
     */
    public int modeNone = 0;
    public int modeDrag = 1;
    public int modeZoom = 2;
    public int mode = modeNone;
    /**
     * Position i in the tool list and tab i both stand for toolNames[i]. The three switch blocks
     * below use the same order, so reordering this array means changing all three switches as well
     * as toolIcons.
     */
    public String[] toolNames = {"Rotate", "Crop", "Filter", "Adjust", "Blur", "Frames", "Blend", "Sticker", "TextBox",
            "H-Crop", "Eraser"};
    /**
     * Must match toolNames in length and order, because the tab setup indexes both arrays with the
     * same i.
     */
    public int[] toolIcons = {R.drawable.icon_rotate, R.drawable.icon_crop, R.drawable.filter, R.drawable.icon_adjust,
            R.drawable.icon_blur, R.drawable.icon_frames, R.drawable.icon_blend, R.drawable.icon_sticker,
            R.drawable.icon_text, R.drawable.icon_handcrop, R.drawable.icon_eraser};
    /**
     * True while folderLayout is hidden. The folder button and a folder tap both flip it.
     */
    public boolean folderPanelClosed = true;
    /**
     * One entry per media bucket name, built by loadFolders in the order buckets first appear in
     * the query.
     */
    public ArrayList<NamedStringList> folders = new ArrayList<>();
    /**
     * Data for the gallery grid. Index 0 is a fixed drawable entry for the camera cell and photo
     * paths follow from index 1, so grid position p shows folder image p-1.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Starting colour passed to the colour picker dialog that ColorItemClickListener opens.
     */
    public int pickerColor = -1;
    /**
     * Tools, gallery picks, camera results and setSelectedBitmap all write to this slot. It
     * changes when a thumbnail is tapped and goes back to 0 when the frame changes.
     */
    public int selectedIndex = 0;
    /**
     * Filled once in initViews with the eight thumbnails in layout order, which sets the
     * thumbnail-to-slot mapping.
     */
    public ArrayList<ImageView> thumbViews = new ArrayList<>();
    /**
     * Image of each slot, indexed like frameImages. Every tool reads bitmaps.get(selectedIndex),
     * which throws if the index is past the end of the list.
     */
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();

    /**
     * Renders frameRootLayout, including the frame, slot images and stickers inside it, to a
     * bitmap on the UI thread. It writes a timestamped JPEG to the Photo Story Maker folder in
     * external storage, then opens the full-screen viewer with that path and finishes this screen.
     * A failed write shows a toast, unlocks the stickers and keeps the screen open.
     */
    public class SaveImageTask extends AsyncTask<String, Void, String> {
        /**
         * Captured on the UI thread in onPreExecute, because the view must be drawn there;
         * doInBackground only compresses and writes it.
         */
        private Bitmap snapshot;

        private SaveImageTask() {
        }

        @Override
        public void onPreExecute() {
            // Turning the drawing cache on builds the view's bitmap. createBitmap copies it before
            // the cache is switched off and dropped, so snapshot does not depend on the cache.
            PhotoEditorActivity.this.frameRootLayout.setDrawingCacheEnabled(true);
            this.snapshot = Bitmap.createBitmap(PhotoEditorActivity.this.frameRootLayout.getDrawingCache());
            PhotoEditorActivity.this.frameRootLayout.setDrawingCacheEnabled(false);
        }

        @Override
        public String doInBackground(String... params) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            snapshot.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            File dir = new File(path + "/Photo Story Maker");
            // The result of mkdirs is ignored, so a folder that already exists causes no problem.
            dir.mkdirs();
            PhotoEditorActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(dir)));
            // The file name is the current time in milliseconds plus ".jpg", so two saves in the
            // same millisecond would share a name; the delete below then clears the older file.
            String timeStamp = System.currentTimeMillis() + ".jpg";
            PhotoEditorActivity.this.savedFile = new File(dir, timeStamp);
            if (PhotoEditorActivity.this.savedFile.exists()) {
                PhotoEditorActivity.this.savedFile.delete();
            }
            try {
                FileOutputStream outputStream = new FileOutputStream(PhotoEditorActivity.this.savedFile);
                // Quality 90 is the copy that reaches disk.
                snapshot.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A null return is the failure signal that onPostExecute checks.
                return null;
            }
            // Asks the media scanner to index the new file so that it appears in gallery apps.
            PhotoEditorActivity.this.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(PhotoEditorActivity.this.savedFile)));
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {
            if (result == null) {
                Toast.makeText(PhotoEditorActivity.this, "Sorry, Not able to save!", Toast.LENGTH_SHORT).show();
                PhotoEditorActivity.this.imageStickerView.setLocked(false);
                PhotoEditorActivity.this.textStickerView.setLocked(false);
                return;
            }
            // finish() removes this editor, so going back from the viewer does not return to it.
            Intent intent = new Intent(PhotoEditorActivity.this, FullScreenActivity.class);
            intent.putExtra("path", PhotoEditorActivity.this.savedFile.getAbsolutePath());
            intent.putExtra("title", "Save As");
            PhotoEditorActivity.this.startActivity(intent);
            PhotoEditorActivity.this.finish();
        }

        @Override
        public void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Slides the folder list in with the footer animation; hideFolderPanel is the hiding
     * counterpart.
     */
    public void animateFooter() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.footer);
        this.folderRecycler.startAnimation(animation);
    }

    /**
     * Returns the whole frame_dimensions.json asset as a UTF-8 string, or null if opening or
     * reading fails. It sizes the buffer from available() and fills it with one read(), and relies
     * on those two calls to cover the whole asset. Each layout callback calls it twice and parses
     * the result both times.
     */
    public String loadFrameDimensions() {
        String json = null;
        try {
            InputStream is = getAssets().open("frame_dimensions.json");
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return json;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sticker-editor tool left without a result keeps "sticker_crop"; this editor's tools answer here.
        ImageHolder.editMode = "";
        // initViews must run before anything below, because every layout manager and listener here
        // uses the views it looks up.
        setContentView(R.layout.photo_editor_activity);
        initViews();
        // Three horizontal strips, a four-column photo grid and a vertical folder list with
        // dividers between rows.
        LinearLayoutManager thumbLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager toolLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        this.thumbRecycler.setLayoutManager(thumbLayoutManager);
        this.backgroundRecycler.setLayoutManager(backgroundLayoutManager);
        this.toolRecycler.setLayoutManager(toolLayoutManager);
        LinearLayoutManager folderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        this.galleryRecycler.setLayoutManager(gridLayoutManager);
        this.folderRecycler.setLayoutManager(folderLayoutManager);
        RecyclerView recyclerView = this.folderRecycler;
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        this.bannerAdLoader = new BannerAdLoader(this);
        this.adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        this.bannerLayout = (LinearLayout) findViewById(R.id.facebook_banner);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // The banner width in dp is the screen width in pixels divided by density: 1080 px at
        // density 3.0 gives 360.
        this.bannerAdLoader.loadBanner(this.bannerLayout, this.adContainer,
                AdSizeHelper.getAdSize(this, (int) (metrics.widthPixels / metrics.density)));
        // A folder tap rebuilds imagePaths from scratch and toggles the folder panel the same way
        // the folder button does. It then gives the grid a new adapter, so the grid shows the
        // camera cell followed by that folder's photos.
        RecyclerItemClickHelper.addTo(this.folderRecycler).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                PhotoEditorActivity.this.selectedFolder = position;
                PhotoEditorActivity.this.imagePaths.clear();
                PhotoEditorActivity.this.folderTitle.setText(PhotoEditorActivity.this.folders.get(PhotoEditorActivity.this.selectedFolder).name);
                if (PhotoEditorActivity.this.folderPanelClosed) {
                    PhotoEditorActivity.this.folderLayout.setVisibility(View.VISIBLE);
                    PhotoEditorActivity.this.animateFooter();
                    PhotoEditorActivity.this.folderPanelClosed = false;
                } else {
                    PhotoEditorActivity.this.hideFolderPanel();
                    PhotoEditorActivity.this.folderPanelClosed = true;
                }
                // First grid cell is the fixed camera placeholder
                PhotoEditorActivity.this.imagePaths.add(0, "drawable://2131165387");
                // Inserts each path after the camera cell, so a folder of 3 photos produces 4 grid
                // entries.
                for (int i = 0; i < PhotoEditorActivity.this.folders.get(position).values.size(); i++) {
                    PhotoEditorActivity.this.imagePaths.add(i + 1, PhotoEditorActivity.this.folders.get(position).values.get(i));
                }
                ImageGridAdapter adapter = new ImageGridAdapter(PhotoEditorActivity.this, PhotoEditorActivity.this.imagePaths);
                PhotoEditorActivity.this.galleryRecycler.setAdapter(adapter);
            }
        };
        // Hides the gallery without changing the slot; only a pick or a camera result writes a
        // slot.
        this.closeGalleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditorActivity.this.galleryLayout.setVisibility(View.GONE);
            }
        });
        this.folderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PhotoEditorActivity.this.folderPanelClosed) {
                    PhotoEditorActivity.this.folderLayout.setVisibility(View.VISIBLE);
                    PhotoEditorActivity.this.animateFooter();
                    PhotoEditorActivity.this.folderPanelClosed = false;
                } else {
                    PhotoEditorActivity.this.hideFolderPanel();
                    PhotoEditorActivity.this.folderPanelClosed = true;
                }
            }
        });
        // Fills folders, the folder list and the first folder's grid before the picked photo is
        // decoded.
        loadFolders();
        this.pickedImagePath = getIntent().getStringExtra("pick_image");
        // decodeRotatedBitmap returns the photo turned upright according to its EXIF orientation.
        this.selectedBitmap = decodeRotatedBitmap(this.pickedImagePath);
        // bitmaps starts with the picked photo at index 0. The loadFrame layout callback later
        // inserts placeholders before it and the photo again at the front.
        this.bitmaps.add(0, this.selectedBitmap);
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditorActivity.this.secondLayout.setVisibility(View.GONE);
                PhotoEditorActivity.this.firstLayout.setVisibility(View.VISIBLE);
            }
        });
        this.frameCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditorActivity.this.framePanel.setVisibility(View.GONE);
            }
        });
        // The frame path comes from the static BannerAdLoader.selectedFramePath. An empty string
        // leaves the screen with no frame image and no slots.
        loadFrame(BannerAdLoader.selectedFramePath);
        // Hides the frame panel, exactly as frameCloseButton does.
        this.frameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditorActivity.this.framePanel.setVisibility(View.GONE);
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both sticker views are locked before the snapshot is taken. On success the
                // screen finishes; only the failure branch of onPostExecute unlocks them.
                PhotoEditorActivity.this.imageStickerView.setLocked(true);
                PhotoEditorActivity.this.textStickerView.setLocked(true);
                new SaveImageTask().execute();
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through this class's onBackPressed, so the fragment, gallery and
                // exit-dialog order applies to the back button too.
                PhotoEditorActivity.this.onBackPressed();
            }
        });
        // Tab i is labelled toolNames[i]; the custom-view loop below relabels the tabs and adds
        // icons.
        for (int i = 0; i < this.toolNames.length; i++) {
            TabLayout tabLayout = this.tabLayout;
            tabLayout.addTab(tabLayout.newTab().setText("" + this.toolNames[i]));
        }
        ToolIconAdapter adapter = new ToolIconAdapter(this, this.toolIcons, this.toolNames);
        this.toolRecycler.setAdapter(adapter);
        // Tool strip taps. The tabs' selected and reselected handlers run the same case for each
        // position.
        RecyclerItemClickHelper.addTo(this.toolRecycler).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                switch (position) {
                    case 0: {
                        // Rotates the selected slot's image a quarter turn. The scaled copy has
                        // the same size as the source, and the rotated result swaps width and
                        // height, so a 400x300 image comes out 300x400.
                        if (bitmaps.get(selectedIndex) != null) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(90.0f);
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmaps.get(selectedIndex),
                                    bitmaps.get(selectedIndex).getWidth(), bitmaps.get(selectedIndex).getHeight(), true);
                            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                                    scaledBitmap.getHeight(), matrix, true);
                            setSelectedBitmap(rotatedBitmap);
                        }
                        break;
                    }
                    case 1: {
                        if (bitmaps.get(selectedIndex) != null) {
                            // Crop and hand-crop take their input as a MediaStore URI, so each
                            // time either tool opens, the slot image is inserted into the shared
                            // media library.
                            ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                            CropFragment cropFragment = new CropFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            // Each tool fragment is added over comman_layout and pushed on the
                            // back stack, which lets onBackPressed close it before anything else.
                            transaction.add(R.id.comman_layout, cropFragment, "crop");
                            transaction.addToBackStack(CropFragment.class.getName());
                            transaction.commit();
                        }
                        break;
                    }
                    // Only the filter case sits in a try; an exception here, such as selectedIndex
                    // past the end of bitmaps, ends in the "Please Select Image" toast instead.
                    case 2:
                        try {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                DialogHost filterFragment = new DialogHost();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, filterFragment, "filter");
                                transaction.addToBackStack(DialogHost.class.getName());
                                transaction.commit();
                            }
                            break;
                        } catch (Exception e) {
                            Toast.makeText(PhotoEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                            break;
                        }
                    case 3: {
                        if (bitmaps.get(selectedIndex) != null) {
                            ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                            AdjustFragment adjustFragment = new AdjustFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, adjustFragment, "adjust");
                            transaction.addToBackStack(DialogHost.class.getName());
                            transaction.commit();
                        }
                        break;
                    }
                    case 4: {
                        if (bitmaps.get(selectedIndex) != null) {
                            ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                            BlurFragment blurFragment = new BlurFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, blurFragment, "text");
                            transaction.addToBackStack(BlurFragment.class.getName());
                            transaction.commit();
                        }
                        break;
                    }
                    case 5: {
                        // Sets the shared frameMode flag before the frame picker opens. No slot
                        // image is needed, so there is no null check.
                        ImageHolder.frameMode = "frame";
                        FrameFragment frameFragment = new FrameFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.comman_layout, frameFragment, "frame");
                        transaction.addToBackStack(FrameFragment.class.getName());
                        transaction.commit();
                        break;
                    }
                    case 6: {
                        if (bitmaps.get(selectedIndex) != null) {
                            ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                            Intent intent = new Intent(PhotoEditorActivity.this, BlendActivity.class);
                            // The blend result comes back to onActivityResult under request code
                            // 100. That code puts ImageHolder.resultImage into the selected slot.
                            PhotoEditorActivity.this.startActivityForResult(intent, 100);
                        }
                        break;
                    }
                    case 7: {
                        // Sets the shared stickerMode flag; addImageSticker resets it to an empty
                        // string once a sticker has been placed.
                        ImageHolder.stickerMode = "sticker";
                        StickerFragment stickerFragment = new StickerFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.comman_layout, stickerFragment, "sticker");
                        transaction.addToBackStack(StickerFragment.class.getName());
                        transaction.commit();
                        break;
                    }
                    case 8: {
                        // Text editing needs no slot image, so it opens without a check.
                        TextEditFragment editFragment = new TextEditFragment();
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        transaction.add(R.id.comman_layout, editFragment, "text");
                        transaction.addToBackStack(TextEditFragment.class.getName());
                        transaction.commit();
                        break;
                    }
                    case 9: {
                        if (bitmaps.get(selectedIndex) != null) {
                            ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                            HandCropFragment handCropFragment = new HandCropFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                            transaction.addToBackStack(HandCropFragment.class.getName());
                            transaction.commit();
                        }
                        break;
                    }
                    case 10: {
                        if (bitmaps.get(selectedIndex) != null) {
                            // eraseSource records which screen opened the eraser, alongside the
                            // bitmap it receives.
                            ImageHolder.eraseSource = "photoeditor";
                            ImageHolder.eraseBitmap = bitmaps.get(selectedIndex);
                            EraseFragment eraseFragment = new EraseFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, eraseFragment, "errage");
                            transaction.addToBackStack(EraseFragment.class.getName());
                            transaction.commit();
                        }
                        break;
                    }
                    default:
                        break;
                }
            }
        };
        // Custom icon tabs and the tab listener are set up only when the tab count equals the
        // literal 11. A tool list of any other length keeps plain text tabs and gets no tab
        // listener.
        if (this.tabLayout.getTabCount() == 11) {
            int i2 = 0;
            while (i2 < this.toolNames.length) {
                // Each tab gets the tab_custom_view layout, filled with the matching name and
                // icon.
                this.tabLayout.getTabAt(i2).setCustomView(R.layout.tab_custom_view);
                TextView textView = (TextView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.icon_name);
                ImageView imageView = (ImageView) this.tabLayout.getTabAt(i2).getCustomView().findViewById(R.id.icon_image);
                textView.setText("" + this.toolNames[i2]);
                imageView.setImageResource(this.toolIcons[i2]);
                i2++;
            }
            this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Positions here follow toolNames, as the tab labels do: 0 Rotate to 10 Eraser.
                    switch (tab.getPosition()) {
                        case 1: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                                CropFragment cropFragment = new CropFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, cropFragment, "crop");
                                transaction.addToBackStack(CropFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 2:
                            try {
                                if (bitmaps.get(selectedIndex) != null) {
                                    ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                    DialogHost filterFragment = new DialogHost();
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.add(R.id.comman_layout, filterFragment, "filter");
                                    transaction.addToBackStack(DialogHost.class.getName());
                                    transaction.commit();
                                }
                                break;
                            } catch (Exception e) {
                                Toast.makeText(PhotoEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 3: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                AdjustFragment adjustFragment = new AdjustFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, adjustFragment, "adjust");
                                transaction.addToBackStack(DialogHost.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 4: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                BlurFragment blurFragment = new BlurFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, blurFragment, "text");
                                transaction.addToBackStack(BlurFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 5: {
                            ImageHolder.frameMode = "frame";
                            FrameFragment frameFragment = new FrameFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, frameFragment, "frame");
                            transaction.addToBackStack(FrameFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 6: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                Intent intent = new Intent(PhotoEditorActivity.this, BlendActivity.class);
                                PhotoEditorActivity.this.startActivityForResult(intent, 100);
                            }
                            break;
                        }
                        case 7: {
                            ImageHolder.stickerMode = "sticker";
                            StickerFragment stickerFragment = new StickerFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, stickerFragment, "sticker");
                            transaction.addToBackStack(StickerFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 8: {
                            TextEditFragment editFragment = new TextEditFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, editFragment, "text");
                            transaction.addToBackStack(TextEditFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 9: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                                HandCropFragment handCropFragment = new HandCropFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                                transaction.addToBackStack(HandCropFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 10: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.eraseSource = "photoeditor";
                                ImageHolder.eraseBitmap = bitmaps.get(selectedIndex);
                                EraseFragment eraseFragment = new EraseFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, eraseFragment, "errage");
                                transaction.addToBackStack(EraseFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 0: {
                            if (bitmaps.get(selectedIndex) != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90.0f);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmaps.get(selectedIndex),
                                        bitmaps.get(selectedIndex).getWidth(), bitmaps.get(selectedIndex).getHeight(), true);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                                        scaledBitmap.getHeight(), matrix, true);
                                setSelectedBitmap(rotatedBitmap);
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }

                // Reselecting a tab runs its tool again, so tapping an already selected Rotate tab
                // turns the image another 90 degrees.
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    switch (tab.getPosition()) {
                        case 0: {
                            if (bitmaps.get(selectedIndex) != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90.0f);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmaps.get(selectedIndex),
                                        bitmaps.get(selectedIndex).getWidth(), bitmaps.get(selectedIndex).getHeight(), true);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(),
                                        scaledBitmap.getHeight(), matrix, true);
                                setSelectedBitmap(rotatedBitmap);
                            }
                            break;
                        }
                        case 1: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                                CropFragment cropFragment = new CropFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, cropFragment, "crop");
                                transaction.addToBackStack(CropFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 2:
                            try {
                                if (bitmaps.get(selectedIndex) != null) {
                                    ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                    DialogHost filterFragment = new DialogHost();
                                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                    transaction.add(R.id.comman_layout, filterFragment, "filter");
                                    transaction.addToBackStack(DialogHost.class.getName());
                                    transaction.commit();
                                }
                                break;
                            } catch (Exception e) {
                                Toast.makeText(PhotoEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                                break;
                            }
                        case 3: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                AdjustFragment adjustFragment = new AdjustFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, adjustFragment, "adjust");
                                transaction.addToBackStack(DialogHost.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 4: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                BlurFragment blurFragment = new BlurFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, blurFragment, "text");
                                transaction.addToBackStack(BlurFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 5: {
                            ImageHolder.frameMode = "frame";
                            FrameFragment frameFragment = new FrameFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, frameFragment, "frame");
                            transaction.addToBackStack(FrameFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 6: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.editBitmap = bitmaps.get(selectedIndex);
                                Intent intent = new Intent(PhotoEditorActivity.this, BlendActivity.class);
                                PhotoEditorActivity.this.startActivityForResult(intent, 100);
                            }
                            break;
                        }
                        case 7: {
                            ImageHolder.stickerMode = "sticker";
                            StickerFragment stickerFragment = new StickerFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, stickerFragment, "sticker");
                            transaction.addToBackStack(StickerFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 8: {
                            TextEditFragment editFragment = new TextEditFragment();
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.comman_layout, editFragment, "text");
                            transaction.addToBackStack(TextEditFragment.class.getName());
                            transaction.commit();
                            break;
                        }
                        case 9: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.imageUri = saveBitmapToUri(PhotoEditorActivity.this, bitmaps.get(selectedIndex));
                                HandCropFragment handCropFragment = new HandCropFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                                transaction.addToBackStack(HandCropFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        case 10: {
                            if (bitmaps.get(selectedIndex) != null) {
                                ImageHolder.eraseSource = "photoeditor";
                                ImageHolder.eraseBitmap = bitmaps.get(selectedIndex);
                                EraseFragment eraseFragment = new EraseFragment();
                                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.comman_layout, eraseFragment, "errage");
                                transaction.addToBackStack(EraseFragment.class.getName());
                                transaction.commit();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
            });
        }
        // The close and zoom icons get their events here. The edit icon below has no event
        // attached, and only the image sticker view shows it.
        DrawableSticker close = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.close_sticker), 0);
        close.iconEvent = new DeleteIconEvent();
        DrawableSticker zoom = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.zoom_sticker), 3);
        zoom.iconEvent = new ZoomIconEvent();
        DrawableSticker edit = new DrawableSticker(ContextCompat.getDrawable(this, R.drawable.sticker_edit), 1);
        // Both sticker views share the same close and zoom icon objects.
        this.textStickerView.setIcons(Arrays.asList(new DrawableSticker[]{close, zoom}));
        this.textStickerView.setBackgroundColor(0);
        this.textStickerView.setLocked(false);
        this.textStickerView.setConstrained(true);
        this.textSticker = new TextSticker(this);
        this.textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        // The default text sticker is set up the same way as the ones addTextSticker creates, plus
        // a transparent background drawable and a fixed text colour.
        this.textSticker.text = " ";
        this.textSticker.textPaint.setColor(-16777216);
        this.textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textSticker.resizeText();
        // Of these callbacks, only touch-down does any work: it opens the option panel for a text
        // sticker.
        this.textStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(StickerBase sticker) {
            }

            @Override
            public void onStickerClicked(StickerBase sticker) {
            }

            @Override
            public void onStickerDeleted(StickerBase sticker) {
            }

            @Override
            public void onStickerDragFinished(StickerBase sticker) {
            }

            @Override
            public void onStickerTouchedDown(StickerBase sticker) {
                // Image stickers are TextSticker objects too, but they live on imageStickerView,
                // whose listener ignores touches, so this opens the panel only for stickers on the
                // text view.
                if (sticker instanceof TextSticker) {
                    PhotoEditorActivity.this.showTextStickerOptions((TextSticker) sticker);
                }
            }

            @Override
            public void onStickerZoomFinished(StickerBase sticker) {
            }

            @Override
            public void onStickerFlipped(StickerBase sticker) {
            }
        });
        this.imageStickerView.setIcons(Arrays.asList(new DrawableSticker[]{close, zoom, edit}));
        this.imageStickerView.setBackgroundColor(0);
        this.imageStickerView.setLocked(false);
        this.imageStickerView.setConstrained(true);
        this.imageSticker = new TextSticker(this);
        this.imageSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        this.imageSticker.text = " ";
        this.imageSticker.textPaint.setColor(-16777216);
        this.imageSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        this.imageSticker.resizeText();
        this.imageStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(StickerBase sticker) {
            }

            @Override
            public void onStickerClicked(StickerBase sticker) {
            }

            @Override
            public void onStickerDeleted(StickerBase sticker) {
            }

            @Override
            public void onStickerDragFinished(StickerBase sticker) {
            }

            @Override
            public void onStickerTouchedDown(StickerBase sticker) {
            }

            @Override
            public void onStickerZoomFinished(StickerBase sticker) {
            }

            @Override
            public void onStickerFlipped(StickerBase sticker) {
            }
        });
    }

    /**
     * Decodes the file and rotates it upright from its EXIF Orientation tag: 3 gives 180 degrees,
     * 6 gives 90 and 8 gives 270. Any other value, or EXIF that cannot be read, returns the bitmap
     * as decoded.
     */
    public Bitmap decodeRotatedBitmap(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ExifInterface ei;
        try {
            File file = new File(path);
            ei = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ei = null;
        }
        // Orientation 1 means no rotation and is also the default when the tag is absent.
        int orientation = 1;
        if (ei != null) {
            orientation = ei.getAttributeInt("Orientation", 1);
        }
        switch (orientation) {
            case 3:
                bitmap = rotateBitmap(bitmap, 180);
                break;
            case 6:
                bitmap = rotateBitmap(bitmap, 90);
                break;
            case 8:
                bitmap = rotateBitmap(bitmap, 270);
                break;
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap rotated by angle with filtering on; for 90 or 270 degrees the width and
     * height are swapped.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * Asks for confirmation before leaving the editor. OK may show an interstitial ad and then
     * leaves; cancel only closes the dialog.
     */
    public void showExitDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.exit_dialog);
        // Makes the dialog window full screen.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView ok = dialog.findViewById(R.id.ok_button);
        TextView cancel = dialog.findViewById(R.id.cancle_button);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show an interstitial on roughly one in three exits
                if (new Random().nextInt(3) == 1) {
                    // expired chooses which ad source shows the interstitial.
                    if (AppController.expired) {
                        AdManager.getInstance().showAd(PhotoEditorActivity.this);
                    } else {
                        DefaultAdManager.getInstance().showAd(PhotoEditorActivity.this);
                    }
                }
                // This calls the parent's back handling directly, so this class's override does
                // not open the dialog again. The dialog closes first, so its window goes with it.
                dialog.dismiss();
                PhotoEditorActivity.super.onBackPressed();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Clears the window background so that only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }

    /**
     * Shows the frame image and, once the view has a laid-out size, builds one slot per entry in
     * the frame's dimension list. The JSON key is the file name without its extension:
     * /x/frame_3.png looks up dimensions.frame_3. A file name with no dot makes lastIndexOf return
     * -1, and substring then throws.
     */
    public void loadFrame(String path) {
        if (!path.equals("")) {
            final String fileName = new File(path).getName().substring(0, new File(path).getName().lastIndexOf("."));
            this.frameImage.setImageBitmap(BitmapFactory.decodeFile(path));
            // Slot sizing waits for frameImage's measured width and height, which scale the JSON
            // coordinates. The listener removes itself only after a successful pass, so after a
            // JSONException it runs again on the next layout.
            this.frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        JSONObject height_weight = new JSONObject(PhotoEditorActivity.this.loadFrameDimensions()).getJSONObject("dimensions").getJSONObject(fileName);
                        JSONArray jsonArray = new JSONObject(PhotoEditorActivity.this.loadFrameDimensions()).getJSONObject("dimensions").getJSONObject(fileName).getJSONArray("dimension");
                        // width and height are the frame's reference size in JSON units; every
                        // slot coordinate is relative to them.
                        int height = height_weight.getInt("height");
                        int width = height_weight.getInt("width");
                        PhotoEditorActivity.this.frameImages = new ImageView[jsonArray.length()];
                        PhotoEditorActivity.this.frameHolders = new FrameLayout[jsonArray.length()];
                        PhotoEditorActivity.this.frameFlags = new boolean[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            PhotoEditorActivity.this.frameImages[i] = new ImageView(PhotoEditorActivity.this);
                            PhotoEditorActivity.this.frameHolders[i] = new FrameLayout(PhotoEditorActivity.this);
                            int x = jsonArray.getJSONObject(i).getInt("x");
                            int y = jsonArray.getJSONObject(i).getInt("y");
                            int h = jsonArray.getJSONObject(i).getInt("h");
                            int w = jsonArray.getJSONObject(i).getInt("w");
                            // Each slot starts with the gallery_bg placeholder, inserted at index
                            // i.
                            PhotoEditorActivity.this.bitmaps.add(i, BitmapFactory.decodeResource(PhotoEditorActivity.this.getResources(), R.drawable.gallery_bg));
                            PhotoEditorActivity.this.frameImages[i].setImageBitmap(PhotoEditorActivity.this.bitmaps.get(i));
                            PhotoEditorActivity.this.frameImages[i].setBackgroundResource(R.color.white);
                            // Every slot shares this activity's onTouch for drag, zoom and taps.
                            PhotoEditorActivity.this.frameImages[i].setOnTouchListener(PhotoEditorActivity.this);
                            // The holder is added to the container, and the image to the holder,
                            // before the layout params are read. addView supplies FrameLayout
                            // params, which the casts below rely on.
                            PhotoEditorActivity.this.framesContainer.addView(PhotoEditorActivity.this.frameHolders[i]);
                            PhotoEditorActivity.this.frameHolders[i].addView(PhotoEditorActivity.this.frameImages[i]);
                            // Slot positions in the json are relative to the frame's own width and height
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) PhotoEditorActivity.this.frameHolders[i].getLayoutParams();
                            // Multiplying before dividing keeps integer precision: x 100 in a
                            // 1000-wide reference drawn 500 px wide gives a left margin of 50.
                            layoutParams.leftMargin = x * PhotoEditorActivity.this.frameImage.getWidth() / width;
                            layoutParams.topMargin = PhotoEditorActivity.this.frameImage.getHeight() * y / height;
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) PhotoEditorActivity.this.frameImages[i].getLayoutParams();
                            // Same scaling for size: w 400 in a 1000-wide reference drawn 500 px
                            // wide gives a slot 200 px wide.
                            layoutParams1.width = PhotoEditorActivity.this.frameImage.getWidth() * w / width;
                            layoutParams1.height = PhotoEditorActivity.this.frameImage.getHeight() * h / height;
                        }
                        int currentapiVersion = Build.VERSION.SDK_INT;
                        PhotoEditorActivity.this.frameImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // Slot 0 shows the picked photo instead of the placeholder.
                        PhotoEditorActivity.this.frameImages[0].setImageBitmap(PhotoEditorActivity.this.selectedBitmap);
                        PhotoEditorActivity.this.showThumbnails(jsonArray.length());
                        // showThumbnails ran while bitmaps.get(0) was still a placeholder, so this
                        // line replaces thumbnail 0 with the photo.
                        PhotoEditorActivity.this.thumbViews.get(0).setImageBitmap(PhotoEditorActivity.this.selectedBitmap);
                        // Inserting at index 0 shifts the placeholders to the right. From onCreate
                        // with a two-slot frame, bitmaps goes from [photo] to [ph, ph, photo] in
                        // the loop and to [photo, ph, ph, photo] here; indexes 0 and 1 then match
                        // the two slots.
                        PhotoEditorActivity.this.bitmaps.add(0, PhotoEditorActivity.this.selectedBitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Shows one thumbnail per slot, at most eight, each displaying bitmaps.get(i), and hides the
     * rest. The first is marked as selected. Tapping a thumbnail or its slot selects that slot and
     * opens the gallery for it.
     */
    public void showThumbnails(final int images) {
        for (int i = 0; i < PhotoEditorActivity.this.thumbViews.size(); i++) {
            if (i < images) {
                PhotoEditorActivity.this.thumbViews.get(i).setVisibility(View.VISIBLE);
                PhotoEditorActivity.this.thumbViews.get(i).setImageBitmap(PhotoEditorActivity.this.bitmaps.get(i));
                // Slot 0 is marked on every rebuild, matching the selectedIndex of 0 that a frame
                // change sets.
                if (i == 0) {
                    PhotoEditorActivity.this.thumbViews.get(0).setForeground(PhotoEditorActivity.this.getResources().getDrawable(R.drawable.select_image));
                } else {
                    PhotoEditorActivity.this.thumbViews.get(i).setForeground(null);
                }
                final int position = i;
                PhotoEditorActivity.this.thumbViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The selection changes before openGallery runs, so the gallery pick lands
                        // in this slot.
                        PhotoEditorActivity.this.selectedIndex = position;
                        // Only the first images thumbnails are re-marked; the hidden ones are left
                        // unchanged.
                        for (int j = 0; j < images; j++) {
                            if (j == PhotoEditorActivity.this.selectedIndex) {
                                PhotoEditorActivity.this.thumbViews.get(j).setForeground(PhotoEditorActivity.this.getResources().getDrawable(R.drawable.select_image));
                            } else {
                                PhotoEditorActivity.this.thumbViews.get(j).setForeground(null);
                            }
                        }
                        // The thumbnail is passed as the gallery pick's target view.
                        PhotoEditorActivity.this.openGallery(PhotoEditorActivity.this.thumbViews.get(PhotoEditorActivity.this.selectedIndex));
                    }
                });
                // A tap on the slot itself (raised by onTouch) does what a tap on its thumbnail does.
                PhotoEditorActivity.this.frameImages[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoEditorActivity.this.thumbViews.get(position).performClick();
                    }
                });
            } else {
                PhotoEditorActivity.this.thumbViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds a centred text sticker sized by resizeText; an empty string shows a toast and adds
     * nothing.
     */
    public void addTextSticker(String text) {
        if (!"".equals(text)) {
            TextSticker sticker = new TextSticker(this);
            sticker.text = text;
            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
            sticker.resizeText();
            // New text stickers go only on textStickerView, so touching them opens the option
            // panel.
            this.textStickerView.addSticker(sticker);
        } else {
            Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All branches share one try, so any exception, such as frameImages not yet being built,
        // ends in the "not able to open" toast.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Request code 100 is the blend activity; its result is read from
            // ImageHolder.resultImage, not from the intent.
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                setSelectedBitmap(ImageHolder.resultImage);
            } else if (requestCode == 101) {
                // The settings screen returns no result, so the camera grant alone decides.
                if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                this.cameraFile.getAbsolutePath();
                // Decodes the full-size file the camera wrote to cameraFile rather than reading
                // the result intent. A failed decode gives a null bitmap, which is still stored in
                // the slot.
                Bitmap bitmap = BitmapFactory.decodeFile(this.cameraFile.getAbsolutePath());
                this.frameImages[this.selectedIndex].setImageBitmap(bitmap);
                this.thumbViews.get(this.selectedIndex).setImageBitmap(bitmap);
                // set needs selectedIndex inside the list. An index past the end throws and lands
                // in the catch, whereas setSelectedBitmap appends when the index equals the size.
                this.bitmaps.set(this.selectedIndex, bitmap);
                this.galleryLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first pops an open tool fragment, then closes the gallery if it is showing, and
        // only from the plain editor asks whether to exit.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (this.galleryLayout.getVisibility() != View.VISIBLE) {
            showExitDialog();
        } else {
            this.galleryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the views of photo_editor_activity. The order of img_1 to img_8 below decides which
     * thumbnail belongs to which slot.
     */
    public void initViews() {
        this.folderButton = (LinearLayout) findViewById(R.id.folder_button);
        this.frameRootLayout = (RelativeLayout) findViewById(R.id.ll_frame_layout);
        RelativeLayout stickerLayout = (RelativeLayout) findViewById(R.id.ll_sticker_layout);
        LinearLayout imageLayout = (LinearLayout) findViewById(R.id.ll_imagelayout);
        this.framesContainer = (FrameLayout) findViewById(R.id.framesImages);
        this.galleryLayout = (LinearLayout) findViewById(R.id.gallery_layout);
        this.folderTitle = (TextView) findViewById(R.id.title_folder);
        this.folderLayout = (RelativeLayout) findViewById(R.id.folder_layout);
        this.galleryRecycler = (RecyclerView) findViewById(R.id.gallery_photo_recycle);
        this.folderRecycler = (RecyclerView) findViewById(R.id.folder_recycle);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        this.textStickerLayout = (LinearLayout) findViewById(R.id.text_sticker_layout);
        this.thumbRecycler = (RecyclerView) findViewById(R.id.thumb_recycle);
        this.backgroundRecycler = (RecyclerView) findViewById(R.id.bg_recycle);
        this.toolRecycler = (RecyclerView) findViewById(R.id.icon_recycle);
        this.framePanel = (RelativeLayout) findViewById(R.id.frame_ll_layout);
        this.frameImage = (ImageView) findViewById(R.id.imgFrame);
        this.closeButton = (ImageView) findViewById(R.id.close_button);
        this.frameCloseButton = (ImageView) findViewById(R.id.frame_close);
        this.frameButton = (ImageView) findViewById(R.id.frame_button);
        this.closeGalleryButton = (ImageView) findViewById(R.id.close_gallery);
        TextView name = (TextView) findViewById(R.id.title_name);
        TextView cat_title = (TextView) findViewById(R.id.cat_title);
        this.saveButton = (ImageView) findViewById(R.id.save_image);
        this.backButton = (ImageView) findViewById(R.id.back);
        this.textStickerView = (StickerView) findViewById(R.id.sticker_view);
        this.imageStickerView = (StickerView) findViewById(R.id.sticker_imageview);
        FrameLayout f = (FrameLayout) findViewById(R.id.comman_layout);
        this.secondLayout = (LinearLayout) findViewById(R.id.second_layout);
        this.firstLayout = (LinearLayout) findViewById(R.id.one_layout);
        this.thumb1 = (ImageView) findViewById(R.id.img_1);
        this.thumb2 = (ImageView) findViewById(R.id.img_2);
        this.thumb3 = (ImageView) findViewById(R.id.img_3);
        this.thumb4 = (ImageView) findViewById(R.id.img_4);
        this.thumb5 = (ImageView) findViewById(R.id.img_5);
        this.thumb6 = (ImageView) findViewById(R.id.img_6);
        this.thumb7 = (ImageView) findViewById(R.id.img_7);
        this.thumb8 = (ImageView) findViewById(R.id.img_8);
        // thumbViews index i is slot i, so these additions must follow slot order.
        this.thumbViews.add(this.thumb1);
        this.thumbViews.add(this.thumb2);
        this.thumbViews.add(this.thumb3);
        this.thumbViews.add(this.thumb4);
        this.thumbViews.add(this.thumb5);
        this.thumbViews.add(this.thumb6);
        this.thumbViews.add(this.thumb7);
        this.thumbViews.add(this.thumb8);
    }

    /**
     * Queries all external images newest first and groups their file paths by bucket display name,
     * keeping buckets in first-seen order and paths newest first within each. Rows A/1, B/2, A/3
     * give [A: 1, 3] and [B: 2]. It then binds the folder list and fills the grid with the camera
     * cell followed by the first folder's paths.
     */
    public ArrayList<NamedStringList> loadFolders() {
        this.folders.clear();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {"_data", "bucket_display_name"};
        Cursor cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, "datetaken DESC");
        int column_index_data = cursor.getColumnIndexOrThrow("_data");
        int column_index_folder_name = cursor.getColumnIndexOrThrow("bucket_display_name");
        int folderIndex = 0;
        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);
            // Linear scan of the folders list for each row; a match sets folderIndex and stops the
            // scan.
            for (int i = 0; i < this.folders.size(); i++) {
                if (this.folders.get(i).name.equals(cursor.getString(column_index_folder_name))) {
                    this.folderExists = true;
                    folderIndex = i;
                    break;
                }
                this.folderExists = false;
            }
            if (this.folderExists) {
                // Copies the folder's list into a new one before appending, so each append costs
                // time in proportion to the folder's size.
                ArrayList<String> newDir = new ArrayList<>();
                newDir.addAll(this.folders.get(folderIndex).values);
                newDir.add(absolutePathOfImage);
                this.folders.get(folderIndex).values = newDir;
            } else {
                ArrayList<String> dir = new ArrayList<>();
                dir.add(absolutePathOfImage);
                NamedStringList fileDetails = new NamedStringList();
                fileDetails.name = cursor.getString(column_index_folder_name);
                fileDetails.values = dir;
                this.folders.add(fileDetails);
            }
        }
        cursor.close();
        this.folderAdapter = new FolderAdapter(this, this.folders);
        this.folderRecycler.setAdapter(this.folderAdapter);
        // A device with no images has no folder: the grid then holds the camera cell alone.
        if (!this.folders.isEmpty()) {
            this.folderTitle.setText(this.folders.get(0).name);
        }
        // The camera cell goes at index 0 even when there are no folders.
        this.imagePaths.add(0, "drawable://2131165387");
        for (int i = 0; !this.folders.isEmpty() && i < this.folders.get(0).values.size(); i++) {
            this.imagePaths.add(i + 1, this.folders.get(0).values.get(i));
        }
        this.galleryRecycler.setAdapter(new ImageGridAdapter(this, this.imagePaths));
        return this.folders;
    }

    /**
     * Inserts the bitmap into MediaStore under the title "Title" and returns the content URI
     * string that insertImage gives back; each call adds a new image row.
     */
    public Uri saveBitmapToUri(Context context, Bitmap finalBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        finalBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), finalBitmap, "Title", null));
    }

    public void setImageFromUri(Uri imageUri) {
        try {
            this.selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
            this.frameImages[this.selectedIndex].setImageBitmap(this.selectedBitmap);
            // Replaces the entry when the index is inside the list and appends when it equals the
            // size: index 2 with size 2 appends, and index 3 with size 2 throws. An IOException
            // from getBitmap leaves everything unchanged.
            if (this.selectedIndex < this.bitmaps.size()) {
                this.bitmaps.set(this.selectedIndex, this.selectedBitmap);
            } else {
                this.bitmaps.add(this.selectedIndex, this.selectedBitmap);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void openCamera() {
        try {
            Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The same hidden file name at the external storage root is reused, so each shot
            // overwrites the previous one.
            this.cameraFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
            Uri uri;
            // From API 24 the file is shared through this app's FileProvider authority, the
            // package name plus ".provider", because file URIs in intents are refused there. If
            // the provider lookup fails, it falls back to a file URI.
            if (Build.VERSION.SDK_INT >= 24) {
                try {
                    uri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", this.cameraFile);
                } catch (Exception e) {
                    uri = Uri.fromFile(this.cameraFile);
                }
            } else {
                uri = Uri.fromFile(this.cameraFile);
            }
            cameraIntent.putExtra("output", uri);
            // Request code 1 routes the shot to the camera branch of onActivityResult.
            startActivityForResult(cameraIntent, 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clears the frame, every slot bitmap and every thumbnail, removes the old slots, then builds
     * the slots for the new frame. Slot 0 gets selectedBitmap and is selected, and the rest get the
     * placeholder. frameImages must already be set by an earlier frame load.
     */
    public void changeFrame(String path) {
        this.frameImage.setImageBitmap(null);
        this.bitmaps.clear();
        this.selectedIndex = 0;
        // Old slot bitmaps are cleared before the container drops its views.
        for (int i = 0; i < this.frameImages.length; i++) {
            this.frameImages[i].setImageBitmap(null);
        }
        this.framesContainer.removeAllViews();
        for (int i = 0; i < PhotoEditorActivity.this.thumbViews.size(); i++) {
            PhotoEditorActivity.this.thumbViews.get(i).setImageBitmap(null);
        }
        if (!path.equals("")) {
            final String fileName = new File(path).getName().substring(0, new File(path).getName().lastIndexOf("."));
            this.frameImage.setImageBitmap(BitmapFactory.decodeFile(path));
            // This callback repeats loadFrame's slot construction, so any change to slot sizing or
            // setup must be made in both places.
            this.frameImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        JSONObject height_weight = new JSONObject(PhotoEditorActivity.this.loadFrameDimensions()).getJSONObject("dimensions").getJSONObject(fileName);
                        JSONArray jsonArray = new JSONObject(PhotoEditorActivity.this.loadFrameDimensions()).getJSONObject("dimensions").getJSONObject(fileName).getJSONArray("dimension");
                        int height = height_weight.getInt("height");
                        int width = height_weight.getInt("width");
                        PhotoEditorActivity.this.frameImages = new ImageView[jsonArray.length()];
                        PhotoEditorActivity.this.frameHolders = new FrameLayout[jsonArray.length()];
                        PhotoEditorActivity.this.frameFlags = new boolean[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            PhotoEditorActivity.this.frameImages[i] = new ImageView(PhotoEditorActivity.this);
                            PhotoEditorActivity.this.frameHolders[i] = new FrameLayout(PhotoEditorActivity.this);
                            int x = jsonArray.getJSONObject(i).getInt("x");
                            int y = jsonArray.getJSONObject(i).getInt("y");
                            int h = jsonArray.getJSONObject(i).getInt("h");
                            int w = jsonArray.getJSONObject(i).getInt("w");
                            PhotoEditorActivity.this.bitmaps.add(i, BitmapFactory.decodeResource(PhotoEditorActivity.this.getResources(), R.drawable.gallery_bg));
                            PhotoEditorActivity.this.frameImages[i].setImageBitmap(PhotoEditorActivity.this.bitmaps.get(i));
                            PhotoEditorActivity.this.frameImages[i].setBackgroundResource(R.color.white);
                            PhotoEditorActivity.this.frameImages[i].setOnTouchListener(PhotoEditorActivity.this);
                            PhotoEditorActivity.this.framesContainer.addView(PhotoEditorActivity.this.frameHolders[i]);
                            PhotoEditorActivity.this.frameHolders[i].addView(PhotoEditorActivity.this.frameImages[i]);
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) PhotoEditorActivity.this.frameHolders[i].getLayoutParams();
                            layoutParams.leftMargin = x * PhotoEditorActivity.this.frameImage.getWidth() / width;
                            layoutParams.topMargin = PhotoEditorActivity.this.frameImage.getHeight() * y / height;
                            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
                            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
                            FrameLayout.LayoutParams layoutParams1 = (FrameLayout.LayoutParams) PhotoEditorActivity.this.frameImages[i].getLayoutParams();
                            layoutParams1.width = PhotoEditorActivity.this.frameImage.getWidth() * w / width;
                            layoutParams1.height = PhotoEditorActivity.this.frameImage.getHeight() * h / height;
                        }
                        int currentapiVersion = Build.VERSION.SDK_INT;
                        PhotoEditorActivity.this.frameImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        PhotoEditorActivity.this.frameImages[0].setImageBitmap(PhotoEditorActivity.this.selectedBitmap);
                        PhotoEditorActivity.this.showThumbnails(jsonArray.length());
                        PhotoEditorActivity.this.thumbViews.get(0).setImageBitmap(PhotoEditorActivity.this.selectedBitmap);
                        // bitmaps was cleared above, so for a two-slot frame it goes from [ph, ph]
                        // to [photo, ph, ph]; indexes 0 and 1 match the slots.
                        PhotoEditorActivity.this.bitmaps.add(0, PhotoEditorActivity.this.selectedBitmap);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Stores bitmap as selectedBitmap, shows it in the selected slot and writes it into bitmaps:
     * replace when selectedIndex is inside the list, append when it equals the size. frameImages
     * must already be built.
     */
    public void setSelectedBitmap(Bitmap bitmap) {
        this.selectedBitmap = bitmap;
        this.frameImages[this.selectedIndex].setImageBitmap(this.selectedBitmap);
        if (this.selectedIndex < this.bitmaps.size()) {
            this.bitmaps.set(this.selectedIndex, this.selectedBitmap);
        } else {
            this.bitmaps.add(this.selectedIndex, this.selectedBitmap);
        }
    }

    /**
     * Drags and pinch-zooms a slot's image by editing its image matrix, and turns a touch without
     * movement into a click. It casts v to ImageView, so it must be registered only on ImageViews,
     * as the slot setup does.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // setImageMatrix only takes effect with the MATRIX scale type, so the type is set before
        // any matrix change.
        view.setScaleType(ImageView.ScaleType.MATRIX);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Starts from the view's current matrix, so a new gesture continues from where the
                // last gesture left this slot, even though the matrix fields are shared across
                // slots.
                this.imageMatrix.set(view.getImageMatrix());
                this.moved = false;
                this.startPoint.set(event.getX(), event.getY());
                this.savedMatrix.set(this.imageMatrix);
                this.mode = this.modeDrag;
                break;
            case MotionEvent.ACTION_UP:
                // performClick reaches the slot's click listener from showThumbnails, which
                // selects the slot and opens the gallery.
                if (!this.moved) {
                    v.performClick();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A drag translates from the start point: down at (100,100) and a move to (130,90)
                // shifts the saved matrix by (30,-10).
                if (this.mode == this.modeDrag) {
                    this.imageMatrix.set(this.savedMatrix);
                    this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
                } else if (this.mode == this.modeZoom) {
                    float newDist = spacing(event);
                    // A spacing of 10 px or less is ignored here and when the second pointer
                    // lands, which keeps the scale ratio away from a near-zero divisor.
                    if (newDist > 10.0f) {
                        this.imageMatrix.set(this.savedMatrix);
                        float scale = newDist / this.oldDistance;
                        this.imageMatrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
                    }
                }
                this.moved = true;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.oldDistance = spacing(event);
                if (this.oldDistance > 10.0f) {
                    this.savedMatrix.set(this.imageMatrix);
                    // The zoom pivots about the midpoint of pointers 0 and 1.
                    this.midPoint.set((event.getX(1) + event.getX(0)) / 2.0f, (event.getY(1) + event.getY(0)) / 2.0f);
                    this.mode = this.modeZoom;
                    this.moved = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After a second finger lifts, mode stays at none, so moving the remaining finger
                // changes nothing until a new ACTION_DOWN.
                this.mode = this.modeNone;
                this.savedMatrix.set(this.imageMatrix);
                break;
        }
        // The matrix is reapplied on every event, including the down and up events.
        view.setImageMatrix(this.imageMatrix);
        // Consuming every event keeps the ImageView's own click handling from running, so the
        // performClick on ACTION_UP is the only click path.
        return true;
    }

    @SuppressLint({"FloatMath"})
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((y * y) + (x * x));
    }

    public void hideFolderPanel() {
        // Plays the hiding animation on the folder list.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move);
        this.folderRecycler.startAnimation(animation);
        // The Handler is created on the UI thread, and the 250 ms delay lets the animation play
        // before the panel is hidden.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PhotoEditorActivity.this.folderLayout.setVisibility(View.GONE);
            }
        }, 250L);
    }

    /**
     * Opens the text sticker panel for the touched sticker and binds its font, background pattern
     * and text colour lists, and the panel buttons, to that sticker. Each choice edits the sticker
     * in place, then calls replace and invalidate on textStickerView to redraw it.
     */
    public void showTextStickerOptions(final TextSticker sticker) {
        // Index 0 is the add cell; the gradient patterns start at index 1.
        final int[] patterns = new int[]{R.drawable.add, R.drawable.pattern_gradient_01, R.drawable.pattern_gradient_02, R.drawable.pattern_gradient_03, R.drawable.pattern_gradient_04, R.drawable.pattern_gradient_05, R.drawable.pattern_gradient_06, R.drawable.pattern_gradient_07, R.drawable.pattern_gradient_08, R.drawable.pattern_gradient_09, R.drawable.pattern_gradient_10, R.drawable.pattern_gradient_11, R.drawable.pattern_gradient_12, R.drawable.pattern_gradient_13, R.drawable.pattern_gradient_14, R.drawable.pattern_gradient_15, R.drawable.pattern_gradient_16, R.drawable.pattern_gradient_17, R.drawable.pattern_gradient_18, R.drawable.pattern_gradient_19, R.drawable.pattern_gradient_20, R.drawable.pattern_gradient_21, R.drawable.pattern_gradient_22, R.drawable.pattern_gradient_23};
        String[] colors = new String[]{"#000000", "#607D8B", "#F44336", "#9C27B0", "#3F51B5", "#03A9F4", "#009688", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E", "#ffffff"};
        // Font files are loaded from the fontsadd asset folder by these names.
        final String[] fonts = new String[]{"Akadora.ttf", "Arial.ttf", "Atelas.ttf", "Beatles.ttf", "Black.ttf", "Blkchry.ttf", "Calligraffitti-Regular.ttf", "corbelb.ttf", "Courgette-Regular.ttf", "Damion-Regular.ttf", "ebrima.ttf", "GrandHotel-Regular.ttf", "GreatVibes-Regular.ttf", "Greenpil.ttf", "Grinched.ttf", "IndieFlower.ttf", "LeckerliOne-Regular.ttf", "Libertango.ttf", "LilyScriptOne-Regular.ttf", "Lobster-Regular.ttf", "MarckScript-Regular.ttf", "materialdrawerfont-font-v5.0.0.ttf", "MetalMacabre.ttf", "Niconne-Regular.ttf", "OleoScript-Regular.ttf", "Pacifico-Regular.ttf", "ParryHotter.ttf", "PinyonScript-Regular.ttf", "Playball-Regular.ttf", "Rochester-Regular.ttf", "Sacramento-Regular.ttf", "Sail-Regular.otf", "Satisfy-Regular.ttf", "ShadowsIntoLight.ttf", "SofiaProLight.otf", "Strato.ttf", "SueEllenFrancisco.ttf", "Waltograph.ttf", "Yellowtail-Regular.ttf", "Yesteryear-Regular.ttf"};
        this.textStickerLayout.setVisibility(View.VISIBLE);
        final RecyclerView fontList = (RecyclerView) findViewById(R.id.font_list);
        final RecyclerView backgroundList = (RecyclerView) findViewById(R.id.sticker_bag_color);
        final RecyclerView textColorList = (RecyclerView) findViewById(R.id.text_color);
        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LinearLayoutManager backgroundLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager textColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        backgroundList.setLayoutManager(backgroundLayoutManager);
        textColorList.setLayoutManager(textColorLayoutManager);
        // The pattern list and the colour list are filled with the same arrays that their click
        // handlers index.
        backgroundList.setAdapter(new PatternAdapter(this, patterns));
        textColorList.setAdapter(new ColorAdapter(this, colors));
        // The keyboard button opens the text editing fragment on the back stack, as the TextBox
        // tool does.
        findViewById(R.id.key_bord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextEditFragment editFragment = new TextEditFragment();
                FragmentTransaction transaction = PhotoEditorActivity.this.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.comman_layout, editFragment, "text");
                transaction.addToBackStack(TextEditFragment.class.getName());
                transaction.commit();
            }
        });
        RecyclerItemClickHelper.addTo(backgroundList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                // Position 0 is the "add" cell, not a pattern
                if (position != 0) {
                    // The pattern is scaled without filtering to the sticker's current size, so a
                    // 300x120 sticker gets a 300x120 background bitmap.
                    Bitmap bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(PhotoEditorActivity.this.getResources(), patterns[position]), sticker.getWidth(), sticker.getHeight(), false);
                    sticker.setDrawable(new BitmapDrawable(PhotoEditorActivity.this.getResources(), bitmap));
                    PhotoEditorActivity.this.textStickerView.replace(sticker);
                    PhotoEditorActivity.this.textStickerView.invalidate();
                }
            }
        };
        // The colour list uses ColorItemClickListener with the same colours array its adapter was
        // built from.
        RecyclerItemClickHelper.addTo(textColorList).onItemClickListener = new ColorItemClickListener(this, sticker, colors);
        // The font, background and colour buttons each show one of the three lists and hide the
        // other two.
        findViewById(R.id.font_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.GONE);
                textColorList.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.bg_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.GONE);
                backgroundList.setVisibility(View.VISIBLE);
                textColorList.setVisibility(View.GONE);
            }
        });
        // Done and close both only hide the panel; every choice has already been applied to the
        // sticker.
        findViewById(R.id.sticker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoEditorActivity.this.textStickerLayout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoEditorActivity.this.textStickerLayout.setVisibility(View.GONE);
            }
        });
        // Font position i loads fonts[i], matching the adapter built from the same array.
        fontList.setAdapter(new FontAdapter(this, fonts));
        findViewById(R.id.font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.VISIBLE);
                backgroundList.setVisibility(View.GONE);
                textColorList.setVisibility(View.GONE);
            }
        });
        RecyclerItemClickHelper.addTo(fontList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {
                // A new Typeface is created from the asset on every tap.
                sticker.textPaint.setTypeface(Typeface.createFromAsset(PhotoEditorActivity.this.getAssets(), "fontsadd/" + fonts[position]));
                PhotoEditorActivity.this.textStickerView.replace(sticker);
                PhotoEditorActivity.this.textStickerView.invalidate();
            }
        };
    }

    /**
     * Wraps the drawable in a TextSticker with blank text at 14 sp and adds it to
     * imageStickerView, then clears the stickerMode flag that the sticker tool set.
     */
    public void addImageSticker(Drawable sticker) {
        StickerView view = this.imageStickerView;
        TextSticker drawableSticker = new TextSticker(getApplicationContext());
        drawableSticker.setDrawable(sticker);
        drawableSticker.text = " ";
        // The text size is converted from 14 sp to pixels and also set as maxTextSize before
        // resizeText runs.
        drawableSticker.textPaint.setTextSize(drawableSticker.spToPx(14.0f));
        drawableSticker.maxTextSize = drawableSticker.textPaint.getTextSize();
        drawableSticker.resizeText();
        view.addSticker(drawableSticker, 1);
        ImageHolder.stickerMode = "";
    }

    /**
     * Handles the camera permission request from checkCameraPermission. The blend activity also
     * uses code 100, but its result arrives in onActivityResult, so the two do not collide.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // A grant result of 0 is PERMISSION_GRANTED, so the camera opens at once.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                openCamera();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.CAMERA")) {
                // Permission permanently denied: send the user to the app settings
                Intent action = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                action.setData(Uri.fromParts("package", getPackageName(), null));
                // On return from settings, onActivityResult request 101 opens the camera only if
                // the camera permission is granted.
                startActivityForResult(action, 101);
            }
        }
    }

    /**
     * Opens the camera at once when the permission is already granted; otherwise it requests it,
     * and onRequestPermissionsResult continues from there.
     */
    public void checkCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.CAMERA"}, 100);
            } else {
                openCamera();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the gallery panel and sends grid taps to a GalleryImageClickListener bound to the
     * given thumbnail. showThumbnails sets selectedIndex before calling this.
     */
    public void openGallery(ImageView img) {
        this.galleryLayout.setVisibility(View.VISIBLE);
        RecyclerItemClickHelper.addTo(this.galleryRecycler).onItemClickListener = new GalleryImageClickListener(this, img);
    }
}
