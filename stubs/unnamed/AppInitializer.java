// Stand-in for the Google Mobile Ads SDK's initialiser (MobileAds.initialize): there is no SDK to start.
package unnamed;

import android.content.Context;

public class AppInitializer {
    public static AppInitializer instance;

    public void init(Context context) {
    }
}
