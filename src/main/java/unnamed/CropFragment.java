/*
 * Shows a crop screen for one image: onCreateView wires six aspect-ratio buttons plus done and
 * back actions, then loads the image into a CropImageView asynchronously. Ratio taps switch the
 * crop mode and swap the icons so only the tapped button shows its selected drawable. Done crops
 * the loaded Uri asynchronously and passes the saved result to saveCallback, which hands it to the
 * hosting editor activity and goes back. The source Uri falls back to ImageHolder.imageUri, and
 * ImageHolder.editMode picks which host receives the result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.isseiaoki.simplecropview.CropImageView;

import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

public class CropFragment extends Fragment implements View.OnClickListener {

    /**
     * Passed to the cropper as the compression format when done is tapped; getFormatExtension maps
     * a format to a file extension.
     */
    public Bitmap.CompressFormat outputFormat = Bitmap.CompressFormat.JPEG;
    /**
     * Stays null unless set before onCreateView; when null, the load uses the initial frame scale
     * instead of a fixed frame.
     */
    public RectF cropRect = null;
    /**
     * Null until onCreateView fills it from ImageHolder.imageUri; a value set beforehand is kept.
     */
    public Uri sourceUri = null;
    public CropImageView cropImageView;
    public ImageView fitImageButton;
    public ImageView square1x1Button;
    public ImageView ratio3x4Button;
    public ImageView ratio4x3Button;
    public ImageView ratio9x16Button;
    public ImageView ratio16x9Button;


    /**
     * Indexed in step with ratioButtons: entry i is the icon for the button added i-th in
     * onCreateView, from fit-image at 0 to 16:9 at 5. Both arrays must keep the same order and
     * length as that list.
     */
    public int[] unselectedIcons = {R.drawable.crop1, R.drawable.crop2, R.drawable.crop5, R.drawable.crop6, R.drawable.crop7, R.drawable.crop8};
    public int[] selectedIcons = {R.drawable.crop1_selected, R.drawable.crop2_selected, R.drawable.crop5_selected, R.drawable.crop6_selected, R.drawable.crop7_selected, R.drawable.crop8_selected};
    /**
     * Filled in onCreateView in the same order as the icon arrays, and read by selectRatioButton.
     */
    public ArrayList<ImageView> ratioButtons = new ArrayList<>();

    public CropFragment() {
        // This listener is created but never registered.
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.button16_9:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                        break;
                    case R.id.button1_1:
                        cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                        break;
                    case R.id.button3_4:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                        break;
                    case R.id.button4_3:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                        break;
                    case R.id.button9_16:
                        cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                        break;
                    case R.id.buttonCustom:
                        cropImageView.setCustomRatio(7, 5);
                        break;
                    case R.id.buttonFitImage:
                        cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching; the returned root is what the fragment shows.
        View root = inflater.inflate(R.layout.fragment_crop, container, false);


        // These ids must exist in fragment_crop, or the setOnClickListener calls below throw
        // NullPointerException.
        cropImageView = root.findViewById(R.id.cropImageView);
        fitImageButton = root.findViewById(R.id.buttonFitImage);
        square1x1Button = root.findViewById(R.id.button1_1);
        ratio3x4Button = root.findViewById(R.id.button3_4);
        ratio4x3Button = root.findViewById(R.id.button4_3);
        ratio9x16Button = root.findViewById(R.id.button9_16);
        ratio16x9Button = root.findViewById(R.id.button16_9);


        ratioButtons.add(fitImageButton);
        ratioButtons.add(square1x1Button);
        ratioButtons.add(ratio3x4Button);
        ratioButtons.add(ratio4x3Button);
        ratioButtons.add(ratio9x16Button);
        ratioButtons.add(ratio16x9Button);

        // The fragment itself handles these six taps through onClick; buttonCustom is not looked
        // up, so it gets no listener here.
        fitImageButton.setOnClickListener(this);
        square1x1Button.setOnClickListener(this);
        ratio3x4Button.setOnClickListener(this);
        ratio4x3Button.setOnClickListener(this);
        ratio9x16Button.setOnClickListener(this);
        ratio16x9Button.setOnClickListener(this);


        root.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // crop returns a request holding the target view and the output settings; the
                // values below are copied from it onto the view before cropAsync starts.
                CropRequest cropRequest = cropImageView.crop(sourceUri);
                final SaveCallback saveListener = saveCallback;
                cropRequest.cropView.setCompressFormat(outputFormat);
                // Zero or negative output sizes are skipped, so those settings are left unset
                // here.
                if (cropRequest.cropX > 0) {
                    cropRequest.cropView.setOutputWidth(cropRequest.cropX);
                }
                if (cropRequest.cropY > 0) {
                    cropRequest.cropView.setOutputHeight(cropRequest.cropY);
                }
                // The max size is applied whatever cropWidth and cropHeight hold.
                cropRequest.cropView.setOutputMaxSize(cropRequest.cropWidth, cropRequest.cropHeight);
                // The crop runs asynchronously; saveCallback receives either the saved Uri or the
                // error.
                cropRequest.cropView.cropAsync(cropRequest.sourceUri, saveListener);

            }
        });
        // Back returns through the host activity's onBackPressed.
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // load image
        if (this.sourceUri == null)
            this.sourceUri = ImageHolder.imageUri;

        // The load session takes cropRect as its initial frame and asks for a thumbnail; load
        // errors go to loadErrorCallback, which only shows a toast.
        CropSession cropSession = cropImageView.load(this.sourceUri);
        cropSession.initialFrameRect = cropRect;
        cropSession.useThumbnail = true;
        final LoadCallback loadCallback = loadErrorCallback;
        // A null frame, the default since cropRect starts null, means the session's initial frame
        // scale is set on the view before loading.
        if (cropSession.initialFrameRect == null) {
            cropSession.cropView.setInitialFrameScale(cropSession.initialFrameScale);
        }
        cropSession.cropView.loadAsync(cropSession.sourceUri, cropSession.useThumbnail, cropSession.initialFrameRect, loadCallback);



        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        return root;
    }

    public final LoadCallback loadErrorCallback = new LoadCallback() {
        @Override
        public void onError(Throwable e) {
            Toast.makeText(getActivity(), "Sorry, Not able to open!", Toast.LENGTH_SHORT).show();

        }
    };


    public final CropCallback cropErrorCallback = new CropCallback() {
        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * On success, hands the saved Uri to the host. The host must be a StickerEditorActivity when
     * editMode is "sticker_crop" and a PhotoEditorActivity otherwise, or the cast throws
     * ClassCastException. Then it leaves the crop screen.
     */
    public final SaveCallback saveCallback = new SaveCallback() {
        public void onSuccess(Uri uri) {
            if (ImageHolder.editMode.equals("sticker_crop")) {
                ((StickerEditorActivity) getActivity()).loadImageFromUri(uri);
            } else {
                ((PhotoEditorActivity) getActivity()).setImageFromUri(uri);
            }
            getActivity().onBackPressed();
        }

        @Override
        public void onError(Throwable e) {
            // Crop failures only show a toast, and the screen stays open, unlike on success.
            Toast.makeText(getActivity(), "Sorry, Not able to crop!", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }




    @Override
    public void onClick(View v) {
        // Each case selects the icon at the button's index in ratioButtons and then sets the
        // matching crop mode; any other view id changes nothing.
        switch (v.getId()) {
            case R.id.buttonFitImage:
                selectRatioButton(0);
                cropImageView.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                break;
            case R.id.button1_1:
                selectRatioButton(1);
                cropImageView.setCropMode(CropImageView.CropMode.SQUARE);
                break;
            case R.id.button3_4:
                selectRatioButton(2);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_3_4);
                break;
            case R.id.button4_3:
                selectRatioButton(3);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_4_3);
                break;
            case R.id.button9_16:
                selectRatioButton(4);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_9_16);
                break;
            case R.id.button16_9:
                selectRatioButton(5);
                cropImageView.setCropMode(CropImageView.CropMode.RATIO_16_9);
                break;
        }
    }

    /**
     * Walks all ratio buttons, giving the one at buttonIndex its selected icon and the rest their
     * plain ones; an index outside 0 to 5 leaves every button unselected. For example,
     * selectRatioButton(2) sets crop5_selected on the 3:4 button and crop1, crop2, crop6, crop7
     * and crop8 on the others.
     */
    public void selectRatioButton(int buttonIndex) {
        for (int i = 0; i < ratioButtons.size(); i++) {
            if (buttonIndex == i) {
                ratioButtons.get(i).setImageResource(selectedIcons[i]);
            } else {
                ratioButtons.get(i).setImageResource(unselectedIcons[i]);
            }
        }
    }

    /**
     * Get extension of saved image.
     *
     * @param compressFormat JPEG, PNG
     * @return "jpeg" or "png"
     */
    public static String getFormatExtension(Bitmap.CompressFormat compressFormat) {

        // Logs the requested format only when DebugFlags.enabled is set.
        if (DebugFlags.enabled)
            Log.i("SimpleCropView", "getMimeType CompressFormat = " + compressFormat);

        switch (compressFormat) {
            case JPEG:
                return "jpeg";
            case PNG:
                return "png";
        }
        // Any format other than JPEG and PNG, such as WEBP, also yields "png". A null argument
        // throws NullPointerException at the switch.
        return "png";
    }

}
