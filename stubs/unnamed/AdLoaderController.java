// Stand-in for the Google Mobile Ads SDK's AdLoaderController; plain bodies.
package unnamed;

public class AdLoaderController {
    public AdLoaderController(AdLoadTask adLoadTask, Object object) {
    }

    public String getMediationAdapterClassName() {
        return null;
    }

    public void loadAds(AdRequestParcel adRequestParcel, int value) {
    }

    public String getLoadedAdapterName() {
        return null;
    }

    public boolean isLoading() {
        return false;
    }
}
