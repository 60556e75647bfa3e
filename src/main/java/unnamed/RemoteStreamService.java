/*
 * Binder interface whose single call returns a stream handle.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteStreamService extends IInterface {

    StreamHandle getStreamHandle();
}
