// Stand-in for the Google Mobile Ads SDK's AdServices; plain bodies.
package unnamed;

import android.content.Context;
import android.webkit.CookieManager;

public class AdServices {
    public static AdServices instance;
    public WebViewSupport webViewSupport;
    public SignalCollector signalCollector;

    public static class SignalCollector {
        public Object collect(Context context) {
            return null;
        }
    }

    public static class WebViewSupport {
        public CookieManager getCookieManager(Context context) {
            return null;
        }
    }
}
