// Stand-in for the Play services client library's ParcelWriter; plain bodies.
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public final class ParcelWriter {
    public static int beginHeader(Parcel parcel) {
        return 0;
    }

    public static void writeBundle(Parcel parcel, int value, Bundle bundle, boolean flag) {
    }

    public static <T> void writeTypedArray(Parcel parcel, int value, T[] ts, int value2, boolean flag) {
    }

    public static void finishHeader(Parcel parcel, int value) {
    }
}
