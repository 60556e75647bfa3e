// Stand-in for the Play services client library's ApiKey; plain bodies.
package unnamed;

public class ApiKey<O> {
}
