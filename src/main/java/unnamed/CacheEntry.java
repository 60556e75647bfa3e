/*
 * Plain mutable record of one cache entry: Volley headers, string attributes, body bytes, a name,
 * a size and three timestamps.
 */
package unnamed;

import com.android.volley.Header;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class CacheEntry {

    public List<Header> entries;

    public Map<String, String> attributes;

    public byte[] data;

    public String name;

    public long sizeBytes;

    public long createdTime;

    public long modifiedTime;

    public long accessTime;

    public CacheEntry() {
        attributes = Collections.emptyMap();
    }
}
