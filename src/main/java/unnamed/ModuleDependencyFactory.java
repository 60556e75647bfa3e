/*
 * Provider that asks the module's component for a ModuleDependency on every get, with no caching
 * here, and passes the result through Utils.checkNotNull.
 */
package unnamed;

public final class ModuleDependencyFactory implements Provider {
    public final DependencyModule module;

    public ModuleDependencyFactory(DependencyModule module2) {
        this.module = module2;
    }

    @Override
    public final Object get() {
        ModuleDependency value = this.module.component.provide();
        Utils.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
