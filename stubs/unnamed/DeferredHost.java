// Stand-in for the Google Mobile Ads SDK's DeferredHost; plain bodies.
package unnamed;

public class DeferredHost {
    public Controller controller;

    public static class Controller {
        public Listener listener;
    }

    public static class Listener {
        public void onStateChanged(int value) {
        }
    }
}
