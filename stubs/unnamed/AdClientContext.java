// Stand-in for the Google Mobile Ads SDK's AdClientContext; plain bodies.
package unnamed;

public class AdClientContext {
}
