/*
 * Confirms a deletion. It dismisses the dialog, deletes the file at the chosen grid position,
 * drops that path and refreshes the grid, all reached through the listener chain that built it.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Dialog;
import android.view.View;

import java.io.File;

public class ConfirmDeleteClickListener implements View.OnClickListener {
   public final DeleteImageClickListener deleteImageClickListener;
   public final Dialog dialog;

    public ConfirmDeleteClickListener(DeleteImageClickListener deleteImageClickListener, Dialog dialog) {
       this.deleteImageClickListener= deleteImageClickListener;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // The path is read before removal, because removing it shifts every later path down one
        // index.
        new File(deleteImageClickListener.itemClickListener.creationActivity.filePaths.get(deleteImageClickListener.position)).delete();
        deleteImageClickListener.itemClickListener.creationActivity.filePaths.remove(deleteImageClickListener.position);
        deleteImageClickListener.itemClickListener.creationActivity.adapter.notifyDataSetChanged();
    }
}
