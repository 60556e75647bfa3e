/*
 * Mutable holder for one long timestamp, zero until it is set.
 */
package unnamed;

public final class TimestampHolder {

    public long timestamp;
}
