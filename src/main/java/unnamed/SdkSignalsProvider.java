/*
 * Loads SDK signals on the executor: the task collects signals only when the signals flag is on
 * and at least one requested format is supported, and otherwise yields SdkSignals wrapping null.
 */
package unnamed;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Callable;

public final class SdkSignalsProvider implements SignalSource<SdkSignals> {
    public final TaskExecutor executor;
    public final Context context;
    public final Set<String> adFormats;

    public SdkSignalsProvider(TaskExecutor executor, Context context, Set<String> adFormats) {
        this.executor = executor;
        this.context = context;
        this.adFormats = adFormats;
    }

    @Override
    public final FutureResult<SdkSignals> load() {
        TaskExecutor executor = this.executor;
        Callable callable = new Callable() {
            @Override
            public final Object call() {
                SdkSignals result;
                ConfigFlag<Boolean> flag = FlagDefinitions.signalsEnabled;
                // The flag is read when the task runs on the executor, not when load is called.
                if (ConfigRegistry.instance.reader.get(flag).booleanValue()) {
                    Set<String> adFormats = SdkSignalsProvider.this.adFormats;
                    boolean supportedFormat = false;
                    // Only these four formats count; {"app_open"} gives empty signals, while
                    // {"banner", "app_open"} collects them.
                    if (adFormats.contains("rewarded") || adFormats.contains("interstitial") || adFormats.contains("native") || adFormats.contains("banner")) {
                        supportedFormat = true;
                    }
                    if (supportedFormat) {
                        result = new SdkSignals(AdServices.instance.signalCollector.collect(context));
                        return result;
                    }
                }
                result = new SdkSignals(null);
                return result;
            }
        };
        // The executor must be a ListeningExecutor, or the cast throws ClassCastException.
        return ((ListeningExecutor) executor).submit(callable);
    }
}
