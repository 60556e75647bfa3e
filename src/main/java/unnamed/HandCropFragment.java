package unnamed;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Crop.SomeView;
import talrivo.storyart.allphotoframe.photoarteditor.R;

public class HandCropFragment extends Fragment {

    /**
     * Static, so every instance and other classes see the last measured display size, set in
     * onCreateView.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * croppedBitmap is set by Save and, being static, stays reachable after this fragment is gone.
     */
    public static Bitmap originalBitmap, croppedBitmap;
    public RelativeLayout cropViewLayout, cropContainer;
    public Uri imageUri;
    public Bitmap cutBitmap;
    public LinearLayout cutLayout, resetLayout;
    public ImageView backButton,saveButton;
    public HandCropView cropOverlay;
    public SomeView cropView;
    /**
     * Index 0 holds the reset tool and index 1 the cut tool in both arrays, so the highlight
     * methods walk them in step.
     */
    public TextView[] toolLabels = new TextView[2];
    public ImageView[] toolIcons = new ImageView[2];
    public View rootView;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hand_crop, container, false);

        TextView resetLabel = rootView.findViewById(R.id.reset_text);
        TextView cutLabel = rootView.findViewById(R.id.cut_text);


        ImageView resetIcon = rootView.findViewById(R.id.reset_button);
        ImageView cropButton = rootView.findViewById(R.id.cut_image);

        backButton = rootView.findViewById(R.id.back_button);
        saveButton = rootView.findViewById(R.id.save_button);
        toolLabels[0] = resetLabel;
        toolLabels[1] = cutLabel;
        toolIcons[0] = resetIcon;
        toolIcons[1] = cropButton;


        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        //Get image path
        imageUri = ImageHolder.imageUri;

        cropViewLayout = rootView.findViewById(R.id.lout_croview);
        cropView = rootView.findViewById(R.id.ivImg);
        cropView.getCrop();
        cropContainer = rootView.findViewById(R.id.crop);
        cutLayout = rootView.findViewById(R.id.cut);
        resetLayout = rootView.findViewById(R.id.reset);

        cropViewLayout.setVisibility(View.GONE);
        ImageView drawingImage = rootView.findViewById(R.id.drawing);
        System.gc();
        Bitmap bitmapOriginal = null;

        // If decoding fails, bitmapOriginal stays null and the failure is only logged.
        try {
            bitmapOriginal = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), imageUri);
        } catch (Exception e) {
            Log.e("error in::::", "bitmap creation from uri");
            e.printStackTrace();

        }

        try {
            int width = screenWidth;
            double fullHeight = screenHeight;
            // The scaled height leaves out a 4.5th of the screen; e.g. 1920 pixels gives 1920 -
            // 426.67 = 1493.33, cast to 1493. The width is the full screen width, so the image's
            // aspect ratio is not kept.
            double reservedHeight = fullHeight /4.5 ;
            double height = screenHeight - reservedHeight;
            Bitmap bmp = Bitmap.createScaledBitmap(bitmapOriginal, width, (int) height, true);
            cropOverlay = new HandCropView(requireContext());
            cropOverlay.setBitmap(bmp);


            RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            cropContainer.addView(cropOverlay, rlp);


        } catch (Exception e) {
            // An empty overlay, so Save asks for an area; the Glide load below fills it if it
            // gets the image.
            cropOverlay = new HandCropView(requireContext());
        }
        Log.d("TAG", "initImg: " + imageUri);

        // Loads the same Uri again with both disk and memory caches bypassed; Glide delivers the
        // bitmap to the callback asynchronously, after this method has returned.
        Glide.with(requireContext()).asBitmap().load(imageUri).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(new BitmapLoadCallback(this));


        cutLayout.setOnClickListener(new CutClickListener(this));
        resetLayout.setOnClickListener(new ResetClickListener(this));

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty path, the user is asked to select an area and nothing else
                // happens.
                if (cropOverlay.getPath().isEmpty()) {
                    Toast.makeText(getActivity(), "Please select area to crop",
                            Toast.LENGTH_LONG).show();

                } else {
                    cropOverlay.setShowWholeImage(false);
                    cutBitmap = cropOverlay.cropBitmap();
                    if (cutBitmap != null) {
                        // The bitmap handed on is decoded again from the file path getUrl()
                        // returns rather than taken from cutBitmap; a null cutBitmap skips all of
                        // this and leaves the screen open.
                        croppedBitmap = BitmapFactory.decodeFile(cropOverlay.getUrl());
                        // Any editMode other than sticker_crop sends the bitmap to
                        // PhotoEditorActivity.
                        if (ImageHolder.editMode.equals("sticker_crop")) {
                            ((StickerEditorActivity) getActivity()).setPickBitmap(croppedBitmap);
                        } else
                            ((PhotoEditorActivity) getActivity()).setSelectedBitmap(croppedBitmap);

                        getActivity().onBackPressed();
                    }
                }
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Colors the label whose view id equals tabId with the toolbar color and the other label
     * black. The loop is bounded by toolIcons.length, which matches toolLabels at 2.
     */
    @SuppressLint("ResourceType")
    public void highlightTextTab(int tabId) {

        for (int i = 0; i < toolIcons.length; i++) {
            if (toolLabels[i].getId() == tabId) {
                toolLabels[i].setTextColor(getResources().getColor(R.color.toolbar));

            } else {
                toolLabels[i].setTextColor(getResources().getColor(R.color.black));
            }
        }
    }



    /**
     * Works like highlightTextTab but for the icons, tinting them in MULTIPLY mode so each icon
     * pixel is multiplied by the color.
     */
    public void highlightIconTab(int toolId) {

        for (int i = 0; i < toolIcons.length; i++) {
            if (toolIcons[i].getId() == toolId) {
                toolIcons[i].setColorFilter(requireContext().getResources().getColor(R.color.toolbar), PorterDuff.Mode.MULTIPLY);

            } else {
                toolIcons[i].setColorFilter(requireContext().getResources().getColor(R.color.black), PorterDuff.Mode.MULTIPLY);
            }
        }
    }


    public interface CropListener {

    }
}
