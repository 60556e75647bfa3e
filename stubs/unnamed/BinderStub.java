// Stand-in for the Google Mobile Ads SDK's BinderStub; plain bodies.
package unnamed;

import android.os.Parcel;

public abstract class BinderStub {
    public BinderStub(String text) {
    }

    public abstract boolean dispatchTransaction(int value, Parcel parcel, Parcel parcel2, int value2);
}
