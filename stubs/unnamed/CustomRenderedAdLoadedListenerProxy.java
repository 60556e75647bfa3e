// Stand-in for the Google Mobile Ads SDK's CustomRenderedAdLoadedListenerProxy; plain bodies.
package unnamed;

import android.os.IBinder;

public class CustomRenderedAdLoadedListenerProxy implements CustomRenderedAdLoadedListener {
    public CustomRenderedAdLoadedListenerProxy(IBinder iBinder) {
    }

    public void onCustomRenderedAdLoaded(CustomRenderedAd customRenderedAd) {
    }
}
