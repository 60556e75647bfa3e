// Stand-in for the Google Mobile Ads SDK's internal class jw; plain bodies.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface jw extends IInterface {
    public abstract class a {
        public static jw a(IBinder iBinder) {
            return null;
        }
    }
}
