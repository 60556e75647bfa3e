/*
 * Shows a photo picked from the device gallery or taken with the camera over a scaled copy of
 * ImageHolder.editBitmap, and lets the user move and pinch it, fade it with a seek bar, restyle it
 * with preview effects and lookup filters, or hand a snapshot of it to EraseFragment. onCreate
 * wires the views and then calls setupEffectAndGallery, which groups MediaStore images into
 * folders for the picker, then setEffectClickListeners for the 22 fixed previews, and last
 * loadEffectThumbs, which waits for layout before building the asset thumbnail list and its
 * listener. The picked photo lives in sourceBitmap, which the fade, the filter chain and the
 * previews all start from. The camera flow runs from checkCameraPermission through
 * onRequestPermissionsResult (code 100) and the settings screen (code 101) to openCamera, whose
 * output is read back in onActivityResult under code 1. Done captures loadImageLayout into
 * ImageHolder.resultImage and finishes with RESULT_OK.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;
import unnamed.FolderAdapter;
import unnamed.ImageHolder;
import unnamed.FilterRenderer;
import unnamed.EraseFragment;
import unnamed.ContrastFilter;
import unnamed.ImageGridAdapter;
import unnamed.FilterGroup;
import unnamed.GammaFilter;
import unnamed.ImageEffects;
import unnamed.FragmentTagHelper;
import unnamed.ColorBalanceFilter;
import unnamed.NamedStringList;
import unnamed.LutFilter;
import unnamed.SaturationFilter;
import unnamed.RecyclerItemClickHelper;
import unnamed.LookupFilter;
import unnamed.VignetteFilter;
import unnamed.PassThroughFilter;
import unnamed.TemperatureFilter;
import unnamed.EffectThumbAdapter;

/**
 * Registers itself as the touch listener of blendImage, so onTouch drives drag and pinch through
 * the matrix fields below.
 */
public  class BlendActivity extends FragmentActivity implements View.OnTouchListener {
    /**
     * Transform currently applied to blendImage; it carries over from one gesture to the next,
     * because ACTION_DOWN reloads it from the view.
     */
    public Matrix imageMatrix = new Matrix();

    /**
     * Snapshot taken when a gesture or a pinch starts; each move rebuilds imageMatrix from it, so
     * offsets and scales count from the gesture start and are not added up event by event.
     */
    public Matrix savedMatrix = new Matrix();
    /**
     * Where the first finger went down; drag offsets are measured from here.
     */
    public PointF startPoint = new PointF();
    /**
     * Halfway point between the two fingers at pinch start, used as the scaling pivot.
     */
    public PointF midPoint = new PointF();
    public ImageView effectView1, effectView2, effectView3, effectView4, effectView5, effectView6,
            effectView7, effectView8, effectView9, effectView10, effectView11, effectView12;
    public ImageView effectView13, effectView14, effectView15, effectView16, effectView17, effectView18,
            effectView19, effectView20, effectView21, effectView22;
    /**
     * Created in onCreate before any filter work; applyFilters swaps its root filter and renders
     * sourceBitmap through it.
     */
    public FilterRenderer filterRenderer;
    /**
     * Finger spacing at the second pointer down; divides the current spacing to give the pinch
     * scale.
     */
    public float oldDist = 1f;
    public int modeNone = 0;
    public int modeDrag = 1;
    public int modeZoom = 2;
    /**
     * Holds one of modeNone, modeDrag or modeZoom and picks what ACTION_MOVE does.
     */
    public int mode = modeNone;
    public ImageView galleryPick;
    public RecyclerView folderRecycle;
    /**
     * One entry per bucket display name, filled by setupEffectAndGallery, with paths in the
     * query's newest-first order.
     */
    public ArrayList<NamedStringList> folders = new ArrayList<>();
    public FolderAdapter folderAdapter;
    public int selectedFolder;
    public LinearLayout folderButton;
    public ImageView closeButton;
    /**
     * Scratch flag written by the bucket search loop in setupEffectAndGallery.
     */
    public boolean folderFound;
    public RecyclerView galleryRecycle;
    public RecyclerView effectRecycle;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public LinearLayout galleryLayout;
    public RelativeLayout folderLayout;
    public TextView folderTitle;
    public ImageView removeButton;
    public LinearLayout loadImageLayout;
    public SeekBar opacitySeek;
    /**
     * True while the folder list is hidden; the folder button and folder row clicks both flip it.
     */
    public boolean folderHidden = true;
    /**
     * The photo as picked, without fade or filters; applyAlpha and applyFilters both read it and
     * never write it.
     */
    public Bitmap sourceBitmap;
    /**
     * Set to the picked photo and to each faded copy the seek bar makes.
     */
    public Bitmap currentBitmap;
    public ImageView blendImage;
    public File tempFile;
    public ArrayList<ImageView> effectViews = new ArrayList<>();
    /**
     * After loadEffectThumbs, only asset names containing "thumb_", each prefixed with "effects/".
     */
    public String[] effectAssets;
    public EffectThumbAdapter effectAdapter;

