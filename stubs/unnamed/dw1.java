// Stand-in for the Google Mobile Ads SDK's internal class dw1; plain bodies.
package unnamed;

public class dw1 {
    public dw1(int value, boolean flag, boolean flag2, int value2, int value3, int value4, float value5, boolean flag3) {
    }
}
