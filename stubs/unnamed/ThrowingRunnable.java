// Stand-in for the Google Mobile Ads SDK's ThrowingRunnable; plain bodies.
package unnamed;

public interface ThrowingRunnable {
    void run() throws TaskException;
}
