// Stand-in for the Google Mobile Ads SDK's AppContext; plain bodies.
package unnamed;

public class AppContext {
}
