// Stand-in for the Google Mobile Ads SDK's AdTaskConfig; plain bodies.
package unnamed;

import android.content.Context;
import java.util.concurrent.Future;

public class AdTaskConfig {
    public Context context;
    public Object target;
    public boolean useAdIdClient;
    public boolean adIdClientEnabled;
    public boolean forceReflection;
    public AdIdClient adIdClient;
    public Future adIdClientFuture;
    public Options options;

    public static class Options {
        public boolean flag;
    }
}
