package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Loads the banner and native ads of a screen. Also holds the frame and sticker files picked in the
 * grids for the editors.
 */
public class BannerAdLoader {

    /** The frame file the photo editor opens with. */
    public static String selectedFramePath = "";
    /** The sticker file the sticker editor adds once; it clears it after use. */
    public static String stickerPath = "";
    public Activity activity;

    public BannerAdLoader(Activity activity) {
        this.activity = activity;
    }

    /**
     * Requests a banner of the given size into adContainer. When none fills, adContainer and the
     * Facebook banner slot are hidden.
     */
    public void loadBanner(final LinearLayout facebookBanner, final FrameLayout adContainer, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
                facebookBanner.setVisibility(View.GONE);
            }
        });
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    /**
     * Requests a native ad, shown in bigLayout inside adContainer and in smallLayout inside
     * nativeAdLayout. The progress panel is hidden once the request ends either way.
     */
    public void loadNativeAd(final FrameLayout adContainer, final int bigLayout, final NativeAdLayout nativeAdLayout,
                             final int smallLayout, final LinearLayout progressPanel) {
        NativeAd nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                progressPanel.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                progressPanel.setVisibility(View.GONE);
                LayoutInflater inflater = activity.getLayoutInflater();
                inflater.inflate(bigLayout, adContainer, true);
                inflater.inflate(smallLayout, nativeAdLayout, true);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
