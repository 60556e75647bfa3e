// Stand-in for the Google Mobile Ads SDK's AdapterSource; plain bodies.
package unnamed;

import android.os.RemoteException;

public class AdapterSource {
    public Listener listener;

    public Remote getRemote() {
        return null;
    }

    public interface Listener {
        void onAdapterCreated(String text, RtbAdapter rtbAdapter);
    }

    public interface Remote {
        RtbAdapter createRtbAdapter(String text) throws RemoteException;
    }
}
