/*
 * Writes the held list of ad type strings into a Bundle under the "ad_types" key whenever it is
 * handed a Bundle as the write target.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class AdTypesBundler implements BundleWriter {
    public final ArrayList types;

    @Override
    public final void write(Object obj) {
        ((Bundle) obj).putStringArrayList("ad_types", this.types);
    }

    public AdTypesBundler(ArrayList types) {
        this.types = types;
    }
}
