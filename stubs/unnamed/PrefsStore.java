// Stand-in for the Google Mobile Ads SDK's PrefsStore; plain bodies.
package unnamed;

import java.util.List;

public class PrefsStore {
    public List<LayoutSpec> layoutSpecs;
}
