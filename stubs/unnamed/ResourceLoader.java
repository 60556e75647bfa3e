// Stand-in for the Google Mobile Ads SDK's ResourceLoader; plain bodies.
package unnamed;

import android.content.Context;

public class ResourceLoader {
    public ResourceLoader(Context context, AdConfig adConfig, TimeSource timeSource, ServiceRecord serviceRecord) {
    }
}
