// Stand-in for the Play services client library's ApiManager; plain bodies.
package unnamed;

import android.os.Handler;

public class ApiManager {
    public Handler handler;
}
