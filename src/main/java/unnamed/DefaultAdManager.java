package unnamed;

import android.app.Activity;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * The one Google interstitial of the app: the splash loads it, the screens that show ads show it.
 * A closed ad loads the next one.
 */
public class DefaultAdManager {

    public static DefaultAdManager instance;
    public InterstitialAdWrapper interstitialAd;

    public static DefaultAdManager getInstance() {
        if (instance == null) {
            instance = new DefaultAdManager();
        }
        return instance;
    }

    public void loadAd(final Activity activity) {
        interstitialAd = new InterstitialAdWrapper(activity);
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ad_mobe_industrial));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                loadAd(activity);
            }
        });
        interstitialAd.delegate.loadAd(new AdRequest.AdRequestBuilder().build().requestData);
    }

    /**
     * Shows the interstitial if it is loaded, otherwise nothing. This never triggers a load.
     */
    public void showAd(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.delegate.show();
        }
    }
}
