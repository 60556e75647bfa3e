// Stand-in for the Google Mobile Ads SDK's AdSize.
package unnamed;

import android.content.Context;

public class AdSize {

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
