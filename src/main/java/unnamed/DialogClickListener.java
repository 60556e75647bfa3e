/*
 * Handles a click by checking host.currentValue with Preconditions.checkValue and, once that
 * returns, calling host.onAction with 21.
 */
package unnamed;

import android.view.View;

public class DialogClickListener implements View.OnClickListener {
    public final DialogHost host;

    public DialogClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Preconditions.checkValue(host.currentValue);
        host.onAction(21);
    }
}
