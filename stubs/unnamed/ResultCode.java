// Stand-in for protobuf-lite's ResultCode; plain bodies.
package unnamed;

public class ResultCode {
    public static int[] VALUES;
}
