// Stand-in for the Google Mobile Ads SDK's AdEventDispatcher; plain bodies.
package unnamed;

public class AdEventDispatcher {
    public Callbacks callbacks;

    public AdEventDispatcher(ListenerRegistry listenerRegistry) {
    }

    public static class Callbacks {
        public void register(AdLoadCallback adLoadCallback) {
        }
    }
}
