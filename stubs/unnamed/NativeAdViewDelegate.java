// Stand-in for the Google Mobile Ads SDK's NativeAdViewDelegate; plain bodies.
package unnamed;

public interface NativeAdViewDelegate {
    void setAssetView(String text, WrappedObject wrappedObject);

    WrappedObject getAssetView(String text);

    void setViewState(WrappedObject wrappedObject, int value);

    void setNativeAd(WrappedObject wrappedObject);

    void destroy();

    void attachView(WrappedObject wrappedObject);

    void detachView(WrappedObject wrappedObject);

    void setMediaContent(MediaContent mediaContent);

    void registerView(WrappedObject wrappedObject);
}
