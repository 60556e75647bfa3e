/*
 * Writes the held permission list into a Bundle under the key "android_permissions"; writeTo takes
 * an Object, so passing anything but a Bundle throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class PermissionsBundleWriter implements BundleWriter {
    public final ArrayList permissions;

    @Override
    public final void writeTo(Object obj) {
        ((Bundle) obj).putStringArrayList("android_permissions", permissions);
    }

    public PermissionsBundleWriter(ArrayList arrayList) {
        permissions = arrayList;
    }
}
