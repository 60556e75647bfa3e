// Stand-in for the Google Mobile Ads SDK's AdIdClient; plain bodies.
package unnamed;

import java.io.IOException;

public class AdIdClient {
    public Info getInfo() throws IOException {
        return null;
    }

    public static class Info {
        public String id;
        public boolean limitAdTracking;
    }
}
