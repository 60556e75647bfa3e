// Stand-in for ExoPlayer's internal class d33; plain bodies.
package unnamed;

public final class d33 {
    public static int a(int value, int value2, int value3) {
        return 0;
    }
}
