// Stand-in for the Google Mobile Ads SDK's DispatchListener; plain bodies.
package unnamed;

public class DispatchListener {
}
