// Stand-in for the Google Mobile Ads SDK's ServiceRecord; plain bodies.
package unnamed;

public class ServiceRecord {
}
