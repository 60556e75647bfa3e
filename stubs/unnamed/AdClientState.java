// Stand-in for the Google Mobile Ads SDK's AdClientState; plain bodies.
package unnamed;

public class AdClientState {
}
