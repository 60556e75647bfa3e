/*
 * Shows the settings layout and routes its three buttons through one click handler that switches
 * on the view id. Back leaves this screen, the creations entry opens the saved-images screen, and
 * the rate entry sends a view intent for this app's own store page.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Settings: back, My Creations and the store's rating page, the same screens Home opens.
 */
public class SettingActivity extends Activity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        // The activity itself listens to all three buttons, so onClick needs a case for each id
        // registered here.
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.setting_creation).setOnClickListener(this);
        findViewById(R.id.setting_rate).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;

            case R.id.setting_creation:
                startActivity(new Intent(this, CreationActivity.class));
                break;

            case R.id.setting_rate:
                // As on Home: the market link, or a toast when nothing opens it.
                try {
                    // getPackageName supplies this app's id, so the link points at the installed
                    // app's own page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, " Sorry, Not able to open!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
