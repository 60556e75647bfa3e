/*
 * Opens the tapped image in FullScreenActivity after dismissing the item dialog. The file path
 * goes in "path" and the fixed label "View" goes in "title".
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

public class ViewImageClickListener implements View.OnClickListener {
    public final ItemClickListener itemClickListener;
    public final Dialog dialog;
    public final int position;


    public ViewImageClickListener(ItemClickListener itemClickListener, Dialog dialog, int position) {
        this.itemClickListener=itemClickListener;
       this.dialog=dialog;
       this.position=position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(itemClickListener.creationActivity, FullScreenActivity.class);
        // The path is looked up at click time, so it reflects the list as it stands when View is
        // pressed.
        intent.putExtra("path", itemClickListener.creationActivity.filePaths.get(this.position));
        intent.putExtra("title", "View");
        itemClickListener.creationActivity.startActivity(intent);
    }
}
