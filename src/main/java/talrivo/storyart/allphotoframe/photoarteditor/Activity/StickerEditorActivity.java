/*
 * Runs the editing screen around one working bitmap, bmp. It is decoded from the "pick_image" path
 * with its EXIF rotation in onCreate, and it is replaced through setPickBitmap by rotation,
 * gallery and camera picks and blend results. Each tool hands bmp to its fragment or to
 * BlendActivity through the static fields of ImageHolder, then commits the fragment into
 * comman_layout. Text stickers sit on mStickerView, where touching one opens the styling panel
 * from configureTextSticker, and drawable stickers sit on mStickerImageview. Saving locks both
 * views, renders captureLayout to a JPEG in SaveImageTask and opens FullScreenActivity with the
 * file.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.provider.Settings;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

import talrivo.storyart.allphotoframe.photoarteditor.R;
import talrivo.storyart.allphotoframe.photoarteditor.Utils.AppController;

import unnamed.AdSizeHelper;
import unnamed.AdjustFragment;
import unnamed.AdManager;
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
import unnamed.FragmentTagHelper;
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
 * Editor screen: shows the picked photo in previewImage with drag/pinch, hosts two StickerViews, a
 * tool strip, a gallery picker and saving. The tools are reachable both from mIconList and from
 * tabLayout, and both dispatch on the same index.
 */
public class StickerEditorActivity extends FragmentActivity implements View.OnTouchListener {

    /**
     * The working image every tool reads. It starts as the decoded "pick_image" photo and changes
     * through setPickBitmap; the tools that need it check it for null first and do nothing when it
     * is null.
     */
    public Bitmap bmp;
    public RecyclerView mIconList, mThumbList, mBgColor;
    public LinearLayout  mFolderBtn;
    public RelativeLayout captureLayout;
    public ImageView previewImage, closeGallery;
    public TabLayout tabLayout;
    public ImageView saveBtn, backBtn;
    public LinearLayout gallaryLay;
    public RecyclerView galleryList, folderList;
    public LinearLayout secondlayout, onelayout;
    public RelativeLayout llFrameLayout;
    public RelativeLayout folderLayout;
    public ImageView closeBtn,frameclose,frameBtn;
    public LinearLayout textStickerLayout;
    /**
     * Fills fbadview or adContainer with a banner in onCreate. Its static stickerPath is also read
     * there: a non-empty value becomes a drawable sticker and is then reset to "".
     */
    public BannerAdLoader adManager;


    /**
     * mStickerView holds text stickers and opens the text styling panel when one is touched;
     * mStickerImageview holds the drawable stickers from addDrawableSticker and is the only one
     * with the extra edit icon.
     */
    public StickerView mStickerView,mStickerImageview;


    public FrameLayout adContainer;
    public LinearLayout fbadview;
    public TextSticker textSticker;
    public TextSticker imageSticker;



    /**
     * Path from the "pick_image" extra; onCreate decodes it into bmp through loadOrientedBitmap.
     */
    public String path;
    /**
     * One entry per MediaStore bucket name, each holding that bucket's image paths with the newest
     * DATE_TAKEN first; loadGalleryFolders clears and rebuilds it.
     */
    public ArrayList<NamedStringList> folder = new ArrayList<>();
    public ArrayList<String> photoPaths = new ArrayList<>();
    public FolderAdapter folderAdapter;
    /**
     * Camera output file set by pickFromCamera. The request code 1 branch of onActivityResult
     * decodes it, so it has to be set before that result arrives.
     */
    public File tempFile;
    public TextView folderTitle;

    /**
     * matrix is the image matrix being built during a gesture, and savedMatrix is its value when
     * the current drag or pinch began. Each ACTION_MOVE starts again from savedMatrix and applies
     * the whole offset or scale, so small steps do not build up.
     */
    public Matrix matrix = new Matrix();
    public Matrix savedMatrix = new Matrix();
    /**
     * Touch point of the first finger when a drag begins, in view coordinates.
     */
    public PointF start = new PointF();
    /**
     * Midpoint between the two fingers when a pinch begins; all scaling in that pinch pivots here.
     */
    public PointF mid = new PointF();
    /**
     * Finger spacing when a pinch begins; each move's scale factor is the new spacing divided by
     * this value.
     */
    public float oldDist = 1f;
    /**
     * The three values mode can hold: NONE ignores moves, DRAG translates the image and ZOOM
     * scales it.
     */
    public int NONE = 0;
    public int DRAG = 1;
    public int ZOOM = 2;
    public int mode = NONE;
    /**
     * Set by SaveImageTask.doInBackground to the written file and read in onPostExecute for the
     * viewer intent.
     */
    public File savedFile;

    /**
     * Tool labels. Index i here, in toolimage, in the tab row and in mIconList all pick the same
     * case in the dispatch switches, so the two arrays and the switch cases must keep one order.
     */
    public String[] toolname = new String[]{"Rotate", "Gallery", "Crop", "Filter", "Adjust", "Blur", "Blend", "Sticker", "TextBox", "H-Crop","Eraser"};
    public int[] toolimage = new int[]{R.drawable.icon_rotate, R.drawable.icon_image, R.drawable.icon_crop, R.drawable.filter, R.drawable.icon_adjust, R.drawable.icon_blur, R.drawable.icon_blend, R.drawable.icon_sticker, R.drawable.icon_text, R.drawable.icon_handcrop,R.drawable.icon_eraser};



    /**
     * Scratch flag for loadGalleryFolders that tells whether the current row's bucket already has
     * an entry in folder.
     */
    public boolean folderFound;

    /**
     * Index into folder of the bucket tapped last.
     */
    public int selectedFolder;

    /**
     * true means the next toggle shows folderLayout, false means it hides it; each toggle flips
     * it.
     */
    public boolean folderVisible = true;

    /**
     * Starting colour of the custom colour dialog; as an ARGB int, -1 is 0xFFFFFFFF, which is
     * opaque white.
     */
    public int selectedColor = -1;

