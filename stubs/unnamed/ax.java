// Stand-in for the Google Mobile Ads SDK's internal class ax; plain bodies.
package unnamed;

public class ax {
    public static ax a;

    public String a(String text, String text2) {
        return null;
    }
}
