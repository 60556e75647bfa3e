// Stand-in for the Google Mobile Ads SDK's internal class xv2; plain bodies.
package unnamed;

import android.os.Parcel;

public abstract class xv2 {
    public xv2(String text) {
    }

    public abstract boolean a(int value, Parcel parcel, Parcel parcel2, int value2);
}
