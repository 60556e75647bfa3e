// Stand-in for the Google Mobile Ads SDK's internal class v00; plain bodies.
package unnamed;

import android.os.IBinder;

public class v00 implements s00 {
    public v00(IBinder iBinder) {
    }
}
