// Stand-in for the Google Mobile Ads SDK's TimedSignalLoader; plain bodies.
package unnamed;

public class TimedSignalLoader {
    public TimedSignalLoader(SignalLoader signalLoader, long value, ModelSource modelSource) {
    }
}
