/*
 * The Application subclass, which records itself in a static field so other code can reach it
 * through getInstance. On creation it sets the static expired flag by comparing today's date with
 * a fixed cutoff. It also builds a Volley-style request queue lazily, with a disk cache in the app
 * cache directory under "volley", and adds requests to it tagged with this class's simple name.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import unnamed.RequestQueue;

public class AppController extends Application {
    public static final String TAG = AppController.class.getSimpleName();
    public static boolean expired = false;
    public static AppController instance;
    public RequestQueue requestQueue;

    /**
     * This returns null until onCreate has run and assigned the instance.
     */
    public static synchronized AppController getInstance() {
        return instance;
    }

    public RequestQueue getRequestQueue() {
        if (this.requestQueue == null) {
            RequestQueue requestQueue;
            Context applicationContext = getApplicationContext();
            HurlStack httpStack = new HurlStack();
            BasicNetwork basicNetwork = new BasicNetwork(httpStack);
            // Cached responses are stored in a "volley" subfolder of the app's cache directory.
            File file = new File(applicationContext.getCacheDir(), "volley");
            requestQueue = new RequestQueue(new DiskBasedCache(file), basicNetwork);
            // Stop any running dispatchers, then start fresh cache and network dispatchers
            CacheDispatcher cacheDispatcher = requestQueue.cacheDispatcher;
            if (cacheDispatcher != null) {
                cacheDispatcher.quit();
            }
            NetworkDispatcher[] dispatchers = requestQueue.dispatchers;
            int index = 0;
            for (NetworkDispatcher dispatcher : dispatchers) {
                if (dispatcher != null) {
                    dispatcher.quit();
                    dispatcher.interrupt();
                }
            }
            requestQueue.cacheDispatcher = new CacheDispatcher(requestQueue.cacheQueue, requestQueue.networkQueue, requestQueue.cache, requestQueue.delivery);
            requestQueue.cacheDispatcher.start();
            // One NetworkDispatcher is created and started for each slot of the existing array, so
            // the array length sets how many network threads run.
            for (; index < requestQueue.dispatchers.length; index++) {
                NetworkDispatcher dispatcher = new NetworkDispatcher(requestQueue.networkQueue, requestQueue.network, requestQueue.cache, requestQueue.delivery);
                requestQueue.dispatchers[index] = dispatcher;
                dispatcher.start();
            }
            // The field is assigned only after every dispatcher has started, so later calls get
            // the running queue back and skip all of the setup.
            this.requestQueue = requestQueue;
        }
        return this.requestQueue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Date date = new Date();
        // The yyyyMMdd form, read as a number, puts the year first, so a later day always gives a
        // larger number and the numeric comparison follows calendar order.
        if (Long.parseLong(new SimpleDateFormat("yyyyMMdd").format(date))
                > Long.parseLong("20200515")) {
            expired = true;
            Log.d("AAA", "true");
        } else {
            expired = false;
            Log.d("AAA1", "false");
        }
    }

    public <T> void addToRequestQueue(Request<T> volleyRequest) {
        // Every request added here carries the same TAG, so they can all be found together by that
        // tag.
        volleyRequest.setTag(TAG);
        // The first call to this method also creates and starts the queue through getRequestQueue.
        getRequestQueue().add(volleyRequest);
    }
}
