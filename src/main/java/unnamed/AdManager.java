/*
 * Keeps one shared interstitial ad manager that switches between a Facebook interstitial and a
 * wrapper-based fallback. A Facebook load error starts a fallback load. Closing either ad starts a
 * fresh Facebook load, so the two load methods restart each other through their listeners. showAd
 * prefers a loaded Facebook ad and otherwise shows the fallback if it reports loaded. Both ad
 * fields stay null until their load method has run, and showAd checks for that.
 */
package unnamed;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import talrivo.storyart.allphotoframe.photoarteditor.R;

public class AdManager {

    public static AdManager instance;
    public InterstitialAd facebookAd;
    public InterstitialAdWrapper mobeAd;

    /**
     * Returns the single shared manager and creates it on the first call.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /**
     * Each call replaces facebookAd with a new ad built from the fb_industrial string resource.
     * The listener captures context so later callbacks can start new loads.
     */
    public void loadFacebookAd(final Context context) {
        facebookAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_industrial));
        facebookAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Dismissal starts a new load, so an ad can be ready for the next showAd.
                loadFacebookAd(context);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // facebookAd stays assigned but unloaded, so showAd falls through to the fallback
                // once it reports loaded.
                loadMobeAd(context);
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        facebookAd.loadAd();
    }

    public void loadMobeAd(final Context context) {
        mobeAd = new InterstitialAdWrapper(context);
        mobeAd.setAdUnitId(context.getResources().getString(R.string.ad_mobe_industrial));
        // The load starts through the wrapper's delegate with a newly built request.
        mobeAd.delegate.loadAd(new AdRequest.AdRequestBuilder().build().requestData);

        mobeAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                //on close
                loadFacebookAd(context);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLoaded() {

            }
        });
    }

    /**
     * If neither ad reports loaded, nothing is shown and no new load is started here.
     */
    public void showAd(final Context context) {
        if (facebookAd != null) {
            if (facebookAd.isAdLoaded()) {
                facebookAd.show();
            } else if (mobeAd != null && mobeAd.isLoaded()) {
                    mobeAd.delegate.show();


            }
        } else if (mobeAd != null && mobeAd.isLoaded()) {
                mobeAd.delegate.show();


        }
    }

}
