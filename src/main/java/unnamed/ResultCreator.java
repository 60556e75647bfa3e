/*
 * Parcelable creator that rebuilds a BundleResultsParcel from a field-tagged parcel: it reads
 * headers up to the end position returned by validateHeader and fills the bundle and the result
 * array by field id.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        ResultItem[] resultItemArr = null;
        int end = Utils.validateHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header are the field id; a header of 0x00100002 selects field
            // 2.
            switch (65535 & header) {
                case 1:
                    bundle = Utils.readBundle(parcel, header);
                    break;
                case 2:
                    resultItemArr = Utils.readTypedArray(parcel, header, ResultItem.CREATOR);
                    break;
                // Unknown ids are skipped so extra fields do not break reading; fields never seen
                // stay null.
                default:
                    Utils.skipField(parcel, header);
                    break;
            }
        }
        Utils.ensureAtEnd(parcel, end);
        return new BundleResultsParcel(bundle, resultItemArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleResultsParcel[size];
    }
}
