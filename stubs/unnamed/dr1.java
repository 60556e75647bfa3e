// Stand-in for the Google Mobile Ads SDK's internal class dr1; plain bodies.
package unnamed;

public class dr1 {
    public dr1(t92 value, ef2 value2, zq1 value3, on1 value4) {
    }
}
