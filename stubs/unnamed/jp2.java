// Stand-in for protobuf-lite's internal class jp2; plain bodies.
package unnamed;

public class jp2 {
    public static jp2 f;

    public int[] a() {
        return null;
    }
}
