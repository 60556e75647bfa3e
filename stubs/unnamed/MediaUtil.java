// Stand-in for ExoPlayer's MediaUtil; plain bodies.
package unnamed;

public final class MediaUtil {
    public static int binarySearchFloor(long[] value, long value2, boolean flag) {
        return 0;
    }
}
