/*
 * Provides a ModelWrapper around a ModelSource pulled from provider2 on every get() call. Nothing
 * is cached, so each call yields a new wrapper over a freshly fetched source.
 */
package unnamed;

public final class ModelProvider implements Provider {
    public final ValueProvider2<ModelSource> provider2;

    public ModelProvider(ValueProvider2<ModelSource> provider2) {
        super();
        this.provider2 = provider2;
    }

    @Override
    public final Object get() {
        ModelSource modelSource = provider2.get();

        ModelWrapper modelWrapper = new ModelWrapper(modelSource);
        Preconditions.checkNotNull(modelWrapper, "Cannot return null from a non-@Nullable @Provides method");
        return modelWrapper;
    }
}
