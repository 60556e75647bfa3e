// Stand-in for the Google Mobile Ads SDK's NameMatcher; plain bodies.
package unnamed;

import java.util.List;

public class NameMatcher {
    public static Object findByName(List list, String text) {
        return null;
    }
}
