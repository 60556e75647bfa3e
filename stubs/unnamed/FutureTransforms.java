// Stand-in for the Google Mobile Ads SDK's FutureTransforms; plain bodies.
package unnamed;

import java.util.concurrent.Executor;

public final class FutureTransforms {
    public static <O> FutureResult<O> transform(FutureResult<?> futureResult, Object object, Executor executor) {
        return null;
    }
}
