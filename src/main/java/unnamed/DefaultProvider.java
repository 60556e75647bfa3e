/*
 * Provider that creates a new DefaultComponent on every get call and checks it is non-null.
 */
package unnamed;

public final class DefaultProvider implements Provider {
    @Override
    public final Object get() {
        DefaultComponent component = new DefaultComponent();
        ImageEffects.checkNotNull(component, "Cannot return null from a non-@Nullable @Provides method");
        return component;
    }
}
