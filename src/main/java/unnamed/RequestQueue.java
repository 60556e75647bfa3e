package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Volley's request queue with the parts com.android.volley.RequestQueue keeps private as public
 * fields, because AppController starts the dispatchers itself. add puts a request on the cache
 * queue; the cache dispatcher passes misses on to the network queue.
 */
public class RequestQueue {
    public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
    public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
    public final Cache cache;
    public final Network network;
    public final ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    public final NetworkDispatcher[] dispatchers = new NetworkDispatcher[4];
    public CacheDispatcher cacheDispatcher;
    public final AtomicInteger sequenceGenerator = new AtomicInteger();

    public RequestQueue(Cache cache, Network network) {
        this.cache = cache;
        this.network = network;
    }

    public <T> Request<T> add(Request<T> request) {
        request.setSequence(this.sequenceGenerator.incrementAndGet());
        this.cacheQueue.add(request);
        return request;
    }
}
