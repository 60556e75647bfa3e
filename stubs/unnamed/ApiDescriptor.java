// Stand-in for the Play services client library's ApiDescriptor; plain bodies.
package unnamed;

public class ApiDescriptor<O> {
}
