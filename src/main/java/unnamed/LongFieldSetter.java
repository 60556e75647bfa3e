/*
 * Reflective task that reads a long from its source once at construction, later passes it through
 * a static method, and stores the result as the message's long signal with its presence bit set.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class LongFieldSetter extends AsyncAdTask {
    public final LongSource source;
    public long value;

    public LongFieldSetter(AdTaskConfig adTaskConfig, String className, String methodName, AdIdentifierMessage.Builder messageBuilder, int index, LongSource source2) {
        super(adTaskConfig, className, methodName, messageBuilder, index, 53);
        this.source = source2;
        // With no source, value stays 0 and applyValue does nothing.
        if (this.source != null) {
            this.value = source2.readLong();
        }
    }

    @Override
    public final void applyValue() throws IllegalAccessException, InvocationTargetException {
        if (this.source != null) {
            AdIdentifierMessage.Builder messageBuilder = this.builder;
            // The null receiver means the method must be static, and it must return a non-null
            // Long.
            long longValue = ((Long) super.method.invoke(null, new Object[]{Long.valueOf(this.value)})).longValue();
            // A builder that already produced a message copies before writing, so that message is
            // not changed; clearing built avoids copying again.
            if (messageBuilder.built) {
                messageBuilder.copyOnWrite();
                messageBuilder.built = false;
            }
            AdIdentifierMessage adIdentifierMessage = (AdIdentifierMessage) messageBuilder.message;
            // 16384 is bit 14 (1 << 14), set together with longSignal.
            adIdentifierMessage.presenceBits |= 16384;
            adIdentifierMessage.longSignal = longValue;
        }
    }
}
