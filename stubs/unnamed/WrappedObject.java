// Stand-in for the Google Mobile Ads SDK's WrappedObject; plain bodies.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public interface WrappedObject extends IInterface {
    public class Stub {
        public static WrappedObject asInterface(IBinder iBinder) {
            return null;
        }
    }
}
