// Stand-in for the Google Mobile Ads SDK's NativeAdViewDelegateProxy; plain bodies.
package unnamed;

import android.os.IBinder;

/**
 * Drops every call, unlike a binder proxy, which forwards each over its IBinder.
 */
public class NativeAdViewDelegateProxy implements NativeAdViewDelegate {
    public NativeAdViewDelegateProxy(IBinder iBinder) {
    }

    public void setAssetView(String text, WrappedObject wrappedObject) {
    }

    public WrappedObject getAssetView(String text) {
        return null;
    }

    public void setViewState(WrappedObject wrappedObject, int value) {
    }

    public void setNativeAd(WrappedObject wrappedObject) {
    }

    public void destroy() {
    }

    public void attachView(WrappedObject wrappedObject) {
    }

    public void detachView(WrappedObject wrappedObject) {
    }

    public void setMediaContent(MediaContent mediaContent) {
    }

    public void registerView(WrappedObject wrappedObject) {
    }
}
