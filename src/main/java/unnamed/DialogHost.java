package unnamed;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The filter tool: ImageHolder.editBitmap under the row of lookup effects from assets/effects. A tap
 * renders that effect's lookup table over the image; Done hands the image shown to the editor.
 */
public class DialogHost extends Fragment {
    public ImageView previewImage;
    public RecyclerView controlPanel;
    public EffectThumbAdapter effectAdapter;
    public String[] effectAssets;
    public FilterRenderer renderer;
    public Bitmap bitmap;
    /** The last rendered image, null until an effect is chosen. */
    public Bitmap currentItem;
    /** The asset path of the effect shown. */
    public String currentValue;
    /** Named only by HostClickListener; the filter tool opens no dialog. */
    public Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_filter, container, false);
        previewImage = root.findViewById(R.id.filter_image);
        controlPanel = root.findViewById(R.id.filter_list);
        renderer = new FilterRenderer(getContext());
        bitmap = ImageHolder.editBitmap;
        previewImage.setImageBitmap(bitmap);

        ArrayList<String> thumbs = new ArrayList<>();
        try {
            for (String effect : getContext().getAssets().list("effects")) {
                if (effect.contains("thumb_")) {
                    thumbs.add("effects/" + effect);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        effectAssets = thumbs.toArray(new String[0]);
        effectAdapter = new EffectThumbAdapter(effectAssets, getContext(), ImageHolder.dpToPx(getContext(), 70));
        effectAdapter.onEffectClickListener = new EffectThumbAdapter.OnEffectClickListener() {
            @Override
            public void onEffectClick(View view, String effect) {
                selectItem(Arrays.asList(effectAssets).indexOf(effect));
            }
        };
        controlPanel.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        controlPanel.setAdapter(effectAdapter);

        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        root.findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handBack(getActivity(), ((BitmapDrawable) previewImage.getDrawable()).getBitmap());
            }
        });
        return root;
    }

    /** Renders the effect at position over the image ("thumb_effect_00001" is the identity table). */
    public void selectItem(int position) {
        currentValue = effectAssets[position];
        effectAdapter.setSelected(position);
        LookupFilter lookupFilter = new LookupFilter();
        lookupFilter.setLookup(ImageEffects.loadLut(getContext(), new int[]{512, 512}, currentValue.replace("thumb_", "").replace("jpg", "png")));
        renderer.setFilter(lookupFilter);
        currentItem = renderer.renderBitmap(bitmap);
        previewImage.setImageBitmap(currentItem);
    }

    // Named only by ControlClickListener, DialogClickListener and HostClickListener, which nothing
    // registers.
    public void openTool(int position) {
    }

    public void onAction(int position) {
    }

    public void showPage(int position) {
    }

    /**
     * Gives a tool's result to the editor that opened it (the sticker editor when editMode is
     * "sticker_crop", else the photo editor) and closes the tool.
     */
    public static void handBack(FragmentActivity activity, Bitmap result) {
        if (ImageHolder.editMode.equals("sticker_crop")) {
            ((StickerEditorActivity) activity).setPickBitmap(result);
        } else {
            ((PhotoEditorActivity) activity).setSelectedBitmap(result);
        }
        activity.onBackPressed();
    }
}
