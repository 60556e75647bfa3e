// Stand-in for protobuf-lite's internal class ev0; plain bodies.
package unnamed;

public class ev0 {
    public static C c;

    public static class C {
        public Object a(int value) {
            return null;
        }
    }
}
