// Stand-in for the Google Mobile Ads SDK's StreamHandle; plain bodies.
package unnamed;

public class StreamHandle {
}
