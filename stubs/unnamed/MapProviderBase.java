// Stand-in for Dagger's runtime MapProviderBase; plain bodies.
package unnamed;

import java.util.Map;

public abstract class MapProviderBase {
    public Map<?, ?> providers;

    public MapProviderBase(Map<?, ?> providers) {
        this.providers = providers;
    }

    public abstract Object get();
}
