// Stand-in for the Google Mobile Ads SDK's internal class gw1; plain bodies.
package unnamed;

import android.content.Context;

public class gw1 {
    public Context b;
}
