// Stand-in for Dagger's runtime internal class vt2; plain bodies.
package unnamed;

public interface vt2<T> {
    T get();
}
