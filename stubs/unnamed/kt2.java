// Stand-in for Dagger's runtime internal class kt2; plain bodies.
package unnamed;

public interface kt2 {
    Object get();
}
