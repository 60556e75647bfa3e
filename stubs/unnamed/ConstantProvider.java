// Stand-in for Dagger's runtime ConstantProvider; plain bodies.
package unnamed;

public class ConstantProvider {
    public static ConstantProvider of(Object object) {
        return null;
    }
}
