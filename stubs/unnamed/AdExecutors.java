// Stand-in for the Google Mobile Ads SDK's AdExecutors; plain bodies.
package unnamed;

import java.util.concurrent.Executor;

public final class AdExecutors {
    public static Executor defaultExecutor;
}
