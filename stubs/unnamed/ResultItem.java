// Stand-in for the Play services client library's ResultItem; plain bodies.
package unnamed;

import android.os.Parcelable;

public class ResultItem {
    public static Parcelable.Creator<ResultItem> CREATOR;
}
