// Stand-in for the Google Mobile Ads SDK's Transform; plain bodies.
package unnamed;

public interface Transform {
    Object apply(Object object);
}
