// Stand-in for the Google Mobile Ads SDK's bundle-writer interface, whose one method its implementations spell write or writeTo: plain bodies.
package unnamed;

public interface BundleWriter<T> {
    default void write(T value) {
    }

    default void writeTo(T value) {
    }
}