    /**
     * Filter levels: 0 is neutral for contrast, saturation, both colour balances and vignette,
     * while gamma and temperature are neutral at 6; a neutral level leaves its filter out of the
     * chain.
     */
    public int contrastLevel = 0;
    public int gammaLevel = 6;
    /**
     * Any value containing "thumb_effect_00001" means no lookup filter is added.
     */
    public String selectedEffectPath = "thumb_effect_00001";// default

    public int colorBalanceLevel1 = 0;
    public int temperatureLevel = 6;
    public int colorBalanceLevel2 = 0;
    public int saturationLevel = 0;
    public int vignetteLevel = 0;
    /**
     * Scaled copy of ImageHolder.editBitmap used as the background of loadImageLayout.
     */
    public Bitmap thumbBackground;

    /**
     * Builds a FilterGroup holding only the filters whose level is not neutral, in the order
     * gamma, contrast, saturation, colour balance, temperature, vignette and lookup, then renders
     * sourceBitmap through it into blendImage. With no filter active a PassThroughFilter is
     * rendered instead, so the unfiltered source is shown. Any exception is caught and dropped,
     * which leaves blendImage as it was before the call.
     */
    public void applyFilters() {
        try {
            Boolean isAnyFilterApplied = false;

            FilterGroup group = new FilterGroup(null);

            // Gamma
            if (gammaLevel != 6) {
                isAnyFilterApplied = true;
                // Level 8 gives 1.0 + 0.2 = 1.2, and the next line flips it to 0.8; level 4 ends
                // at 1.2. Raising the level therefore lowers the gamma passed on.
                float gamma_value = 1.0f + ((gammaLevel - 6) * 0.1f);
                gamma_value = 2.0f - gamma_value;

                GammaFilter gammaFilter = new GammaFilter();
                gammaFilter.setGamma(gamma_value);
                group.add(gammaFilter);
            }
            // Contrast
            if (contrastLevel != 0) {
                isAnyFilterApplied = true;
                // Level 3 gives 1.3 and level -2 gives 0.8; 1.0 would be no change, and that case
                // is already skipped.
                float contrast_value = 1.0f + (contrastLevel * 0.1f);

                ContrastFilter contrastFilter = new ContrastFilter();
                contrastFilter.setContrast(contrast_value);
                group.add(contrastFilter);
            }
            //saturation
            if (saturationLevel != 0) {
                isAnyFilterApplied = true;
                // Level 5 gives 0.5; level 0, which would give 0.0, never gets here.
                float saturation_value = (saturationLevel * 0.1f);

                SaturationFilter saturationFilter = new SaturationFilter();
                saturationFilter.setSaturation(saturation_value);
                group.add(saturationFilter);
            }

            //ColorBalance
            if (colorBalanceLevel1 != 0 || colorBalanceLevel2 != 0) {
                isAnyFilterApplied = true;
                // Both channels are sent once either is non-zero: levels 2 and 3 give 1.0 - 0.16 =
                // 0.84 cyan-red and 0.24 magenta-green.
                float color_balance1_value = 1.0f - (colorBalanceLevel1 * 0.08f);
                float color_balance2_value = (colorBalanceLevel2 * 0.08f);

                ColorBalanceFilter colorBalanceFilter = new ColorBalanceFilter();
                colorBalanceFilter.setCyanRed(color_balance1_value);
                colorBalanceFilter.setMagentaGreen(color_balance2_value);
                group.add(colorBalanceFilter);
            }
            //Temperature
            if (temperatureLevel != 6) {
                isAnyFilterApplied = true;
                int variance_value = 400; // overall varience
                if (temperatureLevel < 6) {
                    variance_value = 200; // cold varience
                }
                // Steps are 400 above the neutral level and 200 below it: level 8 gives 5000 + 2 *
                // 400 = 5800, and level 3 gives 5000 - 3 * 200 = 4400.
                float temperature_value = 5000 + ((temperatureLevel - 6) * variance_value);

                TemperatureFilter temperatureFilter = new TemperatureFilter();
                temperatureFilter.setTemperature(temperature_value);
                group.add(temperatureFilter);
            }
            //Vignette
            if (vignetteLevel != 0) {
                isAnyFilterApplied = true;
                // Level 20 gives 0.8, the end of the black, centred vignette whose start is fixed
                // at 0.3.
                float vignette_value = 1.0f - (vignetteLevel * 0.01f);

                PointF vignetteCenter = new PointF();
                vignetteCenter.x = 0.5f;
                vignetteCenter.y = 0.5f;
                float[] vignetteColor = new float[]{0.0f, 0.0f, 0.0f};
                float vignetteStart = 0.3f;
                float vignetteRange = vignette_value; // vignetteEnd

                VignetteFilter vignetteFilter = new VignetteFilter(vignetteCenter, vignetteColor, vignetteStart, vignetteRange);
                group.add(vignetteFilter);
            }

            // LUT
            if (!selectedEffectPath.contains("thumb_effect_00001")) {
                isAnyFilterApplied = true;


                LookupFilter lutFilter = new LutFilter();
                // The lookup name comes from the thumbnail path by dropping "thumb_" and swapping
                // "jpg" for "png", so "effects/thumb_effect_00005.jpg" loads
                // "effects/effect_00005.png" at 512 by 512.
                lutFilter.setLookup(ImageEffects.loadLut(this, new int[]{512, 512}, selectedEffectPath.replace("thumb_", "").replace("jpg", "png")));
                group.add(lutFilter);
            }
            // The same steps run in both branches; only the root filter differs.
            if (isAnyFilterApplied) {
                filterRenderer.rootFilter = group;
                filterRenderer.pipeline.setFilter(filterRenderer.rootFilter);

                filterRenderer.apply();
                filterRenderer.apply();
                blendImage.setImageBitmap(filterRenderer.render(sourceBitmap));
            }

            else {
                filterRenderer.rootFilter = new PassThroughFilter();
                filterRenderer.pipeline.setFilter(filterRenderer.rootFilter);
                filterRenderer.apply();
                filterRenderer.apply();
                blendImage.setImageBitmap(filterRenderer.render(sourceBitmap));
            }
        }  catch (Exception e) {
        }
    }


