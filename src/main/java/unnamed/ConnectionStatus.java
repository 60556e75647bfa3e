/*
 * Holds one shared Status reporting that the connection to Google Play services was lost.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class ConnectionStatus {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
}
