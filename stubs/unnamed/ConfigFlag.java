// Stand-in for the Google Mobile Ads SDK's ConfigFlag; plain bodies.
package unnamed;

public class ConfigFlag<T> {
    public static <T> ConfigFlag<T> define(String text, T value) {
        return null;
    }
}
