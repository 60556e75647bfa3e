/*
 * Ad signal task bound to a view and its activity. collectSignals calls a reflected static method
 * with the view, the activity and a text flag read from the config store, then writes the returned
 * values into the shared AdIdentifierMessage builder.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class ViewSignalTask extends AsyncAdTask {

    public final View view;

    public final Activity activity;

    public ViewSignalTask(final AdTaskConfig config, final String className, final String methodName, final AdIdentifierMessage.Builder messageBuilder, final int n, final View view, final Activity activity) {
        super(config, className, methodName, messageBuilder, n, 62);
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void collectSignals() throws IllegalAccessException, InvocationTargetException {
        // Without a view, no signals are collected and the builder is left untouched.
        if (this.view == null) {
            return;
        }
        final ConfigFlag<Boolean> flag = ConfigFlags.VIEW_SIGNAL_TEXT_ENABLED;
        final boolean booleanValue = ClientState.INSTANCE.configStore.get(flag).booleanValue();
        // The reflected method must return at least two Long values, plus a String at index 2 when
        // the text flag is true; any other shape fails on the casts or the index.
        final Object[] array = (Object[]) method.invoke(null, new Object[]{this.view, this.activity, booleanValue});
        // Locking on the builder keeps these writes from interleaving with any other code that
        // locks on the same builder.
        synchronized (this.builder) {
            final AdIdentifierMessage.Builder primaryBuilder = this.builder;
            final long primary = (Long) array[0];
            // When needsCopy is set, the builder copies its message and clears the flag before the
            // write, so the write lands on the new instance; the same step guards each field
            // below.
            if (primaryBuilder.needsCopy) {
                primaryBuilder.copyOnWrite();
                primaryBuilder.needsCopy = false;
            }
            final AdIdentifierMessage primaryMessage = (AdIdentifierMessage) primaryBuilder.instance;
            primaryMessage.bitField0 |= 0x4000000;
            primaryMessage.primarySignal = primary;
            final AdIdentifierMessage.Builder secondaryBuilder = this.builder;
            final long secondary = (Long) array[1];
            if (secondaryBuilder.needsCopy) {
                secondaryBuilder.copyOnWrite();
                secondaryBuilder.needsCopy = false;
            }
            final AdIdentifierMessage secondaryMessage = (AdIdentifierMessage) secondaryBuilder.instance;
            secondaryMessage.bitField0 |= 0x8000000;
            secondaryMessage.secondarySignal = secondary;
            if (booleanValue) {
                final AdIdentifierMessage.Builder textBuilder = this.builder;
                final String text = (String) array[2];
                if (textBuilder.needsCopy) {
                    textBuilder.copyOnWrite();
                    textBuilder.needsCopy = false;
                }
                AdIdentifierMessage.setSignalText((AdIdentifierMessage) textBuilder.instance, text);
            }
        }
    }
}
