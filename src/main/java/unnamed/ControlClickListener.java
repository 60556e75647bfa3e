/*
 * Click handler that hides the host's control panel, then opens tool 7 on the same host.
 */
package unnamed;

import android.view.View;

public class ControlClickListener implements View.OnClickListener {
    public final DialogHost fragment;

    public ControlClickListener(DialogHost host) {
        this.fragment = host;
    }

    @Override
    public void onClick(View view) {
        Utils.hidePanel(this.fragment.controlPanel);
        this.fragment.openTool(7);
    }
}
