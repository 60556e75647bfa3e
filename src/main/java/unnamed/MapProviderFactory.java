/*
 * Provider over a map of value providers: get calls every provider anew and returns the results as
 * an unmodifiable map in the providers' iteration order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapProviderFactory<K, V> extends MapProviderBase {

    static {
        ConstantProvider.of(Collections.emptyMap());
    }

    public static <K, V> MapProviderBuilder<K, V> builder(final int n) {
        return new MapProviderBuilder(n, null);
    }

    public MapProviderFactory(final Map map, final BuilderTag tag) {
        super(map);
    }

    @Override
    public final Object get() {
        // The LinkedHashMap is presized from the provider count and keeps the source order, so
        // entry order stays the same across calls.
        final LinkedHashMap linkedHashMap = new LinkedHashMap(Preconditions.capacityForSize(providers.size()));
        for (final Map.Entry entry : providers.entrySet()) {
            linkedHashMap.put(entry.getKey(), ((ValueProvider2) entry.getValue()).get());
        }
        return Collections.unmodifiableMap(linkedHashMap);
    }
}
