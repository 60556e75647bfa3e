/*
 * Static helpers that recycle a bitmap, throw NullPointerException on null, and size a hash map
 * for an expected entry count.
 */
package unnamed;

import android.graphics.Bitmap;

/** Static checks: null checks and map capacities. */
public class Preconditions {
    /** Frees a bitmap no longer shown (DialogHost's last rendered image). */
    public static void release(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    public static void checkValue(Object value) {
        requireNonNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static int capacityForSize(int size) {
        // Sizes below 3 get size+1; otherwise the result is size/0.75+1, so 6 gives 9, and from
        // 2^30 up it is the int maximum.
        if (size < 3) {
            return size + 1;
        }
        return size < 1073741824 ? (int) ((size / 0.75f) + 1.0f) : Integer.MAX_VALUE;
    }
}
