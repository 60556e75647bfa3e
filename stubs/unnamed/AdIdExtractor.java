// Stand-in for the Google Mobile Ads SDK's AdIdExtractor; plain bodies.
package unnamed;

public final class AdIdExtractor {
    public static String convert(String text) {
        return null;
    }
}
