/*
 * Supplies a future bundle writer. When the skipConfigBundle flag is true, it returns an already
 * finished future holding null. Otherwise it fetches the config from configProvider and maps it
 * through BundleMapper.INSTANCE on the given executor.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.Executor;

public final class ConfigBundleSupplier implements SignalSource<BundleWriter<Bundle>> {
    public final Executor executor;
    public final ConfigSource configProvider;

    public ConfigBundleSupplier(Executor executor, ConfigSource configProvider) {
        this.executor = executor;
        this.configProvider = configProvider;
    }

    @Override
    public final FutureResult<BundleWriter<Bundle>> fetch() {
        FeatureFlag<Boolean> flag = Flags.skipConfigBundle;
        // booleanValue unboxes the flag value, so that value must not be null.
        boolean disabled = ClientSingletons.instance.flagValues.get(flag).booleanValue();
        FutureResult<BundleWriter<Bundle>> bundleWriterFf;
        if (disabled) {
            bundleWriterFf = ImageEffects.immediateFuture(null);
            return bundleWriterFf;
        } else {
            BundleMapper bundleMapper = BundleMapper.INSTANCE;
            // The mapping runs on the supplied executor once the config future completes.
            return FutureTransforms.transform(this.configProvider.fetchConfig(), bundleMapper, this.executor);
        }
    }
}
