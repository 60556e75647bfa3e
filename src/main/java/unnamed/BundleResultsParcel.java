/*
 * Carries a Bundle and an array of ResultItem through a Parcel. writeToParcel opens a header,
 * writes the bundle as field 1 and the items as field 2, then closes the header. CREATOR rebuilds
 * instances on the reading side.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleResultsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BundleResultsParcel> CREATOR = new ResultCreator();
    public Bundle bundle;
    public ResultItem[] items;

    public BundleResultsParcel(Bundle bundle, ResultItem[] items) {
        this.bundle = bundle;
        this.items = items;
    }

    public BundleResultsParcel() {
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is needed by finishHeader, so both field writes must sit
        // between these two calls.
        int header = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeBundle(parcel, 1, this.bundle, false);
        ParcelWriter.writeTypedArray(parcel, 2, this.items, i, false);
        ParcelWriter.finishHeader(parcel, header);
    }
}
