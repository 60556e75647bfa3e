// Stand-in for the Google Mobile Ads SDK's internal class ww; plain bodies.
package unnamed;

import java.util.Map;

public class ww {
    public Map c;

    public Map a(Map map, Map map2) {
        return null;
    }
}
