// Stand-in for the Google Mobile Ads SDK's InterstitialAd: no ad ever fills, a load ends in
// onAdFailedToLoad(ERROR_CODE_NO_FILL) on the main thread and nothing is shown.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAdWrapper {
    public final Delegate delegate = new Delegate();
    public AdListener adListener;

    public InterstitialAdWrapper(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return false;
    }

    /** The ad inside the wrapper, which loads and shows. */
    public class Delegate {

        public void loadAd(AdRequestData requestData) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (adListener != null) {
                        adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                    }
                }
            });
        }

        public void show() {
        }
    }
}
