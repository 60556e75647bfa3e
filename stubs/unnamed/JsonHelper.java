// Stand-in for the Google Mobile Ads SDK's JsonHelper; plain bodies.
package unnamed;

import android.util.JsonReader;
import java.io.IOException;
import java.util.Map;

public final class JsonHelper {
    public static Map<String, String> readStringMap(JsonReader jsonReader) throws IOException {
        return null;
    }
}
