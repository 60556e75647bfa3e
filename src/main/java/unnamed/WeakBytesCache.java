package unnamed;

import java.lang.ref.WeakReference;

public abstract class WeakBytesCache extends dw {

    public static final WeakReference<byte[]> emptyRef = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = emptyRef;

    public WeakBytesCache(byte[] cacheKey) {
        super(cacheKey);
    }

    public abstract byte[] loadBytes();

    @Override
    public final byte[] a() {
        synchronized (this) {
            byte[] bytes = cachedBytes.get();
            if (bytes == null) {
                bytes = loadBytes();
                cachedBytes = new WeakReference<>(bytes);
            }
            return bytes;
        }
    }
}
