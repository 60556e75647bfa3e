// Stand-in for the Google Mobile Ads SDK's ComponentSet; plain bodies.
package unnamed;

import java.util.Set;

public class ComponentSet {
    public ComponentSet(Set<?> set) {
    }

    public void stop() {
    }
}
