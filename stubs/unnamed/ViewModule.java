// Stand-in for the Google Mobile Ads SDK's ViewModule; plain bodies.
package unnamed;

import android.view.View;

public class ViewModule {
    public View view;
}
