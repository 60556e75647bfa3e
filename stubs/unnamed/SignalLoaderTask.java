// Stand-in for the Google Mobile Ads SDK's SignalLoaderTask; plain bodies.
package unnamed;

import java.util.concurrent.Callable;

public class SignalLoaderTask implements Callable<LoadedSignals> {
    public SignalLoaderTask(SignalLoaderProvider signalLoaderProvider) {
    }

    public LoadedSignals call() {
        return null;
    }
}
