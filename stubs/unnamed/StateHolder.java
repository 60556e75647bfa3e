// Stand-in for the Google Mobile Ads SDK's StateHolder; plain bodies.
package unnamed;

public class StateHolder {
    public StateHolder(AppState appState) {
    }
}
