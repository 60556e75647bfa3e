// Stand-in for the Google Mobile Ads SDK's ListenerRegistry; plain bodies.
package unnamed;

public class ListenerRegistry {
}
