// Stand-in for the Google Mobile Ads SDK's PrimaryProcessor; plain bodies.
package unnamed;

public class PrimaryProcessor extends Processor {
    public PrimaryProcessor(Object object) {
    }
}
