// Stand-in for the Google Mobile Ads SDK's FeatureFlag; plain bodies.
package unnamed;

public class FeatureFlag<T> {
}
