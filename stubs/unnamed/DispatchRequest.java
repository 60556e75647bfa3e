// Stand-in for the Google Mobile Ads SDK's DispatchRequest; plain bodies.
package unnamed;

public class DispatchRequest {
}
