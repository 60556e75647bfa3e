// Stand-in for the Google Mobile Ads SDK's ListenerWithExecutor; plain bodies.
package unnamed;

import java.util.concurrent.Executor;

public class ListenerWithExecutor {
    public ListenerWithExecutor(AdStateListener adStateListener, Executor executor) {
    }
}
