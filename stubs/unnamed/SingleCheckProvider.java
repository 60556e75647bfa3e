// Stand-in for Dagger's runtime SingleCheckProvider; plain bodies.
package unnamed;

public class SingleCheckProvider {
}