    /**
     * Slides the folder list in with R.anim.footer; hideFolderList plays the matching exit.
     */
    public void animateFooterIn() {
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.footer);
        folderRecycle.startAnimation(animation1);
    }
    /**
     * Lists assets/effects, keeps only names containing "thumb_" and stores them with the
     * "effects/" prefix. If the listing throws, effectAssets keeps its earlier value and, when
     * that is null, no thumbnail list is built.
     */
    public void loadEffectThumbs() {
        try {
            effectAssets = getAssets().list("effects");
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (effectAssets != null) {
            ArrayList<String> assets_arr = new ArrayList<String>();
            for (String effect : effectAssets) {
                if(effect.contains("thumb_")) {
                    effect = "effects/" + effect;
                    assets_arr.add(effect);
                }
            }

            effectAssets = assets_arr.toArray(new String[assets_arr.size()]);


            // The adapter needs the recycler's measured height, so it is created on the first
            // global layout pass; the listener removes itself so this runs once.
            effectRecycle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // removeOnGlobalLayoutListener exists from API 16; older releases only have
                    // the deprecated removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        effectRecycle.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    } else {
                        effectRecycle.getViewTreeObserver().removeGlobalOnLayoutListener(this);

                    }
                    effectAdapter = new EffectThumbAdapter(effectAssets, BlendActivity.this, effectRecycle.getHeight());

                    effectRecycle.setAdapter(effectAdapter);

                    // Must follow adapter creation, because setEffectClickListener assigns a field
                    // on effectAdapter.
                    setEffectClickListener();
                }
            });

        }
    }
    /**
     * Starts the camera app with request code 1 and tells it to write to a hidden ".temp.jpg" at
     * the root of external storage; onActivityResult reads that same tempFile. From Android N on a
     * FileProvider Uri with authority "<package>.provider" is tried first, and a plain file Uri is
     * used if that throws. Any other exception is printed and no camera is started.
     */
    public final void openCamera() {

        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    ".temp.jpg");


            Uri photoUri;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    photoUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", tempFile);

                } catch (Exception e) {
                    photoUri = Uri.fromFile(tempFile);
                }
            } else {

                photoUri = Uri.fromFile(tempFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    public final Bitmap applyAlpha(Bitmap bitmap, int opacity) {
        // The input is copied to a new ARGB_8888 bitmap first and left as it is, so each change
        // starts again from the full-opacity image.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(mutableBitmap);
        // Only the low eight bits of opacity go into the alpha byte: 128 becomes 0x80000000, and
        // 300 wraps to 44.
        int alphaColor = (opacity & 0xFF) << 24;
        // DST_IN keeps each pixel's colour and multiplies its alpha by the drawn alpha, so with
        // opacity 128 an opaque pixel ends at about half opacity.
        canvas.drawColor(alphaColor, PorterDuff.Mode.DST_IN);
        return mutableBitmap;

    }

    /**
     * Decodes the file at full size and turns it upright from its EXIF orientation tag. An
     * unreadable tag counts as normal, and mirrored or transposed orientations fall to the default
     * case and stay as decoded. When decoding fails and no rotation is needed, the null from
     * decodeFile is returned as is.
     */
    public Bitmap loadRotatedBitmap( String path) {
        Bitmap sourceBitmap = BitmapFactory.decodeFile(path);
        ExifInterface exif = null;
        try {
            File pictureFile = new File(path);

            exif = new ExifInterface(pictureFile.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        int orientation = ExifInterface.ORIENTATION_NORMAL;

        if (exif != null) {
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
        }

        switch (orientation) {

            case ExifInterface.ORIENTATION_ROTATE_90:
                sourceBitmap = rotateBitmap(sourceBitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                sourceBitmap = rotateBitmap(sourceBitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:

                sourceBitmap = rotateBitmap(sourceBitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                break;
        }
        return sourceBitmap;
    }
    /**
     * Returns a new filtered bitmap; for 90 and 270 the sides swap, so 4000x3000 rotated by 90
     * becomes 3000x4000.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return  Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }
    /**
     * Puts the border on the fixed preview at pos, clears it from every other one, and clears the
     * thumbnail adapter's selection with -1 so only one list shows a choice; a pos outside 0 to 21
     * clears every border.
     */
    public void highlightEffect(int pos) {
        for (int i = 0; i < effectViews.size(); i++) {
            if (pos == i){
                effectAdapter.setSelected(-1);
                effectViews.get(i).setForeground(getResources().getDrawable(R.drawable.ad_border));
            }
            else
                effectViews.get(i).setForeground(null);
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onActivityResult(requestCode, resultCode, data);


            // Code 101 is the return from the app settings screen opened by
            // onRequestPermissionsResult. That screen returns a cancelled result even after a
            // grant, so the camera grant itself is read again.
            if (requestCode == 101) {

                if (ContextCompat.checkSelfPermission(BlendActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {

                    openCamera();


                }
            } else if (resultCode == RESULT_OK && requestCode == 1) {
                // The camera wrote its output to tempFile, set in openCamera, so the path comes
                // from there and not from the result intent.
                String picturePath = tempFile.getAbsolutePath();

                    sourceBitmap = loadRotatedBitmap(picturePath);
                    blendImage.setImageBitmap(sourceBitmap);
                galleryLayout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
        }
    }


    /**
     * Back first lets the default handling deal with an EraseFragment in comman_layout, then pops
     * any back stack entry, then hides an open gallery, and leaves the activity only when none of
     * these apply.
     */
    @Override
    public void onBackPressed() {
        Fragment edit=getSupportFragmentManager().findFragmentById(R.id.comman_layout);

        if(edit !=null && edit instanceof EraseFragment) {
            super.onBackPressed();
        }
        else {
            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack();
            } else {
                if (galleryLayout.getVisibility() != View.VISIBLE)
                    super.onBackPressed();
                else
                    galleryLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_blend);
        effectView1 =  findViewById(R.id.effect_1);
        effectRecycle = findViewById(R.id.effect_recycle);
        // Horizontal strip for the asset thumbnails; its adapter arrives later in
        // loadEffectThumbs.
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(BlendActivity.this ,LinearLayoutManager.HORIZONTAL, false);
        effectRecycle.setLayoutManager(horizontalLayoutManager);
        // Created here so applyFilters always finds a renderer.
        filterRenderer=new FilterRenderer(this);
        loadImageLayout = findViewById(R.id.load_image);
        RelativeLayout mainLayout = findViewById(R.id.main_layout);
        blendImage = findViewById(R.id.blend_image);
        ImageView pivotImage = findViewById(R.id.imag_pivk);
        ImageView doneButton = findViewById(R.id.done);
        removeButton = findViewById(R.id.remove_button);
        opacitySeek = findViewById(R.id.opacity);
        closeButton= findViewById(R.id.close);
        folderButton=findViewById(R.id.folder_button);
        galleryLayout=findViewById(R.id.gallery_layout);
        folderTitle=findViewById(R.id.title_folder);
        folderLayout=findViewById(R.id.folder_layout);
        ImageView backButton = findViewById(R.id.back_button);
        galleryRecycle=findViewById(R.id.gallery_photo_recycle);
        folderRecycle=findViewById(R.id.folder_recycle);
        effectView1 =  findViewById(R.id.effect_1);
        effectView2 =  findViewById(R.id.effect_2);
        effectView3 =  findViewById(R.id.effect_3);
        effectView4 =  findViewById(R.id.effect_4);
        effectView5 =  findViewById(R.id.effect_5);
        effectView6 =  findViewById(R.id.effect_6);
        effectView7 =  findViewById(R.id.effect_7);
        effectView8 =  findViewById(R.id.effect_8);
        effectView9 =  findViewById(R.id.effect_9);
        effectView10 =  findViewById(R.id.effect_10);
        effectView11 =  findViewById(R.id.effect_11);
        effectView12 =  findViewById(R.id.effect_12);
        effectView13 =  findViewById(R.id.effect_13);
        effectView14 =  findViewById(R.id.effect_14);
        effectView15 =  findViewById(R.id.effect_15);
        effectView16 =  findViewById(R.id.effect_16);
        effectView17 =  findViewById(R.id.effect_17);
        effectView18 =  findViewById(R.id.effect_18);
        effectView19 =  findViewById(R.id.effect_19);
        effectView20 =  findViewById(R.id.effect_20);
        effectView21 =  findViewById(R.id.effect_21);
        effectView22 =  findViewById(R.id.effect_22);
        galleryPick=findViewById(R.id.gallery_pick);
        effectViews.add(effectView1);
        effectViews.add(effectView2);
        effectViews.add(effectView3);
        effectViews.add(effectView4);
        effectViews.add(effectView5);
        effectViews.add(effectView6);
        effectViews.add(effectView7);
        effectViews.add(effectView8);
        effectViews.add(effectView9);
        effectViews.add(effectView10);
        effectViews.add(effectView11);
        effectViews.add(effectView12);
        effectViews.add(effectView13);
        effectViews.add(effectView14);
        effectViews.add(effectView15);
        effectViews.add(effectView16);
        effectViews.add(effectView17);
        effectViews.add(effectView18);
        effectViews.add(effectView19);
        effectViews.add(effectView20);
        effectViews.add(effectView21);
        effectViews.add(effectView22);

        // ImageHolder.editBitmap is read here without a check, so it must be set before this
        // activity starts.
        double sourceHeight = ImageHolder.editBitmap.getHeight();
        double sourceWidth = ImageHolder.editBitmap.getWidth();
        // The width is 350 passed through dpToPx, and the height keeps the source's aspect
        // ratio. A 1000x1500 source gives 350 / 1000 * 1500 = 525 before conversion.
        thumbBackground = Bitmap.createScaledBitmap(ImageHolder.editBitmap, ImageHolder.dpToPx(this, 350), ImageHolder.dpToPx(this, (int) (350.0 / sourceWidth * sourceHeight)), true);
        // As a background of loadImageLayout it is part of the Done capture.
        loadImageLayout.setBackground(new BitmapDrawable(getResources(), thumbBackground));

        blendImage.setOnTouchListener(BlendActivity.this);
        // Until a photo is picked the previews show editBitmap.
        for(int i=0;i<effectViews.size();i++) {
            effectViews.get(i).setImageBitmap(ImageHolder.editBitmap);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(BlendActivity.this ,LinearLayoutManager.VERTICAL, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(BlendActivity.this, 4);
        galleryRecycle.setLayoutManager(gridLayoutManager);
        folderRecycle.setLayoutManager(linearLayoutManager);
        folderRecycle.addItemDecoration(new DividerItemDecoration(folderRecycle.getContext(), DividerItemDecoration.VERTICAL));
        // The gallery opens at start so a photo is chosen first.
        galleryLayout.setVisibility(View.VISIBLE);
        // A folder row click shows that folder's title, toggles the folder list and rebuilds
        // imagePaths with the fixed entry at 0 and the folder's paths after it: a folder of 3
        // paths gives 4 entries, and grid positions 1 to 3 map to paths 0 to 2.
        RecyclerItemClickHelper.addTo(folderRecycle).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                selectedFolder = position;
                imagePaths.clear();
                folderTitle.setText(folders.get(selectedFolder).name);
                if(folderHidden) {
                    folderLayout.setVisibility(View.VISIBLE);
                    animateFooterIn();
                    folderHidden=false;
                }
                else {
                    hideFolderList();
                    folderHidden=true;
                }
                imagePaths.add(0, "drawable://2131165387");
                for (int i = 0; i < folders.get(position).values.size(); i++) {
                    imagePaths.add(i + 1,  folders.get(position).values.get(i));

                }
                galleryRecycle.setAdapter(new ImageGridAdapter(BlendActivity.this, imagePaths));
            }
        };
        // Each change fades sourceBitmap afresh, so moving the bar back restores opacity, and the
        // faded copy replaces any filtered image on screen.
        opacitySeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 // Before a photo is loaded there is nothing to fade.
                 if (sourceBitmap == null) {
                     return;
                 }
                 Bitmap bmp= applyAlpha(sourceBitmap, progress);
                blendImage.setImageBitmap(bmp);
                currentBitmap=bmp;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Position 0 is the camera tile and goes through the permission check; any other position
        // decodes that path, shows it, puts it on all previews and closes the gallery.
        RecyclerItemClickHelper.addTo(galleryRecycle).onItemClickListener = new RecyclerItemClickHelper.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {

                if (position == 0) {

                    checkCameraPermission();

                } else {
                    // imagePaths is the list the grid adapter was built with, so the grid position
                    // indexes it directly.
                    sourceBitmap = loadRotatedBitmap(imagePaths.get(position));
                    blendImage.setImageBitmap(sourceBitmap);
                    currentBitmap=sourceBitmap;
                    for(int i=0;i<effectViews.size();i++)
                        effectViews.get(i).setImageBitmap(sourceBitmap);

                    galleryLayout.setVisibility(View.GONE);

                }
            }
        };
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                        }
                    });
        // Snapshots blendImage as drawn, with its matrix, fade and filters, into
        // ImageHolder.eraseBitmap, records "Blend" as the source, and adds an EraseFragment to
        // comman_layout, the container onBackPressed checks.
        removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageHolder.eraseSource="Blend";
                blendImage.setDrawingCacheEnabled(true);
                // The copy is made before the cache is switched off, because disabling the drawing
                // cache frees the cached bitmap.
                ImageHolder.eraseBitmap = Bitmap.createBitmap(blendImage.getDrawingCache());
                blendImage.setDrawingCacheEnabled(false);


                EraseFragment fragment=new EraseFragment();
                FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

                mFragmentTransaction.add(R.id.comman_layout, fragment, "errorge");
                FragmentTagHelper.commitTransaction(EraseFragment.class, mFragmentTransaction);


            }
        });

        // Reopens the photo picker over the editor.
        galleryPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                galleryLayout.setVisibility(View.VISIBLE);
            }
        });

        // Same toggle as a folder row click, without changing the shown folder.
        folderButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(folderHidden) {
                    folderLayout.setVisibility(View.VISIBLE);
                    animateFooterIn();
                    folderHidden=false;
                }
                else {
                    hideFolderList();
                    folderHidden=true;
                }

            }
        });
        // Routes through onBackPressed so the on-screen button follows the same order as the
        // system back key.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Captures loadImageLayout, meaning its thumbnail background and the positioned
        // blendImage, into ImageHolder.resultImage, then returns RESULT_OK with the launching
        // intent and finishes.
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadImageLayout.setDrawingCacheEnabled(true);
                ImageHolder.resultImage = Bitmap.createBitmap(loadImageLayout.getDrawingCache());
                loadImageLayout.setDrawingCacheEnabled(false);
                if (ImageHolder.resultImage != null) {

                    Intent returnIntent = getIntent();
                    setResult(RESULT_OK, returnIntent);
                    finish();
                }
            }
        });
        // Order matters: the folder and grid adapters need their layout managers set above, the
        // preview listeners need the effectView fields, and the thumbnail adapter waits for
        // layout.
        setupEffectAndGallery();
        setEffectClickListeners();
        loadEffectThumbs();
    }

    /**
     * Handles request 100 from checkCameraPermission: a grant opens the camera. After a denial,
     * when the system will no longer show the prompt, the app details screen opens under code 101,
     * and onActivityResult checks the grant again there.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                openCamera();
            } else {

                if (!ActivityCompat.shouldShowRequestPermissionRationale(BlendActivity.this, Manifest.permission.CAMERA)) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package",
                                    getPackageName(),
                                    null));

                    startActivityForResult(intent, 101);
                }

            }

        }
    }

    /**
     * Scale type is forced to MATRIX on each event so the matrix takes effect. Down starts a drag
     * from the image's current matrix, a second finger starts a pinch, lifting that finger ends
     * the gesture until the next down, and moves translate or scale from the saved matrix.
     * Returning true keeps the rest of the gesture coming here.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        view.setScaleType(ImageView.ScaleType.MATRIX);
        float scale;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                imageMatrix.set(view.getImageMatrix());
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                mode = modeDrag;
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);

                // The 10-pixel minimum keeps oldDist, later a divisor, well away from zero.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = modeZoom;
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                mode = modeNone;
                savedMatrix.set(imageMatrix);

                break;

            case MotionEvent.ACTION_MOVE:

                if (mode == modeDrag) {
                    // Reset first so the offset is the total since down: down at (100,100) and a
                    // move to (130,90) translate by (30,-10) from the saved matrix.
                    imageMatrix.set(savedMatrix);
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                } else if (mode == modeZoom) {

                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // setting the scaling of the
                        // matrix...if scale > 1 means
                        // zoom in...if scale < 1 means
                        // zoom out

                        scale = newDist / oldDist;
                        // Fingers 100 px apart at pinch start and 150 px now give scale 1.5 about
                        // midPoint.
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }

                }
                break;
        }
        // Set on every event, down and up included.
        view.setImageMatrix(imageMatrix);

        return true; // indicate event was handled
    }


    /**
     * Straight-line distance between pointers 0 and 1, so it needs two pointers; it is only called
     * on a second pointer down and in zoom mode. Points (0,0) and (30,40) give 50.
     */
    @SuppressLint("FloatMath")
    public final float spacing(MotionEvent event) {
        float xSpacing = event.getX(0) - event.getX(1);
        float ySpacing = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(xSpacing * xSpacing + ySpacing * ySpacing);
    }

    /**
     * Replaces the source photo and shows it, leaving currentBitmap and the previews as they are.
     */
    public void setBlendBitmap(Bitmap bitmap) {


        sourceBitmap =  bitmap;
        blendImage.setImageBitmap(sourceBitmap);
    }

    /**
     * The 250 ms delay lets the R.anim.move exit play before the list is hidden; callers set
     * folderHidden at once.
     */
    public void hideFolderList() {

        Animation animation1 = AnimationUtils.loadAnimation(BlendActivity.this, R.anim.move);
        folderRecycle.startAnimation(animation1);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                folderLayout.setVisibility(View.GONE);
            }
        }, 250);
    }
    /**
     * With the grant already held the camera opens directly; otherwise the request goes out under
     * code 100.
     */
    public void checkCameraPermission() {
        try {
            if (ContextCompat.checkSelfPermission(BlendActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(BlendActivity.this, new String[]{Manifest.permission.CAMERA}, 100);
            } else {

                openCamera();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handles a thumbnail click where effect is one of the effectAssets strings; only names
     * containing "thumb_effect_" are acted on. The matching index clears the fixed preview
     * borders, runs ImageEffects.applyEffect1 on blendImage and becomes the adapter selection. The
     * path is then stored and applyFilters rebuilds the chain with its lookup table.
     */
    public void setEffectClickListener() {
        effectAdapter.onEffectClickListener = new EffectThumbAdapter.OnEffectClickListener() {
            @Override
            public void onEffectClick(View view, String effect) {

                if (effect.contains("thumb_effect_")) {
                    for (int i = 0; i < effectAssets.length; i++) {
                        // filterKey, the name without its extension, only feeds the log lines
                        // below.
                        String filterKey = effectAssets[i].substring(0, effectAssets[i].lastIndexOf("."));
                        Log.d("Effect", "==" + effect);
                        Log.d("Effectsss", "==" + filterKey);

                        if (effect.equals(effectAssets[i])) {
                            for (int j = 0; j < effectViews.size(); j++)
                                effectViews.get(j).setForeground(null);
                            ImageEffects.applyEffect1(blendImage);
                            effectAdapter.setSelected(i);

                        }

                    }

                    selectedEffectPath=effect;
                    applyFilters();
                }
            }
        };
    }
    /**
     * Renders each of the 22 fixed previews with its matching ImageEffects.applyEffectN call, then
     * makes a click run that same call on blendImage and highlight index N - 1, which matches the
     * order effectViews was filled in onCreate.
     */
    public void setEffectClickListeners() {


        ImageEffects.applyEffect1(effectView1);
        ImageEffects.applyEffect2(effectView2);
        ImageEffects.applyEffect3(effectView3);
        ImageEffects.applyEffect4(effectView4);
        ImageEffects.applyEffect5(effectView5);
        ImageEffects.applyEffect6(effectView6);
        ImageEffects.applyEffect7(effectView7);
        ImageEffects.applyEffect8(effectView8);
        ImageEffects.applyEffect9(effectView9);
        ImageEffects.applyEffect10(effectView10);
        ImageEffects.applyEffect11(effectView11);
        ImageEffects.applyEffect12(effectView12);
        ImageEffects.applyEffect13(effectView13);
        ImageEffects.applyEffect14(effectView14);
        ImageEffects.applyEffect15(effectView15);
        ImageEffects.applyEffect16(effectView16);
        ImageEffects.applyEffect17(effectView17);
        ImageEffects.applyEffect18(effectView18);
        ImageEffects.applyEffect19(effectView19);
        ImageEffects.applyEffect20(effectView20);
        ImageEffects.applyEffect21(effectView21);
        ImageEffects.applyEffect22(effectView22);
        effectView1.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect1(blendImage);
                highlightEffect(0);
            }
        });
        effectView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect2(blendImage);
                highlightEffect(1);

            }
        });
        effectView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect3(blendImage);
                highlightEffect(2);

            }
        });
        effectView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect4(blendImage);
                highlightEffect(3);

            }
        });
        effectView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect5(blendImage);
                highlightEffect(4);

            }
        });
        effectView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect6(blendImage);
                highlightEffect(5);

            }
        });
        effectView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect7(blendImage);
                highlightEffect(6);

            }
        });
        effectView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect8(blendImage);
                highlightEffect(7);

            }
        });
        effectView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect9(blendImage);
                highlightEffect(8);

            }
        });
        effectView10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect10(blendImage);
                highlightEffect(9);

            }
        });
        effectView11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect11(blendImage);
                highlightEffect(10);

            }
        });
        effectView12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect12(blendImage);
                highlightEffect(11);

            }
        });
        effectView13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect13(blendImage);
                highlightEffect(12);

            }
        });
        effectView14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect14(blendImage);
                highlightEffect(13);

            }
        });
        effectView15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect15(blendImage);
                highlightEffect(14);

            }
        });
        effectView16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect16(blendImage);
                highlightEffect(15);

            }
        });
        effectView17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect17(blendImage);
                highlightEffect(16);

            }
        });
        effectView18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect18(blendImage);
                highlightEffect(17);

            }
        });
        effectView19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect19(blendImage);
                highlightEffect(18);

            }
        });
        effectView20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect20(blendImage);
                highlightEffect(19);

            }
        });
        effectView21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect21(blendImage);
                highlightEffect(20);

            }
        });
        effectView22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageEffects.applyEffect22(blendImage);
                highlightEffect(21);

            }
        });
    }

    /**
     * Reads every external image's path and bucket name, newest first by DATE_TAKEN, and groups
     * them by bucket. Folders come out in the order their newest photo appears, and each folder's
     * paths stay newest first. It then fills the folder list, the title and the grid with the
     * first folder.
     */
    public ArrayList<NamedStringList> setupEffectAndGallery() {
        folders.clear();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = this.getApplicationContext().getContentResolver().query(uri, projection, null,
                null, MediaStore.Images.Media.DATE_TAKEN + " DESC");
        int column_index_data = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        int bucketColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);


        int position = 0;

        while (cursor.moveToNext()) {

            String absolutePathOfImage = cursor.getString(column_index_data);

            // Linear search over known folders per row; break leaves position at the match.
            for (int i = 0; i < folders.size(); i++) {

                if (folders.get(i).name.equals(cursor.getString(bucketColumn))) {
                    folderFound = true;
                    position = i;

                    break;
                } else {
                    folderFound = false;
                }
            }
            if (folderFound) {
                // The folder's list is copied, extended by one path and put back, so newer paths
                // stay ahead.
                ArrayList<String> al_path = new ArrayList<>();
                al_path.addAll(folders.get(position).values);
                al_path.add(absolutePathOfImage);
                folders.get(position).values = al_path;
            } else {
                // A bucket not seen before is appended with its first path.
                ArrayList<String> al_path = new ArrayList<>();
                al_path.add(absolutePathOfImage);
                NamedStringList folder = new NamedStringList();
                folder.name =  cursor.getString(bucketColumn);
                folder.values = al_path;
                folders.add(folder);
            }

        }
        cursor.close();
        // Logs every folder name followed by its paths.
        for (int i = 0; i < folders.size(); i++) {
            Log.e("FOLDER",  folders.get(i).name);
            for (int j = 0; j < folders.get(i).values.size(); j++) {
                Log.e("FILE", folders.get(i).values.get(j));
            }
        }
        folderAdapter = new FolderAdapter(this, folders);
        folderRecycle.setAdapter(folderAdapter);
        // no images on the device: there is no first folder to show
        if (!folders.isEmpty()) {
            folderTitle.setText( folders.get(0).name);
        }

        // The fixed entry goes to index 0 so grid position 0 is the camera tile the gallery click
        // handler expects.
        imagePaths.add(0, "drawable://2131165387");
        if (!folders.isEmpty()) {
            for (int i = 0; i < folders.get(0).values.size(); i++) {
                imagePaths.add(i + 1, folders.get(0).values.get(i));
            }
        }

        // The grid and the click handler share imagePaths, keeping positions aligned.
        galleryRecycle.setAdapter(new ImageGridAdapter(this, imagePaths));
        return folders;
    }
}
