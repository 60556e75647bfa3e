/*
 * Interface for objects that can hand out a VideoController.
 */
package unnamed;

public interface VideoControllerHolder {

    VideoController getVideoController();
}
