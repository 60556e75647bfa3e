/*
 * Reacts to a tap on a grid item in CreationActivity by opening a fullscreen,
 * transparent-background dialog from the shared exit_dialog layout, relabelled as a choice between
 * viewing and deleting. The tapped position goes to both button listeners, which close this dialog
 * and then act on creationActivity.filePaths at that index.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

import unnamed.RecyclerItemClickHelper;

public class ItemClickListener implements RecyclerItemClickHelper.OnItemClickListener {

   public final CreationActivity creationActivity;


    public ItemClickListener(CreationActivity creationActivity) {
        this.creationActivity=creationActivity;
    }


    @Override
    public void onItemClicked(RecyclerView recyclerView, int position, View view) {
        final Dialog dialog = new Dialog(creationActivity);
        dialog.setContentView(R.layout.exit_dialog);
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView okbutton = dialog.findViewById(R.id.ok_button);
        TextView title_text = dialog.findViewById(R.id.title_text);
        // The cancel button of the shared layout is reused here as the Delete button.
        TextView deleteButton = dialog.findViewById(R.id.cancle_button);
        okbutton.setText("View");
        deleteButton.setText("Delete");
        title_text.setText("Your Image is");
        // Each listener receives the dialog so it can dismiss it before acting.
        okbutton.setOnClickListener(new ViewImageClickListener(this, dialog, position));
        deleteButton.setOnClickListener(new DeleteImageClickListener(this,dialog,position));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
