// Stand-in for the Google Mobile Ads SDK's MediaContentProxy; plain bodies.
package unnamed;

import android.os.IBinder;

public class MediaContentProxy implements MediaContent {
    public MediaContentProxy(IBinder iBinder) {
    }
}
