// Stand-in for the Play services client library's BackgroundMonitor; plain bodies.
package unnamed;

public class BackgroundMonitor {
    public interface StateListener {
        void onStateChanged(boolean flag);
    }
}
