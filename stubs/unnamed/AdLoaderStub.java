// Stand-in for the Google Mobile Ads SDK's AdLoaderStub; plain bodies.
package unnamed;

public abstract class AdLoaderStub {
    public abstract String getMediationAdapterClassName();

    public abstract void loadAds(AdRequestParcel adRequestParcel, int value);

    public abstract String getLoadedAdapterName();

    public abstract void loadAd(AdRequestParcel adRequestParcel);

    public abstract boolean isLoading();
}
