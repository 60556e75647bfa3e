// Stand-in for the Google Mobile Ads SDK's LifecycleListener; plain bodies.
package unnamed;

import android.content.Context;

public interface LifecycleListener {
    void onResume(Context context);

    void onStop(Context context);

    void onDestroy(Context context);

    void reportClickUrls();
}
