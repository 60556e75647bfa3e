// Stand-in for the Google Mobile Ads SDK's LongSource; plain bodies.
package unnamed;

public interface LongSource {
    long readLong();
}
