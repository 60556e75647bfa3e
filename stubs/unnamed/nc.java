// Stand-in for Dagger's runtime internal class nc; plain bodies.
package unnamed;

public final class nc {
    public static void a(Object object, String text) {
    }

    public static void c(String text, Throwable throwable) {
    }
}
