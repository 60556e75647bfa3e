// Stand-in for the Play services client library's BaseClient; plain bodies.
package unnamed;

public class BaseClient {
}
