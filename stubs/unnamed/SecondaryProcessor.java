// Stand-in for the Google Mobile Ads SDK's SecondaryProcessor; plain bodies.
package unnamed;

public class SecondaryProcessor extends Processor {
    public SecondaryProcessor(Object object) {
    }
}
