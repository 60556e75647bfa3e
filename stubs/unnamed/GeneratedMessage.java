// Stand-in for protobuf-lite's GeneratedMessage; plain bodies.
package unnamed;

public class GeneratedMessage {
    public static class MethodToInvoke {
        public static int[] allValues() {
            return null;
        }
    }
}
