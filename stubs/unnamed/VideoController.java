// Stand-in for the Google Mobile Ads SDK's VideoController; plain bodies.
package unnamed;

public class VideoController {
}
