/*
 * Shows a scaled preview of ImageHolder.editBitmap and lets the user choose one of seven
 * adjustments, each keeping its own slider value. The combined filter chain of all values is
 * rendered onto the preview. Each adjust button sets currentAdjust and moves the seek bar to that
 * adjustment's stored value. Slider changes go to AdjustSeekBarListener, which is given this
 * fragment, and applyAdjustments rebuilds the filters from every stored value. Done captures the
 * displayed preview and hands it to StickerEditorActivity or PhotoEditorActivity, chosen by
 * ImageHolder.editMode. ImageHolder.editBitmap must be set before the view is created.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

public class AdjustFragment extends Fragment {
    public ImageView contrastButton, exposureButton, highlightButton,shadowButton,sharpenButton,temperatureButton,vignetteButton,doneButton,backButton;
    public FilterRenderer editor;
    public ImageView previewImage;
    public Bitmap bitmap;
    public TextView titleText;
    public SeekBar seekBar;
    /**
     * Neutral values are 6 for exposure and temperature and 0 for the rest, and applyAdjustments
     * skips a filter while its value is neutral. currentAdjust is 1 to 7 after a button press (1
     * exposure, 2 contrast, 3 sharpen, 4 highlight, 5 shadow, 6 temperature, 7 vignette) and 0
     * before any press.
     */
    public int currentAdjust=0,contrast=0,exposure=6,highlight=0,temperature=6,shadow=0,sharpen=0,vignette=0;
    /**
     * This default name means no LUT is applied. Any name not containing it makes applyAdjustments
     * load a LUT image derived from the name.
     */
    public String effectName = "thumb_effect_00001";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_adjust, container, false);
        backButton=root.findViewById(R.id.back);
        doneButton=root.findViewById(R.id.done);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going back this way hands no bitmap to the activity.
                getActivity().onBackPressed();
            }
        });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache is on only long enough to copy it. The result is therefore the
                // view as displayed, at view size, not the full-resolution editBitmap.
                previewImage.setDrawingCacheEnabled(true);
                Bitmap bitmap = Bitmap.createBitmap(previewImage.getDrawingCache());
                previewImage.setDrawingCacheEnabled(false);

                // editMode must be non-null. Any mode other than sticker_crop casts the host to
                // PhotoEditorActivity, so the fragment must sit in the matching activity.
                if (ImageHolder.editMode.equals("sticker_crop")){
                    ((StickerEditorActivity)getActivity()).setPickBitmap(bitmap);
                }
                else {
                    ((PhotoEditorActivity)getActivity()).setSelectedBitmap(bitmap);
                }
                getActivity().onBackPressed();
            }
        });
        previewImage=root.findViewById(R.id.pick_img);
        titleText=root.findViewById(R.id.title);
        exposureButton = root .findViewById(R.id.ivchangeexposure);
        contrastButton = root .findViewById(R.id.ivchangecontrast);
        sharpenButton = root .findViewById(R.id.ivchangesharpen);
        temperatureButton = root .findViewById(R.id.ivchangetemperature);
        highlightButton = root .findViewById(R.id.ivchangehighlight);
        shadowButton = root .findViewById(R.id.ivchangeshadow);
        vignetteButton = root .findViewById(R.id.ivchangevignette);
        editor = new FilterRenderer(getContext());
        seekBar=root.findViewById(R.id.sbslider);

        // The preview is scaled to 512 dp wide with the aspect ratio kept. For a 1000x750 source,
        // 512.0/1000*750 = 384, giving dpToPx(512) by dpToPx(384). Double arithmetic avoids
        // truncating before the final int cast.
        Double height, width;
        height = Double.valueOf(ImageHolder.editBitmap.getHeight());
        width = Double.valueOf(ImageHolder.editBitmap.getWidth());

        bitmap = Bitmap.createScaledBitmap(ImageHolder.editBitmap, ImageHolder.dpToPx(getContext(), 512),
                ImageHolder.dpToPx(getContext(), (int) (512.0 / width * height)), true);
        previewImage.setImageBitmap(bitmap);


        try {
            // Failures while raising the slider or attaching its listener are ignored, leaving the
            // slider as inflated.
            seekBar.bringToFront();
            seekBar.setOnSeekBarChangeListener(new AdjustSeekBarListener(this));
        } catch (Exception unused) {
        }
        // All seven buttons follow the same pattern: select the adjustment, restore its stored
        // value on the slider, and show its title.
        exposureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 1;
                setSeekProgress(exposure);
                titleText.setText("Exposure");
            }
        });
        contrastButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 2;
                setSeekProgress(contrast);
                titleText.setText("Contrast");
            }
        });
        sharpenButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 3;
                setSeekProgress(sharpen);
                titleText.setText("Sharpen");
            }
        });
        highlightButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 4;
                setSeekProgress(highlight);
                titleText.setText("Hightlight");
            }
        });
        shadowButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 5;
                setSeekProgress(shadow);
                titleText.setText("Shadow");
            }
        });
        temperatureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 6;
                setSeekProgress(temperature);
                titleText.setText("Temperature");
            }
        });
        vignetteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                currentAdjust = 7;
                setSeekProgress(vignette);
                titleText.setText("Vignette");
            }
        });

        return root;
    }

    /**
     * Any exception, including a null seek bar, is swallowed. A change of progress can notify the
     * seek bar listener.
     */
    public void setSeekProgress(int progress) {
        try {
            seekBar.setProgress(progress);
        } catch (Exception unused) {
        }
    }
    /**
     * Rebuilds the whole group from every stored value on each call, in this order: gamma,
     * contrast, saturation, color balance, temperature, vignette, LUT. filterAdded records whether any
     * filter was added.
     */
    public void applyAdjustments() {
        // Any exception here leaves the preview as it was.
        try {
            FilterGroup filterGroup = new FilterGroup(null);
            boolean filterAdded = false;
            if (exposure != 6) {
                filterAdded = true;
                GammaFilter gammaFilter = new GammaFilter();
                // Gamma works out to 1 - (exposure-6)*0.1, so exposure 8 gives 0.8 and exposure 4
                // gives 1.2.
                gammaFilter.setGamma(2.0f - (((float) (exposure - 6)) * 0.1f + 1.0f));
                filterGroup.addFilter(gammaFilter);
            }
            if (contrast != 0) {
                filterAdded = true;
                ContrastFilter contrastFilter = new ContrastFilter();
                // A contrast of 3 gives 1.3.
                contrastFilter.setContrast(((float) contrast) * 0.1f + 1.0f);
                filterGroup.addFilter(contrastFilter);
            }
            if (sharpen != 0) {
                filterAdded = true;
                SaturationFilter saturationFilter = new SaturationFilter();
                // The sharpen value sets saturation, so 5 gives 0.5.
                saturationFilter.setSaturation(((float) sharpen) * 0.1f);
                filterGroup.addFilter(saturationFilter);
            }
            // Added when either value is nonzero. Highlight 5 gives highlights 0.6, and shadow 5
            // gives shadows 0.4.
            if (!(highlight == 0 && shadow == 0)) {
                filterAdded = true;
                ColorBalanceFilter colorBalanceFilter = new ColorBalanceFilter();
                colorBalanceFilter.setHighlights(1.0f - (((float) highlight) * 0.08f));
                colorBalanceFilter.setShadows(((float) shadow) * 0.08f);
                filterGroup.addFilter(colorBalanceFilter);
            }
            if (temperature != 6) {
                filterAdded = true;
                TemperatureFilter temperatureFilter = new TemperatureFilter();
                // Steps are 200 below the neutral 6 and 400 above it. Temperature 4 gives 5000 -
                // 2*200 = 4600, and 8 gives 5000 + 2*400 = 5800.
                temperatureFilter.setTemperature((float) (5000 + ((temperature - 6) * ((temperature < 6 ? 200 : 400)))));
                filterGroup.addFilter(temperatureFilter);
            }
            if (vignette != 0) {
                filterAdded = true;
                PointF pointF = new PointF();
                pointF.x = 0.5f;
                pointF.y = 0.5f;
                float[] fArr = new float[3];
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                fArr[2] = 0.0f;
                // The vignette is centered with a zero color array, starts at 0.3 and ends at 1 -
                // vignette*0.01, so a vignette of 20 ends at 0.8.
                filterGroup.addFilter(new VignetteFilter(pointF, fArr, 0.3f, 1.0f - (((float) vignette) * 0.01f)));
            }
            if (!effectName.contains("thumb_effect_00001")) {
                filterAdded = true;
                LutFilter lutFilter = new LutFilter();
                // A name such as thumb_effect_00005.jpg becomes effect_00005.png, loaded at
                // 512x512.
                lutFilter.setBitmap(ImageEffects.loadAssetBitmap(getContext(), new int[]{512,512}, this.effectName.replace("thumb_", "").replace("jpg", "png")));
                filterGroup.addFilter(lutFilter);
            }
            // With no active filter, a PassThroughFilter is used instead of an empty group.
            if (filterAdded) {
                this.editor.filter = filterGroup;
                this.editor.renderer.setFilter(this.editor.filter);
                this.editor.requestRender();
                this.editor.requestRender();
                // Rendering always starts from the scaled source bitmap, not the current preview,
                // so repeated calls do not stack effects.
                this.previewImage.setImageBitmap(this.editor.renderBitmap(this.bitmap));
                return;
            }
            this.editor.filter = new PassThroughFilter();
            this.editor.renderer.setFilter(this.editor.filter);
            this.editor.requestRender();
            this.editor.requestRender();
            this.previewImage.setImageBitmap(this.editor.renderBitmap(this.bitmap));
        } catch (Exception unused) {
        }
    }

}
