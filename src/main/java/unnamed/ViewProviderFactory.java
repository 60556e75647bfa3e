/*
 * Provider that returns the view held by a ViewModule and fails the non-null check when that view
 * is unset. get delegates to the static provideView.
 */
package unnamed;

import android.view.View;

public final class ViewProviderFactory implements Provider {

    public final ViewModule module;

    public ViewProviderFactory(ViewModule viewModule) {
        super();
        module = viewModule;
    }

    public static View provideView(ViewModule viewModule) {
        View view = viewModule.view;
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }

    @Override
    public final Object get() {
        return provideView(module);
    }
}
