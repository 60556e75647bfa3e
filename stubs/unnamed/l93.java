// Stand-in for the Google Mobile Ads SDK's internal class l93; plain bodies.
package unnamed;

public class l93 {
    public static l93 j;
    public F f;

    public static class F {
        public <T> T a(px<T> value) {
            return null;
        }
    }
}
