// Stand-in for the Google Mobile Ads SDK's TimeSource; plain bodies.
package unnamed;

public class TimeSource {
}
