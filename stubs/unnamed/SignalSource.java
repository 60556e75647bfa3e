// Stand-in for the Google Mobile Ads SDK's signal-source interface, whose one method its implementations spell load or fetch: plain bodies.
package unnamed;

public interface SignalSource<T> {
    default FutureResult<T> load() {
        return null;
    }

    default FutureResult<T> fetch() {
        return null;
    }
}
