// Stand-in for the Google Mobile Ads SDK's internal class po0; plain bodies.
package unnamed;

public class po0 {
    public void a(s00 value) {
    }
}
