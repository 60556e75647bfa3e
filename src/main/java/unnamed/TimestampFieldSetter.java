/*
 * Sets a timestamp on a shared AdIdentifierMessage. apply calls a static method by reflection with
 * the config target and an option flag, and takes the Long it returns. It then writes that value
 * and its bit in bitField0 while holding the builder's lock.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class TimestampFieldSetter extends AsyncAdTask {
    public final boolean flag;

    public TimestampFieldSetter(AdTaskConfig config, String className, String methodName, AdIdentifierMessage.Builder messageBuilder, int index) {
        super(config, className, methodName, messageBuilder, index, 61);
        // The flag is copied once here, so apply uses the option value from construction time.
        this.flag = config.options.flag;
    }

    @Override
    public final void apply() throws IllegalAccessException, InvocationTargetException {
        // The null receiver means the method must be static. A null result would fail when
        // unboxed.
        long longValue = ((Long) this.method.invoke(null, new Object[]{this.config.target, Boolean.valueOf(this.flag)})).longValue();
        synchronized (this.builder) {
            AdIdentifierMessage.Builder builder = this.builder;
            // copy the shared instance before modifying it once the builder has been built
            if (builder.built) {
                builder.copyOnWrite();
                builder.built = false;
            }
            AdIdentifierMessage message = (AdIdentifierMessage) builder.instance;
            // The bit is set together with the value, inside the same lock, so no other thread
            // sees one without the other.
            message.bitField0 |= 8388608;
            message.timestamp = longValue;
        }
    }
}
