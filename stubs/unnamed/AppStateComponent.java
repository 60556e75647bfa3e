// Stand-in for the Google Mobile Ads SDK's AppStateComponent; plain bodies.
package unnamed;

import android.content.Context;

public class AppStateComponent {
    public AppStateComponent(AppState appState, Context context) {
    }
}
