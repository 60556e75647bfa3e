/*
 * Provider that hands out a new DefaultInstance on each get call, after the usual non-null check
 * for provided values.
 */
package unnamed;

public final class NullCheckedProvider implements Provider {

    @Override
    public final Object get() {
        final DefaultInstance instance = new DefaultInstance();
        Preconditions.checkNotNull(instance, "Cannot return null from a non-@Nullable @Provides method");
        return instance;
    }
}
