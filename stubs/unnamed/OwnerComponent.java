// Stand-in for the Google Mobile Ads SDK's OwnerComponent; plain bodies.
package unnamed;

import android.content.Context;

public class OwnerComponent {
    public OwnerComponent(Context context, HostState hostState, TimeSource timeSource, AdConfig adConfig) {
    }
}
