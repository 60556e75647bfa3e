/*
 * Click handler that first passes the host's current item to Preconditions.release and then has
 * the host select item 14.
 */
package unnamed;

import android.view.View;

public class ButtonClickListener implements View.OnClickListener {

    public final DialogHost owner;

    public ButtonClickListener(DialogHost host) {
        super();
        owner = host;
    }

    @Override
    public void onClick(View view) {
        Preconditions.release(owner.currentItem);
        owner.selectItem(14);
    }
}
