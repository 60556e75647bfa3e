/*
 * On each load, copies the required bundle names into a new list in the set's iteration order and
 * returns an already completed result wrapping it in an AdTypesBundler, with no executor involved.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Set;

public final class BundleSetProvider implements SignalSource<BundleWriter<Bundle>> {
    public final Set<String> needsBundles;

    public BundleSetProvider(Set<String> needsBundles2) {
        this.needsBundles = needsBundles2;
    }

    @Override
    public final FutureResult<BundleWriter<Bundle>> load() {
        ArrayList arrayList = new ArrayList<>();
        for (String item : this.needsBundles) {
            arrayList.add(item);
        }
        return Utils.immediateResult(new AdTypesBundler(arrayList));
    }
}
