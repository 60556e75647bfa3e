/*
 * Home screen: a ViewPager with navigation buttons, gated behind storage write permission.
 * onCreate may show an interstitial unless the intent carries "ads" set to "no_ads", builds the
 * pager and buttons, then calls checkStoragePermission, which either shows the permission layout
 * or calls showContent. Request code 100 links the runtime request, its result and the return from
 * the app settings screen, and each calls showContent once write access is granted. onResume warns
 * when no network is connected or connecting. Back either offers a rating dialog or ends the
 * process.
 */
package talrivo.storyart.allphotoframe.photoarteditor;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.Random;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.CreationActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.GalleryActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.SettingActivity;

import unnamed.DefaultAdManager;
import unnamed.HomePagerAdapter;
import unnamed.InterstitialAdWrapper;

public class MainAcitivity extends FragmentActivity implements View.OnClickListener
{
    /**
     * Its listener, set in checkStoragePermission, starts the permission request. The same
     * listener is set again after a denial that can still be retried.
     */
    public RelativeLayout allowButton;
    public ImageView homeButton, storeButton, openButton;

    public RelativeLayout creationButton;
    public RelativeLayout setting;

    public RelativeLayout mainLayout;
    public LinearLayout permissionAllowLayout;

    public ViewPager viewPager;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        try
        {
            super.onActivityResult(requestCode, resultCode, data);

            // Code 100 here is the return from the app details settings screen started in
            // onRequestPermissionsResult. The result code is not used; instead the permission is
            // checked again directly.
            if (requestCode == 100)
            {
                int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (writePermission == PackageManager.PERMISSION_GRANTED)
                {
                    showContent();
                }
            }

        }
        catch (Exception e)
        {
        }
    }




    @Override
    public void onBackPressed()
    {
        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2, so about one back press in three shows the rate dialog. The
        // others finish and end the process.
        int n = random.nextInt(3);
        if (n == 1)
        {
            showRateDialog();
        }
        else
        {
            finish();
            System.exit(0);
        }

    }

    @Override
    public void onClick(View view)
    {

        switch (view.getId())
        {
            case R.id.open_button:
                startActivity(new Intent(this,GalleryActivity.class));
                break;

            case R.id.setting:
                startActivity(new Intent(MainAcitivity.this, SettingActivity.class));
                break;

            case R.id.home_button:

                viewPager.setCurrentItem(0);
                break;

            case R.id.store_button:
                viewPager.setCurrentItem(1);
                break;

            case R.id.creation_button:
                startActivity(new Intent(this,CreationActivity.class));
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // FullScreenActivity sets this extra when it returns here, so that route skips the
        // interstitial. A launch without the extra goes through the check.
        if (!"no_ads".equals(getIntent().getStringExtra("ads"))) {
            DefaultAdManager adHolder = DefaultAdManager.instance;
            // Creates the shared instance if none exists yet and stores it in the static field, so
            // later callers see the same one.
            if (adHolder == null) {
                adHolder = new DefaultAdManager();
                DefaultAdManager.instance = adHolder;
            }
            InterstitialAdWrapper interstitialAd = adHolder.interstitialAd;
            // The ad is shown only when it exists and isLoaded reports true; otherwise startup
            // continues with no ad.
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                adHolder.interstitialAd.delegate.show();
            }
        }

        setContentView(R.layout.main_activity);

        viewPager = findViewById(R.id.viewPager);
        HomePagerAdapter adapterViewPager = new HomePagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapterViewPager);

        mainLayout = findViewById(R.id.layout_main);
        permissionAllowLayout = findViewById(R.id.permisson_allow);
        creationButton = findViewById(R.id.creation_button);

        storeButton = findViewById(R.id.store_button);
        homeButton = findViewById(R.id.home_button);
        openButton = findViewById(R.id.open_button);
        ImageView closeButton = findViewById(R.id.close_button);
        allowButton = findViewById(R.id.allow_button);
        setting = findViewById(R.id.setting);


        homeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);

        storeButton.setOnClickListener(this);
        creationButton.setOnClickListener(this);
        setting.setOnClickListener(this);


        // Runs after all views are bound, because it toggles mainLayout and permissionAllowLayout
        // and sets allowButton's listener.
        checkStoragePermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 100)
        {
            // Only the first grant result is read, because the request asks for a single
            // permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                showContent();
            }
            else
            {
                // A true rationale flag means the user can still be prompted, so allowButton
                // re-requests. False after a denial means the system will no longer show the
                // prompt, so the user is sent to this app's settings page, whose return arrives in
                // onActivityResult with the same code.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                    allowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ActivityCompat.requestPermissions(MainAcitivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                        }
                    });
                }
                else
                {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 100);
                }
            }
        }
    }

    /**
     * Every caller reaches this only after confirming write permission. The mkdirs result is not
     * checked, and the layouts switch either way.
     */
    public final void showContent()
    {
        try {
            File file_directory = new File(Environment.getExternalStorageDirectory(), "2131558442");
            //noinspection ResultOfMethodCallIgnored
            if (!file_directory.exists()) {
                //noinspection ResultOfMethodCallIgnored
                file_directory.mkdirs();  // create the app folder if it does not exist
            }
            // Swapping the layouts reveals the pager and buttons. An exception in the folder steps
            // skips this swap and is only logged.
            permissionAllowLayout.setVisibility(View.GONE);
            mainLayout.setVisibility(View.VISIBLE);

        }catch (Exception e){
            e.printStackTrace();
        }
    }





    @Override
    public void onResume() {
        super.onResume();

        // Checked on every resume, including returns from other screens, so the dialog can
        // reappear each time the app comes back while offline.
        if (!isNetworkAvailable()) {
            showNetworkDialog();
        }


    }



    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available. With no active network the info
        // is null and the result is false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }



    public void showNetworkDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.network_dialog);
        // Same window setup as the other dialogs: the fullscreen flag, then a transparent
        // background before show.
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView applyButton = dialog.findViewById(R.id.ok_button);
        // The only button just dismisses, and the network is not checked again until the next
        // onResume.
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

    }

    public void checkStoragePermission() {
        try {
            int writePermission = ContextCompat.checkSelfPermission(MainAcitivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED) {
                permissionAllowLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                allowButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityCompat.requestPermissions(MainAcitivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
                    }
                });
            } else {
                showContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only from the back-press path. Closing it by either button leaves the activity
     * running.
     */
    public void showRateDialog() {


        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.rate_as_dialog);
        TextView rate_button = dialog.findViewById(R.id.rating_button);
        TextView cancle_button = dialog.findViewById(R.id.close_button);

        rate_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

                openPlayStore();

            }
        });
        cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public void openPlayStore() {
        // The market: scheme needs an installed store app to handle it. If none resolves,
        // startActivity throws ActivityNotFoundException and a toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + this.getPackageName());
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
        }
    }


}
