// Stand-in for the Google Mobile Ads SDK's HostState; plain bodies.
package unnamed;

public class HostState {
    public Controller getController() {
        return null;
    }

    public static class Controller {
        public boolean isActive() {
            return false;
        }
    }
}
