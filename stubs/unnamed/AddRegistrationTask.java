// Working replacement for the Firebase Realtime Database client's task that attaches a value
// listener: it reads the node's JSON from <firebase.database.url>/<path>.json over HTTP and hands
// the snapshot, or the error, to the listener on the main thread while its registration is kept
// (RegistrationTracker). The setting has no default: the app's database address is not in its code.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONTokener;

public class AddRegistrationTask implements Runnable {
    public final ConfigQuery query;
    public final ListenerRegistration registration;

    public AddRegistrationTask(ConfigQuery query, ListenerRegistration registration) {
        this.query = query;
        this.registration = registration;
    }

    @Override
    public void run() {
        Handler mainThread = new Handler(Looper.getMainLooper());
        try {
            URL url = new URL(System.getProperty("firebase.database.url") + "/" + query.path + ".json");
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
            }
            final ConfigSnapshot snapshot = new ConfigSnapshot(
                    new JSONTokener(new String(body.toByteArray(), StandardCharsets.UTF_8)).nextValue());
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (RegistrationTracker.instance.registrations.contains(registration)) {
                        registration.listener.onDataChange(snapshot);
                    }
                }
            });
        } catch (IOException | JSONException e) {
            final ConfigError error = new ConfigError();
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    if (RegistrationTracker.instance.registrations.contains(registration)) {
                        registration.listener.onCancelled(error);
                    }
                }
            });
        }
    }
}
