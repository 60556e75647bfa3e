// Stands in for GPUImage's GPUImageFilterGroup: runs its filters one after the other (CPU replacement).
// add (BlendActivity) and addFilter (AdjustFragment) are one method under two spellings.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends PassThroughFilter {
    public final List<PassThroughFilter> filters = new ArrayList<>();

    public FilterGroup(List<PassThroughFilter> filters) {
        if (filters != null) {
            this.filters.addAll(filters);
        }
    }

    public void addFilter(PassThroughFilter filter) {
        filters.add(filter);
    }

    public void add(PassThroughFilter filter) {
        addFilter(filter);
    }

    @Override
    public void filterColor(float[] rgb, float x, float y) {
        for (PassThroughFilter filter : filters) {
            filter.filterColor(rgb, x, y);
            clamp(rgb);
        }
    }
}
