// Stand-in for the Google Mobile Ads SDK's ListeningExecutor; plain bodies.
package unnamed;

import java.util.concurrent.Callable;

public interface ListeningExecutor {
    <T> FutureResult<T> submit(Callable<T> callable);
}
