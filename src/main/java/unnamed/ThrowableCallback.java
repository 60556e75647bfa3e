/*
 * Single-method callback that receives a Throwable through onError.
 */
package unnamed;

public interface ThrowableCallback {

    void onError(final Throwable throwable);
}
