// Stand-in for the Google Mobile Ads SDK's Flag; plain bodies.
package unnamed;

public class Flag<T> {
    public static <T> Flag<T> define(String text, T value) {
        return null;
    }

    public static <T> Flag<T> create(String text, T value) {
        return null;
    }
}
