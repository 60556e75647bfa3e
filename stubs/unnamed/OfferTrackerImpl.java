// Stand-in for the Google Mobile Ads SDK's OfferTrackerImpl; plain bodies.
package unnamed;

import android.content.Context;
import java.util.List;

public class OfferTrackerImpl {
    public void start() {
    }

    public void reportUrls(Context context, List<String> list) {
    }
}
