/*
 * Groups unrelated static helpers; the Parcel readers share one field layout in which an int
 * header carries a size, so a reader goes from validateHeader's end position through readBundle,
 * readTypedArray or skipField for each field and finishes with ensureAtEnd.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

/** Static helpers: null checks, immediate results, error logging and the safe-parcel readers. */
public class Utils {
    public static void hidePanel(View panel) {
        panel.setVisibility(View.GONE);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static <T> FutureResult<T> immediateResult(T value) {
        return new FutureResult<>(value);
    }

    public static void logError(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }

    /**
     * fieldSize runs before the header check because it may read a further int; the returned end
     * is the position just past the object's body, which ensureAtEnd compares against.
     */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = fieldSize(parcel, header);
        if ((header & 65535) != 20293) {
            throw new IllegalArgumentException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        return parcel.dataPosition() + size;
    }

    public static Bundle readBundle(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        // A zero-size field gives null; otherwise, after reading, the position is set to start
        // plus size, so the next field begins where the header said whatever readBundle consumed.
        if (size == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(start + size);
        return bundle;
    }

    public static <T> T[] readTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = fieldSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(start + size);
        return array;
    }

    public static void skipField(Parcel parcel, int header) {
        int size = fieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalArgumentException("Overread allowed size end=" + end);
        }
    }

    /**
     * When the high 16 bits are all ones the size follows as its own int; otherwise it is those
     * bits, so header 0x00080003 gives size 8 with no extra read.
     */
    private static int fieldSize(Parcel parcel, int header) {
        return (header & -65536) != -65536 ? (header >> 16) & 65535 : parcel.readInt();
    }
}
