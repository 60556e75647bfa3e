// Stand-in for the Google Mobile Ads SDK's AppStateTask; plain bodies.
package unnamed;

import java.util.concurrent.Callable;

public class AppStateTask implements Callable<AppState> {
    public AppStateTask(AppStateProvider appStateProvider) {
    }

    public AppState call() {
        return null;
    }
}
