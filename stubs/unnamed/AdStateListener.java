// Stand-in for the Google Mobile Ads SDK's AdStateListener; plain bodies.
package unnamed;

public class AdStateListener {
    public AdStateListener(AdClientState adClientState) {
    }
}
