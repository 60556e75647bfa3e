/*
 * Copies the "cookie" entry of a parameter map into the WebView cookie store for one fixed
 * ad-serving host.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.Map;

public final class CookieApplier implements ParamsHandler {

	public final Context context;

	public CookieApplier(Context context2) {
		this.context = context2;
	}

	@Override
	public final void applyCookies(Map<String, String> cookies) {
		String cookie = cookies.get("cookie");
		// TextUtils.isEmpty also treats a missing entry (null) as empty, so nothing is written.
		if (!TextUtils.isEmpty(cookie)) {
			CookieManager cookieManager = AdServices.instance.webViewSupport.getCookieManager(context);
			// With no cookie manager the cookie is dropped without error.
			if (cookieManager != null) {
				cookieManager.setCookie("googleads.g.doubleclick.net", cookie);
			}
		}
	}
}
