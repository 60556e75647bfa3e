/*
 * Provider that pairs the current ApplicationInfo and PackageInfo from two injected providers into
 * a new PackageInfoHolder on every get call. Neither value is cached here, so each call reflects
 * whatever the providers return at that moment.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public final class PackageInfoFactory implements Provider {

    public final ValueProvider2<ApplicationInfo> applicationInfoProvider;

    public final ValueProvider2<PackageInfo> packageInfoProvider;

    public PackageInfoFactory(final ValueProvider2<ApplicationInfo> applicationInfoProvider, final ValueProvider2<PackageInfo> packageInfoProvider) {
        super();
        this.applicationInfoProvider = applicationInfoProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    @Override
    public final Object get() {
        return new PackageInfoHolder(applicationInfoProvider.get(), packageInfoProvider.get());
    }
}
