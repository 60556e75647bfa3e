/*
 * Supplies componentHolder.viewManager, read at each get() call rather than captured at
 * construction, so it reflects the field's current value.
 */
package unnamed;

public final class FieldValueProvider implements Provider {
    public final ComponentHolder componentHolder;

    public FieldValueProvider(ComponentHolder componentHolder) {
        super();
        this.componentHolder = componentHolder;
    }

    @Override
    public final Object get() {
        return componentHolder.viewManager;
    }
}
