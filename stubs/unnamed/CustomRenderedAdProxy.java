// Stand-in for the Google Mobile Ads SDK's CustomRenderedAdProxy; plain bodies.
package unnamed;

import android.os.IBinder;

public class CustomRenderedAdProxy implements CustomRenderedAd {
    public CustomRenderedAdProxy(IBinder iBinder) {
    }
}
