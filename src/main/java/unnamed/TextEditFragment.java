package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.PhotoEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Text entry of both editors: Done hands the typed text to the host as a new text sticker
 * (the host shows "Please Enter Text" for an empty one) and closes the screen.
 */
public class TextEditFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_fragment, container, false);
        final EditText textInput = view.findViewById(R.id.text_input);
        view.findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof StickerEditorActivity) {
                    ((StickerEditorActivity) getActivity()).addTextSticker(textInput.getText().toString());
                } else {
                    ((PhotoEditorActivity) getActivity()).addTextSticker(textInput.getText().toString());
                }
                getActivity().onBackPressed();
            }
        });
        return view;
    }
}
