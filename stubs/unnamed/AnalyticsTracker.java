// Stand-in for the Google Mobile Ads SDK's AnalyticsTracker; plain bodies.
package unnamed;

public class AnalyticsTracker {
    public void setTarget(Object object) {
    }
}
