// Stand-in for the Google Mobile Ads SDK's internal class wz1; plain bodies.
package unnamed;

public interface wz1 {
    void a(Object object);
}
