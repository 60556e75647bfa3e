// Stand-in for the Google Mobile Ads SDK's PackageInfoHolder; plain bodies.
package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

public class PackageInfoHolder {
    public PackageInfoHolder(ApplicationInfo applicationInfo, PackageInfo packageInfo) {
    }
}
