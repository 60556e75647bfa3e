// Stand-in for the Play services client library's ServiceClientBase; plain bodies.
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public abstract class ServiceClientBase<T extends IInterface> {
    /**
     * Drops every argument; the Play services client base keeps them.
     */
    public ServiceClientBase(Context context, Looper looper, int value, ClientSettings clientSettings, Object object, Object object2) {
    }

    public int getMinApkVersion() {
        return 0;
    }

    public abstract T asInterface(IBinder iBinder);

    public abstract void onInitComplete(int value, T value2);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();
}
