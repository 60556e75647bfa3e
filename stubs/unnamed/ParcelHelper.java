// Stand-in for the Google Mobile Ads SDK's ParcelHelper; plain bodies.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    public static void writeInterface(Parcel parcel, IInterface iInterface) {
    }
}
