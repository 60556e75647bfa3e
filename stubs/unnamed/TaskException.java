// Stand-in for the Google Mobile Ads SDK's TaskException; plain bodies.
package unnamed;

public class TaskException extends Exception {
}
