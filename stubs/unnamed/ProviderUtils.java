// Stand-in for Dagger's runtime ProviderUtils; plain bodies.
package unnamed;

public final class ProviderUtils {
    public static <T> ValueProvider2<T> lazy(ValueProvider2<T> valueProvider2) {
        return null;
    }
}
