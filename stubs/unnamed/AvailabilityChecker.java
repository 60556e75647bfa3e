// Stand-in for the Play services client library's AvailabilityChecker; plain bodies.
package unnamed;

import android.content.Context;

public class AvailabilityChecker {
    public int checkAvailability(Context context, int value) {
        return 0;
    }
}
