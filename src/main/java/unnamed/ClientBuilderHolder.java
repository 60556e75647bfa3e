/*
 * Mutable holder for one ApiMethod over any client kind, kept in the public builder field.
 */
package unnamed;

public final class ClientBuilderHolder {

    public ApiMethod<Api.AnyClient, ?> builder;
}
