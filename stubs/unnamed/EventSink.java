// Stand-in for the Google Mobile Ads SDK's EventSink; plain bodies.
package unnamed;

public class EventSink {
}
