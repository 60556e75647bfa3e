/*
 * Click handler that dismisses the host's dialog and then asks the host to show page 19.
 */
package unnamed;

import android.view.View;

public class HostClickListener implements View.OnClickListener {
    public final DialogHost host;

    public HostClickListener(DialogHost dialogHost) {
        this.host = dialogHost;
    }

    @Override
    public void onClick(View view) {
        ImageEffects.dismiss(this.host.dialog);
        this.host.showPage(19);
    }
}
