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
 * The photo editor's Frames tool: one tab per frame set, each listing its frames through the
 * frame grid's loader. While frameMode is "frame", tapping a downloaded frame hands it to the
 * editor's changeFrame (ItemClickListener); other frames download first.
 */
public class FrameFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.editor_list_fragment, container, false);
        ((TextView) view.findViewById(R.id.list_title)).setText("Frames");
        view.findViewById(R.id.list_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        final RecyclerView recyclerView = view.findViewById(R.id.list_recycle);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final String[] ids = getResources().getStringArray(R.array.frame_set_ids);
        final String[] sizes = getResources().getStringArray(R.array.frame_set_sizes);
        TabLayout tabs = view.findViewById(R.id.list_tabs);
        for (String title : getResources().getStringArray(R.array.frame_set_titles)) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                new FlickrPhotoLoader(getActivity()).loadPhotoSet(recyclerView, ids[tab.getPosition()], SplshActivity.FRAME_URL, sizes[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        new FlickrPhotoLoader(getActivity()).loadPhotoSet(recyclerView, ids[0], SplshActivity.FRAME_URL, sizes[0]);
        return view;
    }

    /** Closing the tool, with or without a pick, ends its mode, so the grid screens open the gallery again. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ImageHolder.frameMode = "";
    }
}
