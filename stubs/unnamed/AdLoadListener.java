// Stand-in for the Google Mobile Ads SDK's AdLoadListener; plain bodies.
package unnamed;

public interface AdLoadListener<T> {
}
