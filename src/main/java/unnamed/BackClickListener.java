package unnamed;

import android.view.View;

/**
 * Eraser's back: leaves the eraser without handing anything back.
 */
public class BackClickListener implements View.OnClickListener {

    public final EraseFragment fragment;

    public BackClickListener(EraseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
