/*
 * Lists every entry of the "Photo Story Maker" folder on external storage in a two-column grid, or
 * shows an empty-state layout when there are none. filePaths is shared with ItemClickListener and
 * its dialog listeners. They read and remove entries by grid position and then call
 * adapter.notifyDataSetChanged, so the list and the grid must stay index-aligned.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

import unnamed.CreationAdapter;
import unnamed.RecyclerItemClickHelper;

public class CreationActivity extends Activity {
    /**
     * Display names with extensions stripped. They are filled in step with filePaths but are not
     * handed to the adapter here.
     */
    public ArrayList<String> fileNames = new ArrayList<>();

    public ArrayList<String> filePaths = new ArrayList<>();
    public LinearLayout noMediaLayout;
    public CreationAdapter adapter;
    public File[] files;
    /**
     * Fixed folder under the external storage root that is never created here. If it is missing,
     * isDirectory is false and the empty layout is shown.
     */
    public File storyFolder = new File(Environment.getExternalStorageDirectory(), "Photo Story Maker");
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.creation_activity);

        recyclerView = findViewById(R.id.creation_recycle_view);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(manager);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        noMediaLayout= findViewById(R.id.noMediaLayout);
        // The size check stops a repeat run from adding duplicates. Each name drops everything
        // from the last dot, so "story1.jpg" becomes "story1"; a name without a dot stays whole.
        // A folder that cannot be listed gives no files.
        if (fileNames.size() == 0 && storyFolder.isDirectory()) {
            files = storyFolder.listFiles();
            for (int i = 0; files != null && i < files.length; i++) {
                fileNames.add(files[i].getName().replaceFirst("\\.[^.]*$", ""));
                filePaths.add(files[i].getAbsolutePath());
            }
        }
        if (filePaths.size() == 0) {
            noMediaLayout.setVisibility(View.VISIBLE);
        } else {
            noMediaLayout.setVisibility(View.GONE);
        }
        adapter = new CreationAdapter(this, filePaths);
        recyclerView.setAdapter(adapter);
        // Registers grid taps. ItemClickListener keeps this activity so its dialogs can reach
        // filePaths and adapter.
        RecyclerItemClickHelper.addTo(this.recyclerView).onItemClickListener = new ItemClickListener(this);
    }
}
