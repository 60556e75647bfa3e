package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.SplshActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The editors' Sticker tool: one tab per sticker set, each listing its stickers through the
 * sticker grid's loader. While stickerMode is set, tapping a downloaded sticker adds it to the
 * host editor (StickerClickListener); other stickers download first.
 */
public class StickerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_list_fragment, container, false);
        ((TextView) view.findViewById(R.id.list_title)).setText("Stickers");
        view.findViewById(R.id.list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        final RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final String[] ids = getResources().getStringArray(R.array.sticker_set_ids);
        final String[] positions = getResources().getStringArray(R.array.sticker_set_positions);
        TabLayout tabs = view.findViewById(R.id.list_tabs);
        for (String title : getResources().getStringArray(R.array.sticker_set_titles)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                loadSet(recyclerView, ids[tab.getPosition()], positions[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadSet(recyclerView, ids[0], positions[0]);
        return view;
    }

    /** Closing the tool, with or without a pick, ends its mode, so the grid screens open the gallery again. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageHolder.stickerMode = "";
    }

    /** As in the sticker grid, a set at position above 22 reads key Sticker_1, else Sticker_2. */
    public void loadSet(RecyclerView recyclerView, String id, String position) {
        new StickerGridLoader(getActivity()).loadStickers(recyclerView, id,
                Integer.parseInt(position) > 22 ? SplshActivity.STICKER_URL_1 : SplshActivity.STICKER_URL_2);
    }
}
