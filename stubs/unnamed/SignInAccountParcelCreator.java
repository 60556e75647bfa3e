// Stand-in for the Play services client library's SignInAccountParcelCreator; plain bodies.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class SignInAccountParcelCreator implements Parcelable.Creator {
    public Object createFromParcel(Parcel parcel) {
        return null;
    }

    public Object[] newArray(int value) {
        return null;
    }
}
