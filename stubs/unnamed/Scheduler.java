// Stand-in for the Google Mobile Ads SDK's Scheduler; plain bodies.
package unnamed;

import java.util.concurrent.Executor;

public class Scheduler {
    public Scheduler(Executor executor) {
    }
}
