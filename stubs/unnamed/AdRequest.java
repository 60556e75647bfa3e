// Stand-in for the Google Mobile Ads SDK's AdRequest and its Builder.
package unnamed;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;
    public final AdRequestData requestData = new AdRequestData();

    public static class AdRequestBuilder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
