// Stand-in for the Google Mobile Ads SDK's AppState; plain bodies.
package unnamed;

public class AppState {
}
