// Stand-in for the Google Mobile Ads SDK's internal class px; plain bodies.
package unnamed;

public class px<T> {
    public static <T> px<T> a(String text, T value) {
        return null;
    }
}
