// Stand-in for the Google Mobile Ads SDK's ConfigSource; plain bodies.
package unnamed;

public interface ConfigSource {
    FutureResult<?> fetchConfig();
}
