// Stand-in for the Play services client library's ApiMethod; plain bodies.
package unnamed;

public class ApiMethod<A, R> {
}
