/*
 * Shows a three-column grid of stickers for the category named in the launching intent, with a
 * banner ad sized to the screen width. The "title" extra becomes the header text. The integer "po"
 * extra chooses which of two SplshActivity sticker URLs the StickerGridLoader uses, and the "id"
 * extra picks the set to load. The back button just calls onBackPressed.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity.Sticker;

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
import unnamed.StickerGridLoader;

public class StickerShowGridActivity extends Activity {

    public ImageView backButton;

    public RecyclerView recyclerView;

    public TextView titleView;
    public StickerGridLoader stickerLoader;
    public FrameLayout adContainer;
    public BannerAdLoader bannerAd;
    public int position;
    public LinearLayout facebookBanner;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sticker_show_grid_activity);
        this.stickerLoader = new StickerGridLoader(this);
        // If the intent has no "po" extra, the position defaults to 0, which sends loading to
        // STICKER_URL_2 below.
        this.position = getIntent().getIntExtra("po", 0);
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
        // The width in dp is widthPixels divided by density, with the fraction cut off. For
        // example, 1440 px at density 3.5 gives 411.
        this.bannerAd.loadBanner(facebookBanner, adContainer, AdSizeHelper.getAdSize(this, (int) (metrics.widthPixels / metrics.density)));


        GridLayoutManager gridLayoutManager = new GridLayoutManager(StickerShowGridActivity.this, 3);
        // The layout manager must be set before loadStickers fills the RecyclerView, or its items
        // would not be laid out.
        recyclerView.setLayoutManager(gridLayoutManager);
        // Positions of 23 and above use STICKER_URL_1. Everything at or below 22, including the
        // default 0 and any negative value, uses STICKER_URL_2. For example, po 23 picks the first
        // URL and po 22 the second.
        if (this.position>22){
            stickerLoader.loadStickers(this.recyclerView,getIntent().getStringExtra("id"), SplshActivity.STICKER_URL_1);
        }else {
            stickerLoader.loadStickers(this.recyclerView,getIntent().getStringExtra("id"), SplshActivity.STICKER_URL_2);
        }

    }

}
