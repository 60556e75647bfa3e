// Stand-in for ExoPlayer's internal class g23; plain bodies.
package unnamed;

import java.io.IOException;

public interface g23 {
    int a(byte[] value, int value2, int value3) throws IOException;
}
