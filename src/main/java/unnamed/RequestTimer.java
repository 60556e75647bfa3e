package unnamed;

import android.text.TextUtils;

import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class RequestTimer {
    public RequestTimer parentEvent;
    public final List<dx> timings = new LinkedList();
    public final Map<String, String> params = new LinkedHashMap();
    public final Object lock = new Object();
    public boolean enabled = true;

    public RequestTimer(String action, String adFormatName) {
        this.params.put("action", action);
        this.params.put("ad_format", adFormatName);
    }

    public final void setParent(RequestTimer parentEvent) {
        synchronized (this.lock) {
            this.parentEvent = parentEvent;
        }
    }

    /**
     * Without a merger or a parent, the live params map is returned, not a copy. The parent's
     * buildParams runs while this lock is still held.
     */
    public final Map<String, String> buildParams() {
        synchronized (this.lock) {
            ww merger = hq.B.g.b();
            if (merger != null) {
                if (this.parentEvent != null) {
                    return merger.a(this.params, this.parentEvent.buildParams());
                }
            }
            return this.params;
        }
    }

    public final dx startTiming(long value) {
        if (!this.enabled) {
            return null;
        }
        return new dx(value, null, null);
    }

    /**
     * enabled is not checked here, and the result is always true.
     */
    public final boolean addTimings(dx parent, long time, String... names) {
        synchronized (this.lock) {
            for (String name : names) {
                this.timings.add(new dx(time, name, parent));
            }
        }
        return true;
    }

    /**
     * Emits name.elapsed for each timing with a parent and a positive time, where elapsed is time
     * minus the parent's time; e.g. parent 100 with (150, a) and (180, b) gives a.50,b.80. The
     * whole list is cleared, skipped entries included.
     */
    public final String serializeTimings() {
        StringBuilder stringBuilder;
        synchronized (this.lock) {
            stringBuilder = new StringBuilder();
            for (dx timing : this.timings) {
                long time = timing.a;
                String name = timing.b;
                dx parent = timing.c;
                if (parent != null) {
                    if (time > 0) {
                        long elapsed = time - parent.a;
                        stringBuilder.append(name);
                        stringBuilder.append('.');
                        stringBuilder.append(elapsed);
                        stringBuilder.append(',');
                    }
                }
            }
            this.timings.clear();
            String suffix = null;
            if (!TextUtils.isEmpty(suffix)) {
                stringBuilder.append(suffix);
            } else if (stringBuilder.length() > 0) {
                stringBuilder.setLength(stringBuilder.length() - 1);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Only non-empty values are stored, and only when a merger is present. The strategy in
     * merger.c for key, or ax.a if none is set, combines the old value (null if absent) with the
     * new one.
     */
    public final void putParam(String key, String value) {
        if (this.enabled) {
            if (!TextUtils.isEmpty(value)) {
                ww merger = hq.B.g.b();
                if (merger != null) {
                    synchronized (this.lock) {
                        ax strategy = (ax) merger.c.get(key);
                        if (strategy == null) {
                            strategy = ax.a;
                        }
                        this.params.put(key, strategy.a((String) this.params.get(key), value));
                    }
                    return;
                }
            }
        }
    }
}
