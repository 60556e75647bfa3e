// Stand-in for the Google Mobile Ads SDK's TaskExecutor; plain bodies.
package unnamed;

public interface TaskExecutor {
}
