// Stand-in for the Google Mobile Ads SDK's WrappedRecord; plain bodies.
package unnamed;

public class WrappedRecord {
    public WrappedRecord(ServiceRecord serviceRecord) {
    }
}
