package unnamed;

import android.content.Context;

public class AdSizeHelper {

    /**
     * The adaptive banner size for the current orientation, for a width in dp.
     */
    public static AdSize getAdSize(Context context, int width) {
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width);
    }
}
