// Stand-in for the Google Mobile Ads SDK's VideoControllerSource; plain bodies.
package unnamed;

public interface VideoControllerSource {
    VideoController getVideoController();
}
