/*
 * Wraps a provider so its value is computed at most once and then shared across threads. A
 * volatile field is checked outside the lock and again inside it. After the first computation the
 * provider reference is cleared, so later calls only read the cached instance.
 */
package unnamed;

public final class DoubleCheck<T> implements ValueProvider2<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = UNINITIALIZED;
    public volatile ValueProvider2<T> provider;

    public DoubleCheck(ValueProvider2<T> provider) {
        this.provider = provider;
    }
    @Override
    public final T get() {
        T t = (T)this.instance;
        if (t == UNINITIALIZED) {
            // One thread at a time, so the provider is called once.
            synchronized (this) {
                ValueProvider2<T> provider = this.provider;
                if (provider != null) {
                    t = provider.get();
                    this.instance = t;
                    this.provider = null;
                } else {
                    // Another thread computed the value while this one waited for the lock, so its
                    // stored instance is used.
                    t = (T) this.instance;
                }
            }
        }
        return t;
    }

    /**
     * Providers that already cache are returned as they are to avoid wrapping twice. A null
     * provider throws NullPointerException.
     */
    public static <P extends ValueProvider2<T>, T> ValueProvider2<T> of(P provider) {
        if ((provider instanceof DoubleCheck) || (provider instanceof SingleCheckProvider)) {
            return (ValueProvider2<T>) provider;
        }
        if (provider != null) {
            return new DoubleCheck<>(provider);
        }
        throw new NullPointerException();
    }
}
