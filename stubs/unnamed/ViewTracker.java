// Stand-in for the Google Mobile Ads SDK's ViewTracker; plain bodies.
package unnamed;

public class ViewTracker {
}
