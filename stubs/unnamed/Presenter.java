// Stand-in for the Google Mobile Ads SDK's Presenter; plain bodies.
package unnamed;

import android.content.Context;
import android.view.View;
import java.util.concurrent.Executor;

public class Presenter {
    public Presenter(ComponentBuilder componentBuilder, Context context, LayoutSpec layoutSpec, View view, HostState hostState, EventDispatcher eventDispatcher, ClockSource clockSource, SettingsStore settingsStore, ValueProvider2<DeferredService> valueProvider, Executor executor) {
    }
}
