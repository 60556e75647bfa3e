/*
 * Builds a new ComponentRef on every get from the current user manager and the shared default ad
 * executor, then passes it through Utils.checkNotNull.
 */
package unnamed;

public final class ProvidedValueFactory implements Provider {
    public final ValueProvider2<AdUserManager> userManagerProvider;

    public ProvidedValueFactory(FactoryModule module, ValueProvider2<AdUserManager> provider) {
        this.userManagerProvider = provider;
    }

    @Override
    public final Object get() {
        ComponentRef ref = new ComponentRef(this.userManagerProvider.get(), AdExecutors.defaultExecutor);
        Utils.checkNotNull(ref, "Cannot return null from a non-@Nullable @Provides method");
        return ref;
    }
}
