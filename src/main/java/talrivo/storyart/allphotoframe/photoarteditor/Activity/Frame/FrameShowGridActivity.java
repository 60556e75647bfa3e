/*
 * Shows a three-column grid of frames for the category named in the launching intent, with a
 * banner ad sized to the screen width. The "title" extra becomes the header text. The "id" and
 * "size" extras, together with SplshActivity.FRAME_URL, go to the FlickrPhotoLoader, which fills
 * the RecyclerView. The back button just calls onBackPressed.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity.Frame;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.SplshActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

import unnamed.AdSizeHelper;
import unnamed.BannerAdLoader;
import unnamed.FlickrPhotoLoader;

public class FrameShowGridActivity extends Activity {

    public ImageView backButton;

    public RecyclerView recyclerView;

    public FrameLayout adContainer;
    public TextView titleView;
    public BannerAdLoader bannerAd;

    public FlickrPhotoLoader frameLoader;
    public LinearLayout facebookBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frame_show_grid_activity);

        this.frameLoader = new FlickrPhotoLoader(this);

        this.recyclerView = findViewById(R.id.grid_recycle);
        this.backButton = findViewById(R.id.back_button);
        this.titleView = findViewById(R.id.title);
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.titleView.setText(getIntent().getStringExtra("title"));
        bannerAd = new BannerAdLoader(this);

        this.adContainer = findViewById(R.id.ad_view_container);
        facebookBanner = findViewById(R.id.facebook_banner);

        // Banner width in dp, derived from the screen width
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        defaultDisplay.getMetrics(metrics);
        // The width in dp is widthPixels divided by density, and the cast cuts off the fraction.
        // For example, 1080 px at density 3.0 gives 360, and 1080 px at 2.625 gives 411.4, which
        // becomes 411.
        this.bannerAd.loadBanner(facebookBanner, adContainer, AdSizeHelper.getAdSize(this, (int) (metrics.widthPixels / metrics.density)));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(FrameShowGridActivity.this, 3);
        // The layout manager is attached before the loader runs, so whatever the loader puts in
        // the RecyclerView is laid out three items per row.
        recyclerView.setLayoutManager(gridLayoutManager);
        // getStringExtra returns null for an absent key, so a missing "id" or "size" reaches the
        // loader as null.
        this.frameLoader.loadPhotoSet(this.recyclerView, getIntent().getStringExtra("id"), SplshActivity.FRAME_URL, getIntent().getStringExtra("size"));
    }
}
