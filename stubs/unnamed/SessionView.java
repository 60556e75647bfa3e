// Stand-in for the Google Mobile Ads SDK's SessionView; plain bodies.
package unnamed;

import android.content.Context;
import android.view.View;

public class SessionView {
    public SessionView(Context context, RequestContext requestContext, TimeSource timeSource, ViewTracker viewTracker, View view, EventSink eventSink) {
    }
}
