// Stand-in for the Google Mobile Ads SDK's ModelWrapper; plain bodies.
package unnamed;

public class ModelWrapper {
    public ModelWrapper(ModelSource modelSource) {
    }
}
