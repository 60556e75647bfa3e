/*
 * Lets the user pick an image from the device's media store, grouped by bucket name, or take a new
 * photo, and then opens an editor with the chosen file path. onCreate wires the views and calls
 * loadFolders, which fills the folder list and shows the first folder's images in the grid after a
 * fixed first cell. Tapping a folder rebuilds photoPaths for that folder. Tapping grid cell 0 runs
 * checkCameraPermission, then openCamera, then onActivityResult with request code 1, while any
 * other cell sends photoPaths.get(position) on. The "Cat" extra picks the editor: "frame" opens
 * PhotoEditorActivity, and any other value or none opens StickerEditorActivity.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

import unnamed.FolderAdapter;
import unnamed.ImageGridAdapter;
import unnamed.NamedStringList;
import unnamed.RecyclerItemClickHelper;

public class GalleryActivity extends Activity {

    /**
     * folderRecycle lists the buckets vertically; galleryPhotoRecycle shows photoPaths in a
     * four-column grid.
     */
    public RecyclerView folderRecycle, galleryPhotoRecycle;
    public RelativeLayout folderLayout;
    public LinearLayout folderButton;
    /**
     * Output file for the camera intent. openCamera sets it and onActivityResult reads its path,
     * and the same file name is used for every capture.
     */
    public File tempFile;
    /**
     * Set by the name search in loadFolders: true when the current row's bucket already has an
     * entry, whose position is then in that loop's index.
     */
    public boolean found;
    /**
     * One entry per distinct bucket display name, in the order first met in the newest-first
     * query, so entry 0 is the bucket of the most recent image.
     */
    public ArrayList<NamedStringList> folders = new ArrayList<>();
    /**
     * Grid data: index 0 is the fixed camera cell and index i + 1 holds the folder's i-th path, so
     * a grid position p maps straight to photoPaths.get(p).
     */
    public ArrayList<String> photoPaths = new ArrayList<>();
    public FolderAdapter folderAdapter;
    /**
     * True while the folder panel is closed. The folder button and folder taps both flip it, and
     * it starts out true.
     */
    public boolean folderHidden = true;
    public String category;
    public ImageView backButton;
    public int selectedFolder;
    public TextView titleFolder;

    /**
     * Plays the "move" animation first and only hides folderLayout 250 ms later; setting GONE at
     * once would cut the animation off.
     */
    public void hideFolderList() {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.move);
        folderRecycle.startAnimation(animation);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                folderLayout.setVisibility(View.GONE);
            }
        }, 250);
    }

    /**
     * If the camera is already granted this opens it at once; otherwise it asks with request code
     * 100, and onRequestPermissionsResult takes over from there.
     */
    public void checkCameraPermission() {
        try {

            int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA},
                        100);

            } else {

                openCamera();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<NamedStringList> loadFolders() {

        // Clearing first keeps a second call from adding each bucket twice.
        folders.clear();

        int column_display_name;

        Uri uri;
        Cursor cursor;
        int column_index_data;
        String path;

        uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        String[] projection = {MediaStore.MediaColumns.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // Newest first, so each folder's values list is also newest first. Rows with the same
        // DATE_TAKEN come back in the provider's order.
        final String orderBy = MediaStore.Images.Media.DATE_TAKEN + " DESC";

        cursor = getApplicationContext().getContentResolver().query(uri, projection, null, null, orderBy);

        column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        column_display_name = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {

            path = cursor.getString(column_index_data);

            int index = 0;

            // Linear search by bucket name; each row costs one pass over the folders found so far.
            for (int i = 0; i < folders.size(); i++) {

                if (folders.get(i).name.equals(cursor.getString(column_display_name))) {

                    found = true;
                    index = i;
                    break;

                } else {

                    found = false;
                }
            }

            if (found) {

                // Copies the old list and appends the new path; the outcome is the same as
                // appending in place. Example: rows (A,p1), (B,p2), (A,p3) give [A: p1, p3] and
                // [B: p2].
                ArrayList<String> al_path = new ArrayList<>();
                al_path.addAll(folders.get(index).values);
                al_path.add(path);
                folders.get(index).values = al_path;

            } else {

                ArrayList<String> al_path = new ArrayList<>();
                al_path.add(path);
                NamedStringList folder = new NamedStringList();
                folder.name = cursor.getString(column_display_name);
                folder.values = al_path;

                folders.add(folder);

            }

        }
        cursor.close();

        folderAdapter = new FolderAdapter(getApplicationContext(), folders);
        folderRecycle.setAdapter(folderAdapter);

        // no images on the device: there is no first folder to show
        if (!folders.isEmpty()) {
            titleFolder.setText(folders.get(0).name);
        }

        // The first grid cell is the camera entry
        photoPaths.add(0, "drawable://2131165387");

        // The isEmpty test guards folders.get(0); with no images the grid shows only the first
        // cell.
        for (int i = 0; !folders.isEmpty() && i < folders.get(0).values.size(); i++) {

            photoPaths.add(i + 1, folders.get(0).values.get(i));

        }

        ImageGridAdapter imageAdapter = new ImageGridAdapter(this, photoPaths);
        galleryPhotoRecycle.setAdapter(imageAdapter);

        return folders;
    }

    public void showFolderList() {

        Animation animation = AnimationUtils.loadAnimation(this, R.anim.footer);
        folderRecycle.startAnimation(animation);

    }

    /**
     * Launches the system capture intent, asking it to write the photo to tempFile. The result
     * comes back to onActivityResult with request code 1.
     */
    public final void openCamera() {

        try {

            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Hidden file named ".temp.jpg" in the root of external storage.
            tempFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");

            Uri outputFileUri = null;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                try {

                    outputFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", tempFile);

                } catch (Exception e) {
                    // Falls back to a file URI if getUriForFile throws, for example when that path
                    // is not covered by the provider's configuration.
                    outputFileUri = Uri.fromFile(tempFile);
                }

            } else {
                outputFileUri = Uri.fromFile(tempFile);
            }

            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            super.onActivityResult(requestCode, resultCode, data);

            // Any result other than RESULT_OK leaves the temp file unused.
            if (requestCode == 1 && resultCode == RESULT_OK) {

                if (category != null && category.equals("frame")) {

                    Intent intent = new Intent(GalleryActivity.this, PhotoEditorActivity.class);
                    intent.putExtra("pick_image", tempFile.getAbsolutePath());
                    startActivity(intent);

                } else {

                    Intent intent = new Intent(GalleryActivity.this, StickerEditorActivity.class);
                    intent.putExtra("pick_image", tempFile.getAbsolutePath());
                    startActivity(intent);

                }

            } else if (requestCode == 100) {

                // The settings screen returns a cancelled result even after a grant, so the
                // camera grant itself is read again.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    openCamera();
                }
            }

        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gallery_activity);

        // May be null when the launching intent has no "Cat" extra.
        category = getIntent().getStringExtra("Cat");

        folderButton = findViewById(R.id.folder_button);
        titleFolder = findViewById(R.id.title_folder);
        folderLayout = findViewById(R.id.folder_layout);
        backButton = findViewById(R.id.back_button);
        galleryPhotoRecycle = findViewById(R.id.gallery_photo_recycle);
        folderRecycle = findViewById(R.id.folder_recycle);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);

        galleryPhotoRecycle.setLayoutManager(gridLayoutManager);
        folderRecycle.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(folderRecycle.getContext(), LinearLayoutManager.VERTICAL);
        folderRecycle.addItemDecoration(dividerItemDecoration);

        // Must run after the findViewById calls and layout managers, because it sets the adapters
        // and the title text.
        loadFolders();

        RecyclerItemClickHelper.addTo(folderRecycle).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {

                selectedFolder = position;
                // Emptied before the rebuild below so that paths from the previously shown folder
                // do not stay in the grid.
                photoPaths.clear();

                titleFolder.setText(folders.get(selectedFolder).name);

                // Toggles the panel exactly as folderButton does.
                if (folderHidden) {

                    folderLayout.setVisibility(View.VISIBLE);
                    showFolderList();
                    folderHidden = false;

                } else {

                    hideFolderList();
                    folderHidden = true;
                }

                photoPaths.add(0, "drawable://2131165387");

                for (int i = 0; i < folders.get(position).values.size(); i++) {

                    photoPaths.add(i + 1, folders.get(position).values.get(i));
                }

                // A new adapter is created on each folder change instead of notifying the old one.
                ImageGridAdapter imageAdapter = new ImageGridAdapter(GalleryActivity.this, photoPaths);
                galleryPhotoRecycle.setAdapter(imageAdapter);
            }
        };

        RecyclerItemClickHelper.addTo(galleryPhotoRecycle).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView parent, int position, View view) {

                // Cell 0 is the fixed first entry added in loadFolders and here, so it starts the
                // camera flow rather than passing a path.
                if (position == 0) {

                    checkCameraPermission();

                } else {

                    if (category != null) {

                        if (category.equals("frame")) {

                            Intent intent = new Intent(GalleryActivity.this, PhotoEditorActivity.class);
                            intent.putExtra("pick_image", photoPaths.get(position));
                            startActivity(intent);

                        } else {

                            Intent intent = new Intent(GalleryActivity.this, StickerEditorActivity.class);
                            intent.putExtra("pick_image", photoPaths.get(position));
                            startActivity(intent);

                        }

                    } else {

                        Intent intent = new Intent(GalleryActivity.this, StickerEditorActivity.class);
                        intent.putExtra("pick_image", photoPaths.get(position));
                        startActivity(intent);

                    }

                }

            }
        };

        folderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (folderHidden) {

                    folderLayout.setVisibility(View.VISIBLE);
                    showFolderList();
                    folderHidden = false;

                } else {

                    hideFolderList();
                    folderHidden = true;

                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 100 is the code used in checkCameraPermission; the settings screen also returns on 100,
        // but through onActivityResult.
        if (requestCode == 100) {

            // grantResults can be empty when the request is interrupted, so its length is checked
            // before index 0 is read.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openCamera();

            } else {

                // After a denial, false here means the system will not show the permission dialog
                // again, so asking once more would do nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                    // No rationale to show: send the user to the app's settings page

                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // On return, onActivityResult checks the camera grant again for code 100 and
                    // opens the camera if it is now granted.
                    startActivityForResult(intent, 100);

                }

            }

        }

    }
}
