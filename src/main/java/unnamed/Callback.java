/*
 * Callback interface that passes one result of a CallResult subtype to onResult.
 */
package unnamed;

public interface Callback<R extends CallResult> {
    void onResult(R result);
}
