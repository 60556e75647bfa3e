// Stand-in for the Google Mobile Ads SDK's CustomRenderedAdLoadedListener; plain bodies.
package unnamed;

public interface CustomRenderedAdLoadedListener {
    void onCustomRenderedAdLoaded(CustomRenderedAd customRenderedAd);
}
