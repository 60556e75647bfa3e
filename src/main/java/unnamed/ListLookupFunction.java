/*
 * Transform that looks up its input in the stored list with NameMatcher.findByName; the input must
 * be a String or the cast throws.
 */
package unnamed;

import java.util.List;

public final class ListLookupFunction implements Transform {
    public final List list;

    public ListLookupFunction(NameMatcher matcher, List list) {
        this.list = list;
    }

    @Override
    public final Object apply(Object obj) {
        return NameMatcher.findByName(this.list, (String) obj);
    }
}
