/*
 * Retry settings: attempts starts at 0 and timeoutMillis at 2500, while batchSize and ratio are
 * fixed at 1.
 */
package unnamed;

public final class RetryConfig {

    public int attempts;

    public final float ratio;

    public int timeoutMillis = 2500;

    public final int batchSize;

    public RetryConfig() {
        batchSize = 1;
        ratio = 1.0F;
    }
}
