// Stand-in for the Google Mobile Ads SDK's ComponentType; plain bodies.
package unnamed;

public interface ComponentType {
}
