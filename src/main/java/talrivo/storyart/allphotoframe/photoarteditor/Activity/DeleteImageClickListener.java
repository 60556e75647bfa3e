/*
 * Handles the Delete button of the item dialog by closing it and opening a second, fullscreen,
 * transparent-background confirmation dialog. Its Yes button gets a ConfirmDeleteClickListener
 * holding this object, which reads position and the activity through itemClickListener. No only
 * dismisses.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Activity;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import talrivo.storyart.allphotoframe.photoarteditor.R;

public class DeleteImageClickListener implements View.OnClickListener {
   public final ItemClickListener itemClickListener;
   public final Dialog dialog;
   /**
    * Grid index captured when the item was tapped.
    */
   public final int position;

    public DeleteImageClickListener(ItemClickListener itemClickListener, Dialog dialog, int position) {
        this.itemClickListener=itemClickListener;
        this.dialog=dialog;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // This local dialog shadows the field. The field is the item dialog just dismissed, and
        // the local one is the confirmation dialog that both of its buttons close.
        final Dialog dialog = new Dialog(itemClickListener.creationActivity);
        dialog.setContentView(R.layout.exit_dialog);
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        TextView okbutton = dialog.findViewById(R.id.ok_button);
        TextView noButton = dialog.findViewById(R.id.cancle_button);

        TextView title_text= dialog.findViewById(R.id.title_text);
        title_text.setText("Are Sure Your Image is Delete");
        okbutton.setText("Yes");
        noButton.setText("No");

        okbutton.setOnClickListener(new ConfirmDeleteClickListener(this,dialog));
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
    }
}
