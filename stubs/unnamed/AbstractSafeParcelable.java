// Stand-in for the Play services client library's AbstractSafeParcelable; plain bodies.
package unnamed;

import android.os.Parcel;

public abstract class AbstractSafeParcelable {
    public abstract void writeToParcel(Parcel parcel, int value);
}
