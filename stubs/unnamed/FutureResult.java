// Stand-in for Guava's ListenableFuture as the Mobile Ads SDK uses it: a result that is already done.
package unnamed;

public class FutureResult<T> {
    public final T value;

    public FutureResult(T value) {
        this.value = value;
    }
}
