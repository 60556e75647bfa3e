// Stand-in for the Google Mobile Ads SDK's SdkSignals; plain bodies.
package unnamed;

public class SdkSignals {
    public SdkSignals(Object object) {
    }
}
