// Stand-in for the Firebase Realtime Database client's ValueUtils; plain bodies.
package unnamed;

public final class ValueUtils {
    public static int compareLongs(long value, long value2) {
        return 0;
    }

    public static String numberToString(long value) {
        return null;
    }
}
