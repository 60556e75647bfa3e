/*
 * Shows a full-screen splash, starts ad loading and app initialization, and reads the remote
 * "Flicker" entry. Its "Sticker_1", "Sticker_2" and "frame" children go into static URL fields for
 * later screens. The listener is registered in onCreate and attached later by the engine's
 * scheduled task. When data arrives it builds openHome, and resumed decides whether that is posted
 * now or by onResume. onPause removes the pending post and onDestroy drops the registration, so
 * all the timing runs on the shared handler.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import talrivo.storyart.allphotoframe.photoarteditor.MainAcitivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;
import talrivo.storyart.allphotoframe.photoarteditor.Utils.AppController;

import unnamed.AdManager;
import unnamed.AddRegistrationTask;
import unnamed.AppInitializer;
import unnamed.ConfigError;
import unnamed.ConfigListener;
import unnamed.ConfigPath;
import unnamed.ConfigQuery;
import unnamed.ConfigReference;
import unnamed.ConfigSnapshot;
import unnamed.DefaultAdManager;
import unnamed.ListenerRegistration;
import unnamed.PathValidator;
import unnamed.QueryDescriptor;
import unnamed.RegistrationTracker;
import unnamed.RemoteConfigStore;

/**
 * Splash screen. It moves on to MainAcitivity only after the remote "Flicker" entry delivers data.
 * With no network, or when loading is cancelled, it never moves on and shows the network dialog.
 */
public class SplshActivity extends Activity {

    public ConfigReference flickerLoader;
    /**
     * Kept so that onDestroy can remove it from RegistrationTracker.
     */
    public ListenerRegistration registration;
    /** Opens MainAcitivity; set once the entry arrives, held back while the splash is paused. */
    public Runnable openHome;
    /**
     * Created during activity construction, so it posts to the main thread where startActivity is
     * called.
     */
    public Handler handler = new Handler();
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    /**
     * Filled by string concatenation, so a null child value would become the text "null", not an
     * empty string.
     */
    public static String STICKER_URL_1;
    public static String STICKER_URL_2;
    public static String FRAME_URL;

    /**
     * Full-screen dialog with a transparent window background. Its OK button dismisses it and
     * finishes the splash, which closes this screen.
     */
    public void showNetworkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.network_dialog);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView okButton = dialog.findViewById(R.id.ok_button);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        dialog.show();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting also counts, so the remote read may still fail later
        // and end up in onCancelled.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splsh_screen);

        // AppController.expired picks which of the two ad managers loads an ad.
        if (AppController.expired) {

            AdManager.getInstance().loadFacebookAd(this);

        } else {

            DefaultAdManager.getInstance().loadAd((Activity) SplshActivity.this);

        }

        // Creates the shared initializer on first use, so init always has an instance to run on.
        if (AppInitializer.instance == null) {

            AppInitializer.instance = new AppInitializer();

        }

        AppInitializer.instance.init(this);

        if (isNetworkAvailable()) {

            RemoteConfigStore mFirebaseRemoteConfig = RemoteConfigStore.getInstance();
            mFirebaseRemoteConfig.prepare();
            PathValidator.validate("Flicker");
            ConfigPath flickerPath = new ConfigPath("Flicker");
            // Reference to the "Flicker" path on the remote store's engine.
            flickerLoader = new ConfigReference(mFirebaseRemoteConfig.engine, flickerPath);

            ConfigQuery query = flickerLoader;
            ConfigListener listener = new ConfigListener() {
                @Override
                public void onDataChange(ConfigSnapshot configContainer) {

                    STICKER_URL_1 = "" + configContainer.child("Sticker_1").getValue();
                    STICKER_URL_2 = "" + configContainer.child("Sticker_2").getValue();
                    FRAME_URL = "" + configContainer.child("frame").getValue();

                    Log.d("Sdsdsdsdd", "" + STICKER_URL_1);

                    if (!FRAME_URL.equals("")) {

                        // Starts MainAcitivity after 3000 ms and finishes the splash so that Back
                        // does not return to it. A paused splash starts the wait on resume.
                        openHome = new Runnable() {
                            @Override
                            public void run() {

                                startActivity(new Intent(SplshActivity.this, MainAcitivity.class));
                                finish();
                            }
                        };
                        // If the splash is paused now, onResume posts openHome instead.
                        if (resumed) {
                            handler.postDelayed(openHome, 3000);
                        }
                    }
                }

                // A failed or denied read shows the network dialog, whose button closes the splash.
                @Override
                public void onCancelled(ConfigError configError) {
                    showNetworkDialog();
                }
            };

            // Register the listener and schedule its attachment to the query
            registration = new ListenerRegistration(query.engine, listener, new QueryDescriptor(query.path, query.params));
            RegistrationTracker.instance.record(registration);
            // The engine attaches the listener later, so onDataChange and onCancelled may run
            // after the splash has been paused.
            query.engine.schedule(new AddRegistrationTask(query, registration));

        } else {

            showNetworkDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        if (openHome != null) {
            // Each resume starts a full new 3000 ms wait. For example, a pause 2 s into the wait
            // followed by a resume means MainAcitivity opens 3000 ms after that resume.
            handler.postDelayed(openHome, 3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Drops a pending openHome so that a paused splash never starts MainAcitivity in the
        // background.
        handler.removeCallbacks(openHome);
    }

    /** The entry's listener goes with the splash, so a later change reaches no finished screen. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RegistrationTracker.instance.remove(registration);
    }

}
