// Stand-in for the Google Mobile Ads SDK's internal class dd3; plain bodies.
package unnamed;

public final class dd3 {
    public static px<Boolean> b3;
    public static px<Boolean> c3;
    public static px<Boolean> w1;
}
