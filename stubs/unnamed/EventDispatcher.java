// Stand-in for the Google Mobile Ads SDK's EventDispatcher; plain bodies.
package unnamed;

public class EventDispatcher {
}
