// Stand-in for protobuf-lite's ProtoBuilder; plain bodies.
package unnamed;

public class ProtoBuilder {
    public interface ExtensionDescriptor {
        void prepare();
    }
}
