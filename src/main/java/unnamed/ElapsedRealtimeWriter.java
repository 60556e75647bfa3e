/*
 * Writes one long value, obtained by reflectively invoking a static method, into a shared message
 * builder. The value is fetched once and cached in the static cachedTime with double-checked
 * locking on LOCK, so later instances reuse it.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedRealtimeWriter extends AsyncAdTask {
    public static volatile Long cachedTime = null;
    public static final Object LOCK = new Object();

    public ElapsedRealtimeWriter(AdTaskConfig config, String className, String methodName, AdIdentifierMessage.Builder builder, int index) {
        super(config, className, methodName, builder, index, 44);
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        if (cachedTime == null) {
            synchronized (LOCK) {
                if (cachedTime == null) {
                    // The null receiver means the target method must be static.
                    cachedTime = (Long) this.method.invoke(null);
                }
            }
        }
        // Locking the builder orders writers that share it. If the builder was already built,
        // copyOnWrite gives a fresh instance before bit 32 is set in zzfc and the value is stored
        // in zzgm.
        synchronized (this.builder) {
            AdIdentifierMessage.Builder protoBuilder = this.builder;
            long longValue = cachedTime.longValue();
            if (protoBuilder.isBuilt) {
                protoBuilder.copyOnWrite();
                protoBuilder.isBuilt = false;
            }
            AdIdentifierMessage adIdentifierMessage = (AdIdentifierMessage) protoBuilder.instance;
            adIdentifierMessage.zzfc |= 32;
            adIdentifierMessage.zzgm = longValue;
        }
    }
}
