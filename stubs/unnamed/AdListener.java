// Stand-in for the Google Mobile Ads SDK's AdListener.
package unnamed;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
