// Stand-in for the Google Mobile Ads SDK's Processor; plain bodies.
package unnamed;

public class Processor {
    public static Object fromEncoded(String text) {
        return null;
    }
}
