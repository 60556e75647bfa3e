// Stand-in for the Google Mobile Ads SDK's ParamsHandler; plain bodies.
package unnamed;

import java.util.Map;

public interface ParamsHandler {
    void applyCookies(Map<String, String> map);
}
