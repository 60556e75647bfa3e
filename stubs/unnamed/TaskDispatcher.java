// Stand-in for the Google Mobile Ads SDK's TaskDispatcher; plain bodies.
package unnamed;

public class TaskDispatcher {
    public Target target;

    public static class Target {
        public void dispatch(DispatchRequest dispatchRequest, AdConfig adConfig, DispatchListener dispatchListener) {
        }
    }
}
