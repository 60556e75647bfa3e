/*
 * Fixes the minimum APK version reported by a ServiceClientBase subclass; subclasses create it
 * through the protected constructor, which passes nulls and zero to the base.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class GmsServiceClient<T extends IInterface> extends ServiceClientBase<T> {
    /**
     * Returns the minimum APK version required for this service.
     */
    @Override
    public int getMinApkVersion() {
        // The base value is computed but ignored, and the fixed 12451000 is returned instead.
        super.getMinApkVersion();
        return 12451000;
    }

    public void onDisconnect() {

    }

    @Override
    public T asInterface(IBinder binder) {
        throw null;
    }

    @Override
    public void onInitComplete(int code, T service) {
        throw null;
    }

    @Override
    public String getServiceDescriptor() {
        throw null;
    }

    @Override
    public String getStartServiceAction() {
        throw null;
    }

    protected GmsServiceClient() {
        super(null, null, 0, null, null, null);
    }
}