    /**
     * Plays the R.anim.footer animation on folderList; callers make folderLayout visible just
     * before, so the animation can be seen.
     */
    public void animateFolderList() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.footer);
        folderList.startAnimation(animation);
    }


    /**
     * Plays R.anim.move on folderList and hides folderLayout only after a 250 ms delay, so the
     * layout stays on screen while the animation starts.
     */
    public void hideFolders() {
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.move);
        folderList.startAnimation(animation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                folderLayout.setVisibility(View.GONE);
            }
        }, 250);
    }


    /**
     * Starts the camera app with request code 1, asking it to write to .temp.jpg at the root of
     * external storage. From API 24 it asks FileProvider for a content URI under the authority
     * "<package>.provider" and falls back to a file URI if that throws; older versions use a file
     * URI directly. Any other exception is printed and no camera starts.
     */
    public final void pickFromCamera() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempFile = new File(Environment.getExternalStorageDirectory(), ".temp.jpg");
            Uri tempUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    tempUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", tempFile);
                } catch (Exception ex) {
                    tempUri = Uri.fromFile(tempFile);
                }
            } else {
                tempUri = Uri.fromFile(tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Adds a centred text sticker with the given text to mStickerView; an empty string adds
     * nothing and shows a toast instead. ImageHolder.editMode is cleared in both cases.
     */
    public void addTextSticker(String text) {
        ImageHolder.editMode = "";
        if (!"".equals(text)) {
            TextSticker sticker = new TextSticker(this);
            sticker.text = text;
            sticker.alignment = Layout.Alignment.ALIGN_CENTER;
            sticker.resizeText();
            mStickerView.addSticker(sticker);
        } else {
            Toast.makeText(this, "Please Enter Text", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Request codes: 100 is the BlendActivity result, 101 is the return from the app settings
     * screen, 1 is the camera capture. Any exception leaves the screen unchanged and shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // The call to super comes first so that FragmentActivity can pass results on to its
            // fragments before the codes are checked here.
            super.onActivityResult(requestCode, resultCode, data);
            // BlendActivity leaves its output in ImageHolder.resultImage, and that output replaces
            // bmp.
            if (requestCode == 100 && resultCode == RESULT_OK) {
                setPickBitmap(ImageHolder.resultImage);
            } else if (requestCode == 101) {
                // The settings screen returns no result, so the camera grant alone decides.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    pickFromCamera();
                }
            } else if (requestCode == 1 && resultCode == RESULT_OK) {
                String selectedImagePath = tempFile.getAbsolutePath();
                // The capture is decoded as stored, without the EXIF step that gallery picks get
                // through loadOrientedBitmap.
                Bitmap myBitmap = BitmapFactory.decodeFile(tempFile.getAbsolutePath());
                setPickBitmap(myBitmap);
                // The gallery closes only after a successful capture; any other result code leaves
                // it open.
                gallaryLay.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            Toast.makeText(this, "Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Back pops a tool fragment first if the back stack has one. With none, an open gallery is
     * closed, and only when the gallery is hidden does the exit dialog appear.
     */
    @Override
    public void onBackPressed() {

        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else if (gallaryLay.getVisibility() != View.VISIBLE) {
            showExitDialog();
        } else {
            gallaryLay.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_editor);
        // bindViews has to run right after setContentView, because the listeners set below use the
        // fields it fills.
        bindViews();


        adManager = new BannerAdLoader(this);
        adContainer = (FrameLayout) findViewById(R.id.ad_view_container);
        fbadview = (LinearLayout) findViewById(R.id.facebook_banner);
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // The banner width is in dp: pixels divided by density, so a 1080 px wide screen at
        // density 3.0 gives 360.
        final int width = (int) (widthPixels / density);
        adManager.loadBanner(fbadview,adContainer, AdSizeHelper.getAdSize(this, width));


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mIconList.setLayoutManager(layoutManager);

        LinearLayoutManager thumbLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager bgColorLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mThumbList.setLayoutManager(thumbLayoutManager);
        mBgColor.setLayoutManager(bgColorLayoutManager);

        LinearLayoutManager folderLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The photo grid shows four columns.
        GridLayoutManager galleryLayoutManager = new GridLayoutManager(this, 4);
        galleryList.setLayoutManager(galleryLayoutManager);
        folderList.setLayoutManager(folderLayoutManager);

        folderList.addItemDecoration(new DividerItemDecoration(folderList.getContext(), DividerItemDecoration.VERTICAL));
        // A bucket tap rebuilds photoPaths from that bucket and gives galleryList a new adapter
        // for it. It also toggles folderLayout with the same folderVisible rule as mFolderBtn.
        RecyclerItemClickHelper.addTo(folderList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                selectedFolder = position;
                // photoPaths is cleared and refilled in place, so the adapter created below shows
                // only the tapped bucket.
                photoPaths.clear();
                folderTitle.setText(folder.get(selectedFolder).name);
                if (folderVisible) {
                    folderLayout.setVisibility(View.VISIBLE);
                    animateFolderList();
                    folderVisible = false;
                } else {
                    hideFolders();
                    folderVisible = true;
                }
                photoPaths.add(0, "drawable://2131165387");
                for (int count = 0; count < folder.get(position).values.size(); count++) {
                    photoPaths.add(count + 1, folder.get(position).values.get(count));
                }
                ImageGridAdapter adapter = new ImageGridAdapter(StickerEditorActivity.this, photoPaths);
                galleryList.setAdapter(adapter);

            }
        };

        closeGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gallaryLay.setVisibility(View.GONE);

            }
        });
        // Each tap flips folderVisible, so taps alternate between opening and closing the folder
        // list.
        mFolderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (folderVisible) {
                    folderLayout.setVisibility(View.VISIBLE);
                    animateFolderList();
                    folderVisible = false;
                } else {
                    hideFolders();
                    folderVisible = true;
                }
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar back button takes the same route as the system back key.
                onBackPressed();
            }
        });

        // loadGalleryFolders also fills photoPaths and both gallery adapters, and it returns the
        // folder field itself, so this assignment keeps the same list object.
        folder = loadGalleryFolders();
        path = getIntent().getStringExtra("pick_image");
        // previewImage is looked up here rather than in bindViews. It gets the image from the
        // "pick_image" path and handles drag and pinch itself.
        previewImage = findViewById(R.id.pick_img);
        // loadOrientedBitmap turns the photo upright from its EXIF orientation before it becomes
        // bmp and is shown.
        bmp = loadOrientedBitmap(path);
        previewImage.setImageBitmap(bmp);
        previewImage.setOnTouchListener(this);

        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                secondlayout.setVisibility(View.GONE);
                onelayout.setVisibility(View.VISIBLE);
            }
        });
        frameclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llFrameLayout.setVisibility(View.GONE);
            }
        });


        // BannerAdLoader.stickerPath brings an image path into this screen. It is decoded into one
        // drawable sticker and then reset to "", so a later onCreate does not add it again.
        if (!BannerAdLoader.stickerPath.equals("")) {

            Bitmap stickerBitmap = BitmapFactory.decodeFile(BannerAdLoader.stickerPath);
            addDrawableSticker(new BitmapDrawable(getResources(), stickerBitmap));
            BannerAdLoader.stickerPath = "";
        }

        frameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                llFrameLayout.setVisibility(View.GONE);

            }
        });

        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both sticker views are locked before the task renders captureLayout.
                // onPostExecute unlocks them only when the write fails, because on success this
                // activity finishes.
                mStickerImageview.setLocked(true);

                mStickerView.setLocked(true);

                // The task takes no parameters: it captures captureLayout itself in onPreExecute.
                new SaveImageTask().execute();


            }
        });


        // One tab per entry of toolname, added in array order, so tab position equals tool index.
        for (int i = 0; i < toolname.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(toolname[i]);
            tabLayout.addTab(tab);
        }
        final ToolIconAdapter adapter = new ToolIconAdapter(this, toolimage, toolname);
        // ToolIconAdapter gets the same two arrays, so strip position i shows toolname[i] with
        // toolimage[i].
        mIconList.setAdapter(adapter);


        // Strip taps dispatch by position: 0 rotate, 1 gallery, 2 crop, 3 filter, 4 adjust, 5
        // blur, 6 blend, 7 sticker, 8 text, 9 hand crop, 10 eraser. The tab listener below repeats
        // this switch case for case in two places, so a change to a tool must be made in all
        // three.
        RecyclerItemClickHelper.addTo(mIconList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                switch (position) {
                    case 0:
                        if (bmp != null) {
                            Matrix matrix = new Matrix();
                            matrix.postRotate(90f);
                            // Rotates bmp 90 degrees clockwise into a bitmap with width and height
                            // swapped, so 800x600 becomes 600x800. createScaledBitmap gets bmp's
                            // own size, so nothing is resized; createBitmap applies the rotation
                            // matrix, and the result goes through setPickBitmap.
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                            Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                            setPickBitmap(rotatedBitmap);
                        }
                        break;
                    case 1:
                        gallaryLay.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        if (bmp != null) {
                            // Crop and hand crop receive a MediaStore URI rather than a bitmap.
                            // saveBitmapToMediaStore inserts bmp into the media library on each
                            // use, and the URI is handed over in ImageHolder.imageUri.
                            ImageHolder.editMode = "sticker_crop";

                            ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                            CropFragment cropFragment = new CropFragment();

                            FragmentTransaction cropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            // Tool fragments are added on top of comman_layout rather than
                            // replacing what is there; the commit goes through FragmentTagHelper
                            // with the class that is passed.
                            cropTransaction.add(R.id.comman_layout, cropFragment, "crop");
                            FragmentTagHelper.commitTransaction(CropFragment.class,cropTransaction);
                            break;
                        }
                        break;
                    case 3:

                        // Filter is the one case here wrapped in a try: an exception while setting
                        // it up shows the "Please Select Image" toast, while a null bmp just skips
                        // the block.
                        try {
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.editBitmap = bmp;
                                DialogHost filterFragment = new DialogHost();

                                FragmentTransaction filterTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                filterTransaction.add(R.id.comman_layout, filterFragment, "filter");
                                // Filter is committed right here with addToBackStack, so the
                                // system back key removes it through onBackPressed.
                                filterTransaction.addToBackStack(DialogHost.class.getName());
                                filterTransaction.commit();
                                break;
                            }
                        } catch (Exception e) {
                            Toast.makeText(StickerEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 4:

                        if (bmp != null) {
                            ImageHolder.editMode = "sticker_crop";

                            ImageHolder.editBitmap = bmp;
                            AdjustFragment adjustFragment = new AdjustFragment();

                            FragmentTransaction adjustTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            adjustTransaction.add(R.id.comman_layout, adjustFragment, "adjust");
                            FragmentTagHelper.commitTransaction(DialogHost.class,adjustTransaction);
                            break;
                        }
                        break;
                    case 5:
                        if (bmp != null) {
                            ImageHolder.editMode = "sticker_crop";

                            ImageHolder.editBitmap = bmp;
                            BlurFragment blurFragment = new BlurFragment();

                            FragmentTransaction blurTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            blurTransaction.add(R.id.comman_layout, blurFragment, "blur");
                            FragmentTagHelper.commitTransaction(BlurFragment.class,blurTransaction);
                            break;
                        }
                        break;
                    case 6:

                        if (bmp != null) {
                            // Blend hands bmp over without setting editMode, unlike the fragment
                            // tools; its output comes back through onActivityResult.
                            ImageHolder.editBitmap = bmp;
                            Intent intent = new Intent(StickerEditorActivity.this, BlendActivity.class);
                            // Request code 100 is matched in onActivityResult, which replaces bmp
                            // with ImageHolder.resultImage.
                            StickerEditorActivity.this.startActivityForResult(intent, 100);
                            break;
                        }
                        break;
                    case 7:
                        // Sticker and text do not read bmp, so these two cases run even when no
                        // image is loaded.
                        ImageHolder.stickerMode = "sticker_sticker";

                        StickerFragment stickerFragment = new StickerFragment();

                        FragmentTransaction stickerTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                        stickerTransaction.add(R.id.comman_layout, stickerFragment, "sticker");
                        FragmentTagHelper.commitTransaction(StickerFragment.class,stickerTransaction);
                        break;
                    case 8:
                        ImageHolder.editMode = "sticker_crop";

                        TextEditFragment textFragment = new TextEditFragment();

                        FragmentTransaction textTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                        textTransaction.add(R.id.comman_layout, textFragment, "text");
                        FragmentTagHelper.commitTransaction(TextEditFragment.class,textTransaction);
                        break;
                    case 9:

                        if (bmp != null) {
                            ImageHolder.editMode = "sticker_crop";

                            ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                            HandCropFragment handCropFragment = new HandCropFragment();

                            FragmentTransaction handCropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            handCropTransaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                            FragmentTagHelper.commitTransaction(HandCropFragment.class,handCropTransaction);
                            break;
                        }
                        break;

                    case 10:
                        if (bmp != null) {

                            ImageHolder.editMode = "sticker_crop";

                            // Eraser uses its own pair of fields: eraseSource names this screen
                            // and eraseBitmap carries bmp. setPickBitmap resets eraseSource when a
                            // new image arrives.
                            ImageHolder.eraseSource = "sticker_editor";
                            ImageHolder.eraseBitmap = bmp;
                            EraseFragment eraseFragment = new EraseFragment();

                            FragmentTransaction eraseTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            eraseTransaction.add(R.id.comman_layout, eraseFragment, "errage");
                            FragmentTagHelper.commitTransaction(EraseFragment.class,eraseTransaction);
                        }
                        break;

                }
            }
        };


        int tabCount = tabLayout.getTabCount();
        // Tab decoration and the tab and photo-grid listeners are set up only when the row holds
        // exactly 11 tabs, which the loop above gives when toolname has 11 entries.
        if (tabCount == 11) {



            for (int i = 0; i < toolname.length; i++) {
                // Each tab swaps its plain text for tab_custom_view, filled with the label and
                // icon at the same index.
                tabLayout.getTabAt(i).setCustomView(R.layout.tab_custom_view);

                TextView textName = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon_name);
                ImageView iconImage = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.icon_image);
                textName.setText(toolname[i]);
                iconImage.setImageResource(toolimage[i]);
            }


            // onTabSelected and onTabReselected run the same switch as the strip, so tapping the
            // tab that is already selected runs its tool again.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    switch (tab.getPosition()) {
                        case 0:
                            if (bmp != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90f);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                                setPickBitmap(rotatedBitmap);
                            }
                            break;
                        case 1:
                            gallaryLay.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                                CropFragment cropFragment = new CropFragment();

                                FragmentTransaction cropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                cropTransaction.add(R.id.comman_layout, cropFragment, "crop");
                                FragmentTagHelper.commitTransaction(CropFragment.class,cropTransaction);
                                break;
                            }
                            break;
                        case 3:

                            try {
                                if (bmp != null) {
                                    ImageHolder.editMode = "sticker_crop";

                                    ImageHolder.editBitmap = bmp;
                                    DialogHost filterFragment = new DialogHost();

                                    FragmentTransaction filterTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                    filterTransaction.add(R.id.comman_layout, filterFragment, "filter");
                                    filterTransaction.addToBackStack(DialogHost.class.getName());
                                    filterTransaction.commit();
                                    break;
                                }
                            } catch (Exception e) {
                                Toast.makeText(StickerEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:

                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.editBitmap = bmp;
                                AdjustFragment adjustFragment = new AdjustFragment();

                                FragmentTransaction adjustTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                adjustTransaction.add(R.id.comman_layout, adjustFragment, "adjust");
                                FragmentTagHelper.commitTransaction(DialogHost.class,adjustTransaction);
                                break;
                            }
                            break;
                        case 5:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.editBitmap = bmp;
                                BlurFragment blurFragment = new BlurFragment();

                                FragmentTransaction blurTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                blurTransaction.add(R.id.comman_layout, blurFragment, "blur");
                                FragmentTagHelper.commitTransaction(BlurFragment.class,blurTransaction);
                                break;
                            }
                            break;
                        case 6:

                            if (bmp != null) {
                                ImageHolder.editBitmap = bmp;
                                Intent intent = new Intent(StickerEditorActivity.this, BlendActivity.class);
                                StickerEditorActivity.this.startActivityForResult(intent, 100);
                                break;
                            }
                            break;
                        case 7:
                            ImageHolder.stickerMode = "sticker_sticker";

                            StickerFragment stickerFragment = new StickerFragment();

                            FragmentTransaction stickerTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            stickerTransaction.add(R.id.comman_layout, stickerFragment, "sticker");
                            FragmentTagHelper.commitTransaction(StickerFragment.class,stickerTransaction);
                            break;
                        case 8:
                            ImageHolder.editMode = "sticker_crop";

                            TextEditFragment textFragment = new TextEditFragment();

                            FragmentTransaction textTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            textTransaction.add(R.id.comman_layout, textFragment, "text");
                            FragmentTagHelper.commitTransaction(TextEditFragment.class,textTransaction);
                            break;
                        case 9:

                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                                HandCropFragment handCropFragment = new HandCropFragment();

                                FragmentTransaction handCropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                handCropTransaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                                FragmentTagHelper.commitTransaction(HandCropFragment.class,handCropTransaction);
                                break;
                            }
                            break;

                        case 10:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.eraseSource = "sticker_editor";
                                ImageHolder.eraseBitmap = bmp;
                                EraseFragment eraseFragment = new EraseFragment();

                                FragmentTransaction eraseTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                eraseTransaction.add(R.id.comman_layout, eraseFragment, "errage");
                                FragmentTagHelper.commitTransaction(EraseFragment.class,eraseTransaction);
                                break;
                            }
                            break;

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {


                    switch (tab.getPosition()) {
                        case 0:
                            if (bmp != null) {
                                Matrix matrix = new Matrix();
                                matrix.postRotate(90f);
                                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bmp, bmp.getWidth(), bmp.getHeight(), true);
                                Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                                setPickBitmap(rotatedBitmap);
                            }
                            break;
                        case 1:
                            gallaryLay.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                                CropFragment cropFragment = new CropFragment();

                                FragmentTransaction cropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                cropTransaction.add(R.id.comman_layout, cropFragment, "crop");
                                FragmentTagHelper.commitTransaction(CropFragment.class,cropTransaction);
                                break;
                            }
                            break;
                        case 3:

                            try {
                                if (bmp != null) {
                                    ImageHolder.editMode = "sticker_crop";

                                    ImageHolder.editBitmap = bmp;
                                    DialogHost filterFragment = new DialogHost();

                                    FragmentTransaction filterTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                    filterTransaction.add(R.id.comman_layout, filterFragment, "filter");
                                    filterTransaction.addToBackStack(DialogHost.class.getName());
                                    filterTransaction.commit();
                                    break;
                                }
                            } catch (Exception e) {
                                Toast.makeText(StickerEditorActivity.this, "Please Select Image", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:

                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.editBitmap = bmp;
                                AdjustFragment adjustFragment = new AdjustFragment();

                                FragmentTransaction adjustTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                adjustTransaction.add(R.id.comman_layout, adjustFragment, "adjust");
                                FragmentTagHelper.commitTransaction(DialogHost.class,adjustTransaction);
                                break;
                            }
                            break;
                        case 5:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.editBitmap = bmp;
                                BlurFragment blurFragment = new BlurFragment();

                                FragmentTransaction blurTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                blurTransaction.add(R.id.comman_layout, blurFragment, "blur");
                                FragmentTagHelper.commitTransaction(BlurFragment.class,blurTransaction);
                                break;
                            }
                            break;
                        case 6:

                            if (bmp != null) {
                                ImageHolder.editBitmap = bmp;
                                Intent intent = new Intent(StickerEditorActivity.this, BlendActivity.class);
                                StickerEditorActivity.this.startActivityForResult(intent, 100);
                                break;
                            }
                            break;
                        case 7:
                            ImageHolder.stickerMode = "sticker_sticker";

                            StickerFragment stickerFragment = new StickerFragment();

                            FragmentTransaction stickerTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            stickerTransaction.add(R.id.comman_layout, stickerFragment, "sticker");
                            FragmentTagHelper.commitTransaction(StickerFragment.class,stickerTransaction);
                            break;
                        case 8:
                            ImageHolder.editMode = "sticker_crop";

                            TextEditFragment textFragment = new TextEditFragment();

                            FragmentTransaction textTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                            textTransaction.add(R.id.comman_layout, textFragment, "text");
                            FragmentTagHelper.commitTransaction(TextEditFragment.class,textTransaction);
                            break;
                        case 9:

                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.imageUri = saveBitmapToMediaStore(StickerEditorActivity.this, bmp);
                                HandCropFragment handCropFragment = new HandCropFragment();

                                FragmentTransaction handCropTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                handCropTransaction.add(R.id.comman_layout, handCropFragment, "handcrop");
                                FragmentTagHelper.commitTransaction(HandCropFragment.class,handCropTransaction);
                                break;
                            }
                            break;

                        case 10:
                            if (bmp != null) {
                                ImageHolder.editMode = "sticker_crop";

                                ImageHolder.eraseSource = "sticker_editor";
                                ImageHolder.eraseBitmap = bmp;
                                EraseFragment eraseFragment = new EraseFragment();

                                FragmentTransaction eraseTransaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                                eraseTransaction.add(R.id.comman_layout, eraseFragment, "errage");
                                FragmentTagHelper.commitTransaction(EraseFragment.class,eraseTransaction);
                                break;
                            }
                            break;

                    }
                }
            });

            // Grid position 0 is the camera tile. Any other position decodes photoPaths at that
            // index with EXIF rotation, makes it the working image and closes the gallery.
            RecyclerItemClickHelper.addTo(galleryList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
                @Override
                public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                    if (position == 0) {
                        // The camera opens only after the CAMERA permission check; if it has to be
                        // requested, the flow continues in onRequestPermissionsResult.
                        openCameraWithPermission();
                    } else {
                        Bitmap bitmap = loadOrientedBitmap(photoPaths.get(position));
                        setPickBitmap(bitmap);
                        gallaryLay.setVisibility(View.GONE);
                    }
                }
            };


        }



        DrawableSticker close = new DrawableSticker(ContextCompat.getDrawable(StickerEditorActivity.this, R.drawable.close_sticker),0);
        close.iconEvent = new DeleteIconEvent();


        DrawableSticker zoom = new DrawableSticker(ContextCompat.getDrawable(StickerEditorActivity.this, R.drawable.zoom_sticker),3);
        zoom.iconEvent = new ZoomIconEvent();

        DrawableSticker edit = new DrawableSticker(ContextCompat.getDrawable(StickerEditorActivity.this, R.drawable.sticker_edit),1);


        // The same close and zoom icon objects go to both sticker views; only mStickerImageview
        // also gets edit, which has no iconEvent set here.
        mStickerView.setIcons(Arrays.asList(new DrawableSticker[]{close, zoom}));

        mStickerView.setBackgroundColor(Color.TRANSPARENT);
        mStickerView.setLocked(false);
        mStickerView.setConstrained(true);


        // textSticker and imageSticker get the same setup: the transparent background drawable, a
        // single-space text, black paint, centred alignment, then resizeText.
        textSticker = new TextSticker(this);

        textSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        textSticker.text = " ";
        textSticker.textPaint.setColor(Color.BLACK);
        textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        textSticker.resizeText();

        // Of these callbacks only onStickerTouchedDown acts: touching a TextSticker opens the
        // styling panel bound to that sticker, and other sticker types are ignored.
        mStickerView.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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
                if(sticker instanceof TextSticker){
                    configureTextSticker((TextSticker) sticker);
                }
            }

            @Override
            public void onStickerZoomFinished(StickerBase sticker) {

            }

            @Override
            public void onStickerFlipped(StickerBase sticker) {

            }
        });


        mStickerImageview.setIcons(Arrays.asList(new DrawableSticker[]{close, zoom, edit}));

        mStickerImageview.setBackgroundColor(Color.TRANSPARENT);
        mStickerImageview.setLocked(false);
        mStickerImageview.setConstrained(true);

        imageSticker = new TextSticker(this);


        imageSticker.setDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.sticker_transparent_background));
        imageSticker.text = " ";
        imageSticker.textPaint.setColor(Color.BLACK);
        imageSticker.alignment = Layout.Alignment.ALIGN_CENTER;
        imageSticker.resizeText();

        // mStickerImageview's listener has an empty body for every callback.
        mStickerImageview.setOnStickerOperationListener(new StickerView.OnStickerOperationListener() {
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
     * Permission codes are a separate space from activity request codes, so this 100, the camera
     * request from openCameraWithPermission, does not clash with the blend result's 100. A grant
     * opens the camera at once; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickFromCamera();
                } else {
                    // When permission is denied and ActivityCompat.shouldShowRequestPermissionRationale returns false, the app's
                    // settings page opens. Its return is handled as request code 101.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(StickerEditorActivity.this, Manifest.permission.CAMERA)) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        final Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivityForResult(intent, 101);
                    }
                }
                break;
        }

    }


    /**
     * Pans and pinch-zooms previewImage by rebuilding its image matrix on each event. A first
     * finger starts a drag, and a second finger more than 10 px away starts a zoom. Lifting a
     * finger while others stay down stops the gesture until a finger goes down again. Returning
     * true keeps the later events of the gesture coming here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ((ImageView) v).setScaleType(ImageView.ScaleType.MATRIX);
        // Masking with ACTION_MASK drops the pointer-index bits, so a second finger arrives as
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts from the matrix the view is drawing with now, so a new drag
                // continues from the last pan or zoom.
                matrix.set(((ImageView) v).getImageMatrix());
                start.set(event.getX(), event.getY());
                savedMatrix.set(matrix);
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                savedMatrix.set(matrix);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    // The offset is measured from the down point and applied to savedMatrix: a
                    // finger moving from (100,200) to (130,180) pans by (+30,-20), however many
                    // moves came in between.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // ZOOM begins only when oldDist is above 10, so the divisor is never 10 px
                        // or less. Fingers 200 px apart at the start and 300 px apart now give a
                        // scale of 1.5 about mid.
                        float scale = newDist / oldDist;
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
        }
        ((ImageView) v).setImageMatrix(matrix);
        return true;
    }


    /**
     * Shows a full-screen exit confirmation. OK may show an ad, through AdManager when
     * AppController.expired is set and through DefaultAdManager otherwise, and then leaves the
     * screen; Cancel only closes the dialog.
     */
    public void showExitDialog() {
        final Dialog exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_dialog);
        exitDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView okBtn = exitDialog.findViewById(R.id.ok_button);
        TextView cancelBtn = exitDialog.findViewById(R.id.cancle_button);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Random rand = new Random();
                // nextInt(3) returns 0, 1 or 2 with equal chance, so the ad branch runs on about
                // one tap in three.
                int n = rand.nextInt(3);
                if (n == 1) {
                    if (AppController.expired) {
                        AdManager.getInstance().showAd(StickerEditorActivity.this);
                    } else {
                        DefaultAdManager.getInstance().showAd(StickerEditorActivity.this);
                    }
                }
                // Calls the framework's back handling directly. Going through this class's
                // onBackPressed would open the dialog again. The dialog closes first, so its
                // window goes with it.
                exitDialog.dismiss();
                StickerEditorActivity.super.onBackPressed();


            }
        });

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        // The transparent window background removes the default dialog backdrop, so only the
        // drawing of the exit_dialog layout shows.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        exitDialog.show();

    }

    /**
     * Opens the camera at once when CAMERA is granted; otherwise it requests the permission with
     * code 100, and onRequestPermissionsResult picks up from there. Exceptions are printed and
     * nothing opens.
     */
    public void openCameraWithPermission() {
        try {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(StickerEditorActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
            } else {
                pickFromCamera();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the view fields from sticker_editor; it has to run after setContentView, or every
     * lookup returns null.
     */
    public void bindViews() {

        mIconList = (RecyclerView) findViewById(R.id.icon_recycle);
        mFolderBtn = (LinearLayout) findViewById(R.id.folder_button);
        captureLayout = (RelativeLayout) findViewById(R.id.ll_frame_layout);
        RelativeLayout llStickerLayout = (RelativeLayout) findViewById(R.id.ll_sticker_layout);
        LinearLayout llImageLayout = (LinearLayout) findViewById(R.id.ll_imagelayout);
        FrameLayout framesImages = (FrameLayout) findViewById(R.id.framesImages);


        gallaryLay = (LinearLayout) findViewById(R.id.gallery_layout);
        folderTitle = (TextView) findViewById(R.id.title_folder);
        folderLayout = (RelativeLayout) findViewById(R.id.folder_layout);
        galleryList = (RecyclerView) findViewById(R.id.gallery_photo_recycle);
        folderList = (RecyclerView) findViewById(R.id.folder_recycle);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        textStickerLayout = (LinearLayout) findViewById(R.id.text_sticker_layout);

        mThumbList = (RecyclerView) findViewById(R.id.thumb_recycle);
        mBgColor = (RecyclerView) findViewById(R.id.bg_recycle);
        llFrameLayout = (RelativeLayout) findViewById(R.id.frame_ll_layout);
        closeBtn = (ImageView) findViewById(R.id.close_button);
        frameclose = (ImageView) findViewById(R.id.frame_close);
        frameBtn = (ImageView) findViewById(R.id.frame_button);

        closeGallery = (ImageView) findViewById(R.id.close_gallery);
        TextView tvName = (TextView) findViewById(R.id.title_name);
        TextView catName = (TextView) findViewById(R.id.cat_title);
        saveBtn = (ImageView) findViewById(R.id.save_image);
        backBtn = (ImageView) findViewById(R.id.back);
        mStickerView = (StickerView) findViewById(R.id.sticker_view);
        mStickerImageview = (StickerView) findViewById(R.id.sticker_imageview);
        FrameLayout commanlayout = (FrameLayout) findViewById(R.id.comman_layout);
        secondlayout = (LinearLayout) findViewById(R.id.second_layout);
        onelayout = (LinearLayout) findViewById(R.id.one_layout);
    }


    /**
     * Queries every image in MediaStore for its path and bucket name, newest DATE_TAKEN first, and
     * groups the paths by bucket name into folder, with buckets in the order they first appear. It
     * then binds folderList and fills photoPaths and galleryList from the first bucket. folder is
     * cleared at the start of each call.
     */
    public ArrayList<NamedStringList> loadGalleryFolders() {
        folder.clear();
        int i;
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // DATA is the file path, and BUCKET_DISPLAY_NAME is the folder name used as the grouping
        // key.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = this.getApplicationContext().getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int column_index_folder_name = cursor.getColumnIndexOrThrow
                (MediaStore.Images.Media.BUCKET_DISPLAY_NAME);

        while (cursor.moveToNext()) {
            String absolutePathOfImage = cursor.getString(column_index_data);
            Log.e("Column", absolutePathOfImage);
            Log.e("Folder", cursor.getString(column_index_folder_name));

            // Linear search by name. On a match the break leaves i at that entry, so with buckets
            // [Camera, Download] a row from Download stops with i == 1. A non-empty list with no
            // match leaves folderFound false.
            for (i = 0; i < folder.size(); i++) {
                if (folder.get(i).name.equals(cursor.getString(column_index_folder_name))) {
                    folderFound = true;
                    break;
                } else {
                    folderFound = false;
                }
            }

            if (folderFound) {
                // The bucket's list is copied with the new path added and assigned back, so paths
                // inside a bucket keep the query's newest-first order.
                ArrayList<String> al_path = new ArrayList<>();
                al_path.addAll(folder.get(i).values);
                al_path.add(absolutePathOfImage);
                folder.get(i).values = al_path;
            } else {
                // A bucket seen for the first time gets a new entry at the end, so the bucket
                // holding the newest image comes first.
                ArrayList<String> al_path = new ArrayList<>();
                al_path.add(absolutePathOfImage);
                NamedStringList fileDetails = new NamedStringList();
                fileDetails.name = cursor.getString(column_index_folder_name);
                fileDetails.values = al_path;
                folder.add(fileDetails);
            }
        }
        cursor.close();

        // Logs each bucket and its paths after grouping.
        for (i = 0; i < folder.size(); i++) {
            Log.e("FOLDER", folder.get(i).name);
            for (int j = 0; j < folder.get(i).values.size(); j++) {
                Log.e("FILE", folder.get(i).values.get(j));
            }
        }
        folderAdapter = new FolderAdapter(this, folder);
        folderList.setAdapter(folderAdapter);
        // The first folder is shown initially, with the same placeholder at index 0 as a folder
        // tap adds. A device with no images has no folder: the gallery then holds the placeholder
        // alone.
        if (!folder.isEmpty()) {
            folderTitle.setText(folder.get(0).name);
        }
        photoPaths.add(0, "drawable://2131165387");
        for (int count = 0; !folder.isEmpty() && count < folder.get(0).values.size(); count++) {
            photoPaths.add(count + 1, folder.get(0).values.get(count));
        }
        ImageGridAdapter adapter = new ImageGridAdapter(this, photoPaths);
        galleryList.setAdapter(adapter);

        return folder;
    }

    /**
     * Inserts bitmap into the media library under the title "Title" through
     * MediaStore.Images.Media.insertImage and returns the parsed URI of the new entry; each call
     * adds another image.
     */
    public Uri saveBitmapToMediaStore(Context context, Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(MediaStore.Images.Media.insertImage(contentResolver, bitmap, "Title", null));
        return uri;
    }

    /**
     * Reads uri through the content resolver into bmp and previewImage and clears editMode; unlike
     * setPickBitmap it leaves eraseSource as it is. On an IOException the trace is printed and bmp
     * keeps its old value.
     */
    public void loadImageFromUri(Uri uri) {
        try {
            ImageHolder.editMode = "";
            bmp = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            previewImage.setImageBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Renders captureLayout on the UI thread into a JPEG under "Photo Story Maker" in external
     * storage, then opens FullScreenActivity with the file path. A failed write shows a toast and
     * unlocks the stickers.
     */
    public class SaveImageTask extends AsyncTask<String, Void, String> {

        /**
         * Snapshot of captureLayout taken on the UI thread in onPreExecute and written out in
         * doInBackground.
         */
        private Bitmap bitmap;

        @Override
        public String doInBackground(String... params) {

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            File file = new File(root + "/Photo Story Maker");
            // The folder is created if needed. If that fails, the FileOutputStream below throws
            // and the task returns null.
            file.mkdirs();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            // The name is the current time in milliseconds plus ".jpg"; a file already there with
            // that name is deleted first.
            String photoName = System.currentTimeMillis() + ".jpg";
            savedFile = new File(file, photoName);
            if (savedFile.exists()) {
                savedFile.delete();
            }
            try {
                FileOutputStream stream = new FileOutputStream(savedFile);
                // The file is written at JPEG quality 90. A write failure keeps the screen open.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                stream.flush();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // A second scan broadcast, for the new file itself, lets the media library list it.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(savedFile)));


            // onPostExecute reads any non-null result as success.
            return "Executed";
        }

        @Override
        public void onPostExecute(String result) {

            if (result == null) {
                Toast.makeText(StickerEditorActivity.this, "Sorry, Not able to save!", Toast.LENGTH_SHORT).show();
                mStickerImageview.setLocked(false);
                mStickerView.setLocked(false);
                return;
            }
            // On success the viewer gets the file path and the "Save As" title, and this activity
            // finishes, which is why the stickers are not unlocked on this path.
            Intent intent = new Intent(StickerEditorActivity.this, FullScreenActivity.class);
            intent.putExtra("path", savedFile.getAbsolutePath());
            intent.putExtra("title", "Save As");
            startActivity(intent);
            finish();
        }

        @Override
        public void onPreExecute() {

            // onPreExecute runs on the UI thread, so the view is rendered into a bitmap here;
            // doInBackground only compresses and writes it.
            captureLayout.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(captureLayout.getDrawingCache());


            captureLayout.setDrawingCacheEnabled(false);
        }

        @Override
        public void onProgressUpdate(Void... values) {

        }
    }


    /**
     * Makes bitmap the working image and shows it. Clearing editMode and eraseSource resets the
     * ImageHolder flags the tools set before handing bmp on. A null bitmap empties the preview,
     * and the tools then do nothing.
     */
    public void setPickBitmap(Bitmap bitmap) {
        ImageHolder.editMode = "";
        ImageHolder.eraseSource = "";
        this.bmp = bitmap;
        previewImage.setImageBitmap(this.bmp);
    }

    @SuppressLint("FloatMath")
    public final float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Opens the text styling panel for one touched sticker and binds its font, text-colour and
     * background lists to that sticker, with new adapters and listeners on each call. The keyboard
     * button adds a TextEditFragment. The font, colour and background buttons each show one list
     * and hide the other two, and done or close hides the panel.
     */
    public void configureTextSticker(final TextSticker sticker) {
        // Index 0 is the add icon, which the background click handler skips; indices 1 to 23 are
        // the gradient patterns.
        int[] backgroundPatterns = {
                R.drawable.add,
                R.drawable.pattern_gradient_01,
                R.drawable.pattern_gradient_02,
                R.drawable.pattern_gradient_03,
                R.drawable.pattern_gradient_04,
                R.drawable.pattern_gradient_05,
                R.drawable.pattern_gradient_06,
                R.drawable.pattern_gradient_07,
                R.drawable.pattern_gradient_08,
                R.drawable.pattern_gradient_09,
                R.drawable.pattern_gradient_10,
                R.drawable.pattern_gradient_11,
                R.drawable.pattern_gradient_12,
                R.drawable.pattern_gradient_13,
                R.drawable.pattern_gradient_14,
                R.drawable.pattern_gradient_15,
                R.drawable.pattern_gradient_16,
                R.drawable.pattern_gradient_17,
                R.drawable.pattern_gradient_18,

                R.drawable.pattern_gradient_19,
                R.drawable.pattern_gradient_20,
                R.drawable.pattern_gradient_21,
                R.drawable.pattern_gradient_22,
                R.drawable.pattern_gradient_23};
        // Hex strings for Color.parseColor, indexed by swatch position; ColorSwatchListener
        // answers position 0 with the colour dialog instead of parsing it.
        final String[] colors = {"#000000", "#607D8B", "#F44336", "#9C27B0", "#3F51B5", "#03A9F4", "#009688", "#8BC34A", "#FFEB3B", "#FF9800", "#795548", "#9E9E9E" , "#ffffff"};
        // Asset file names under "fontsadd/", indexed by position in fontList.
        final String[] fonts = {"Akadora.ttf", "Arial.ttf", "Atelas.ttf", "Beatles.ttf",  "Black.ttf", "Blkchry.ttf", "Calligraffitti-Regular.ttf", "corbelb.ttf", "Courgette-Regular.ttf", "Damion-Regular.ttf", "ebrima.ttf", "GrandHotel-Regular.ttf", "GreatVibes-Regular.ttf", "Greenpil.ttf", "Grinched.ttf", "IndieFlower.ttf", "LeckerliOne-Regular.ttf", "Libertango.ttf", "LilyScriptOne-Regular.ttf", "Lobster-Regular.ttf", "MarckScript-Regular.ttf", "materialdrawerfont-font-v5.0.0.ttf", "MetalMacabre.ttf", "Niconne-Regular.ttf", "OleoScript-Regular.ttf", "Pacifico-Regular.ttf", "ParryHotter.ttf", "PinyonScript-Regular.ttf", "Playball-Regular.ttf", "Rochester-Regular.ttf", "Sacramento-Regular.ttf", "Sail-Regular.otf", "Satisfy-Regular.ttf", "ShadowsIntoLight.ttf", "SofiaProLight.otf", "Strato.ttf", "SueEllenFrancisco.ttf", "Waltograph.ttf", "Yellowtail-Regular.ttf", "Yesteryear-Regular.ttf"};
        textStickerLayout.setVisibility(View.VISIBLE);
        final RecyclerView fontList = (RecyclerView) findViewById(R.id.font_list);
        final RecyclerView bgcolor = (RecyclerView) findViewById(R.id.sticker_bag_color);
        final RecyclerView textColor = (RecyclerView) findViewById(R.id.text_color);


        fontList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        LinearLayoutManager bgManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        LinearLayoutManager textColorManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        bgcolor.setLayoutManager(bgManager);
        textColor.setLayoutManager(textColorManager);
        findViewById(R.id.key_bord).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextEditFragment textFragment = new TextEditFragment();

                FragmentTransaction transaction = StickerEditorActivity.this.getSupportFragmentManager().beginTransaction();
                transaction.add(R.id.comman_layout, textFragment, "text");
                FragmentTagHelper.commitTransaction(TextEditFragment.class,transaction);
            }
        });


        PatternAdapter backgroundAdapter = new PatternAdapter(this, backgroundPatterns);
        bgcolor.setAdapter(backgroundAdapter);

        RecyclerItemClickHelper.addTo(bgcolor).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                if (position != 0) {
                    // The pattern is decoded and scaled to the sticker's current size, so a 200x80
                    // sticker gets a 200x80 background whatever the pattern's own size. Filtering
                    // is off for this scale.
                    BitmapDrawable background = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), backgroundPatterns[position]), sticker.getWidth(), sticker.getHeight(), false));
                    sticker.setDrawable(background);
                    mStickerView.replace(sticker);
                    mStickerView.invalidate();
                }

            }

        };
        ColorAdapter colorAdapter = new ColorAdapter(this, colors);
        textColor.setAdapter(colorAdapter);

        // Text-colour taps go to a ColorSwatchListener bound to this sticker and to the same
        // colors array as the adapter.
        RecyclerItemClickHelper.addTo(textColor).onItemClickListener = new ColorSwatchListener(this,sticker, colors);

        findViewById(R.id.font_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.GONE);
                bgcolor.setVisibility(View.GONE);

                textColor.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.bg_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.GONE);
                bgcolor.setVisibility(View.VISIBLE);
                textColor.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.sticker_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Done and close both only hide the panel. Each choice was already applied to the
                // sticker when it was tapped, so there is nothing to undo.
                textStickerLayout.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                textStickerLayout.setVisibility(View.GONE);
            }
        });

        FontAdapter fontAdapter = new FontAdapter(StickerEditorActivity.this, fonts);
        fontList.setAdapter(fontAdapter);
        findViewById(R.id.font).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fontList.setVisibility(View.VISIBLE);
                bgcolor.setVisibility(View.GONE);
                textColor.setVisibility(View.GONE);
            }
        });

        RecyclerItemClickHelper.addTo(fontList).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                // The font index matches the fonts array given to FontAdapter.
                final Typeface typeface = Typeface.createFromAsset(getAssets(), "fontsadd/" + fonts[position]);
                sticker.textPaint.setTypeface(typeface);
                mStickerView.replace(sticker);
                mStickerView.invalidate();
            }
        };
    }

    /**
     * Wraps drawable in a TextSticker with a single-space text at 14 sp, sets maxTextSize to that
     * same size before resizeText runs, and adds it to mStickerImageview with 1 as the second
     * argument. ImageHolder.stickerMode is cleared afterwards.
     */
    public void addDrawableSticker(Drawable drawable) {
        StickerView stickerView = mStickerImageview;
        TextSticker drawableSticker = new TextSticker(getApplicationContext());
        drawableSticker.setDrawable(drawable);
        drawableSticker.text = " ";
        drawableSticker.textPaint.setTextSize(drawableSticker.spToPx(14f));
        drawableSticker.maxTextSize = drawableSticker.textPaint.getTextSize();
        drawableSticker.resizeText();
        stickerView.addSticker(drawableSticker, 1);
        ImageHolder.stickerMode = "";
    }


    /**
     * Decodes the file at path and turns it upright from its EXIF orientation tag. The values 90,
     * 180 and 270 rotate by that many degrees; any other value, or an EXIF block that cannot be
     * read, returns the decoded bitmap as it is.
     */
    public Bitmap loadOrientedBitmap(String path) {
        Bitmap bmap = BitmapFactory.decodeFile(path);
        ExifInterface ei = null;
        int orientation=ExifInterface.ORIENTATION_NORMAL;
        try {
            File file = new File(path);
            // An IOException here leaves ei null and orientation at NORMAL, so the bitmap comes
            // back unrotated.
            ei = new ExifInterface(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (ei != null) {
            orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bmap = rotateBitmap(bmap, 90);
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                bmap = rotateBitmap(bmap, 180);
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                bmap = rotateBitmap(bmap, 270);
                break;
            default:
        }
        return bmap;
    }

    /**
     * Rotates bitmap about its origin by the given degrees. createBitmap with a matrix sizes the
     * result to the rotated bounds, so a 400x300 source rotated 90 gives 300x400; filter set to
     * true smooths the resampling.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotationAngleDegree) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngleDegree);
        return Bitmap.createBitmap(bitmap, 0,0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
