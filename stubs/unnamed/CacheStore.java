// Stand-in for the Google Mobile Ads SDK's CacheStore; plain bodies.
package unnamed;

public class CacheStore {
}
