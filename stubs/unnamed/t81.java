// Stand-in for the Google Mobile Ads SDK's internal class t81; plain bodies.
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public class t81 extends MediaContentStub {
    public C c;
    public jw d;

    public static float y(jw value) {
        return 0;
    }

    public jw B0() {
        return null;
    }

    public static class C {
        public float i() {
            return 0;
        }

        public N n() {
            return null;
        }

        public hz q() {
            return null;
        }
    }

    public interface N extends IInterface {
        float getAspectRatio() throws RemoteException;

        float getDuration();

        float X();
    }
}
