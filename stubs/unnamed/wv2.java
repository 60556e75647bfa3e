// Stand-in for the Google Mobile Ads SDK's internal class wv2; plain bodies.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public final class wv2 {
    public static void a(Parcel parcel, IInterface iInterface) {
    }

    public static void a(Parcel parcel, boolean flag) {
    }
}
