/*
 * Builds one Home page from string arrays. The page number in the fragment's arguments picks the
 * frame arrays (0) or the sticker arrays (any other value), and each title becomes a TextView cell
 * whose click starts the matching grid activity. The three arrays are read by the same index, so
 * the other two must be at least as long as titles.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame.FrameShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.Sticker.StickerShowGridActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * One page of Home: page 0 lists the frame sets, page 1 the sticker categories (res/values/
 * arrays_store.xml). A cell opens the set's grid with the extras the grid reads: "title", "id" and
 * "size" for frames, "title", "id" and "po" for stickers.
 */
public class StorePageFragment extends Fragment {

    public static StorePageFragment newPage(int page) {
        StorePageFragment fragment = new StorePageFragment();
        Bundle arguments = new Bundle();
        // The page goes in the arguments rather than a field, so it survives the fragment being
        // recreated.
        arguments.putInt("page", page);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.store_page, container, false);
        LinearLayout list = view.findViewById(R.id.store_list);
        final boolean frames = getArguments().getInt("page") == 0;
        String[] titles = getResources().getStringArray(frames ? R.array.frame_set_titles : R.array.sticker_set_titles);
        String[] ids = getResources().getStringArray(frames ? R.array.frame_set_ids : R.array.sticker_set_ids);
        // This third array holds a size for each frame set but a numeric position for each sticker
        // set.
        String[] sizes = getResources().getStringArray(frames ? R.array.frame_set_sizes : R.array.sticker_set_positions);
        for (int i = 0; i < titles.length; i++) {
            TextView cell = (TextView) inflater.inflate(R.layout.store_item, list, false);
            cell.setText(titles[i]);
            // A new final intent is built for each cell, so each click listener keeps its own
            // extras.
            final Intent intent = new Intent(getActivity(), frames ? FrameShowGridActivity.class : StickerShowGridActivity.class);
            intent.putExtra("title", titles[i]);
            intent.putExtra("id", ids[i]);
            if (frames) {
                intent.putExtra("size", sizes[i]);
            } else {
                // Sticker positions are sent as an int, so every entry must parse or the page
                // fails to build.
                intent.putExtra("po", Integer.parseInt(sizes[i]));
            }
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(intent);
                }
            });
            list.addView(cell);
        }
        return view;
    }
}
