// Stand-in for the Google Mobile Ads SDK's ScopedFlag; plain bodies.
package unnamed;

public class ScopedFlag {
    public static ScopedFlag create(String text) {
        return null;
    }
}
