// Stand-in for ExoPlayer's internal class hy2; plain bodies.
package unnamed;

public interface hy2 {
}
