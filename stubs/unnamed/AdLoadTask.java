// Stand-in for the Google Mobile Ads SDK's AdLoadTask; plain bodies.
package unnamed;

import android.content.Context;

public class AdLoadTask {
    public AdLoadTask(AdClientContext adClientContext, Context context, AdEventDispatcher adEventDispatcher, AdLoaderOptions adLoaderOptions) {
    }
}
