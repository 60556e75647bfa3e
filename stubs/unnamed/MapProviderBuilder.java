// Stand-in for Dagger's runtime MapProviderBuilder; plain bodies.
package unnamed;

public class MapProviderBuilder<K, V> {
    public MapProviderBuilder(int value, BuilderTag builderTag) {
    }
}
