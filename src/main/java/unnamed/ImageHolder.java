package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

/**
 * Static hand-offs between the editors and the tool screens they open.
 */
public class ImageHolder {
    /** "sticker_crop" while the sticker editor runs a tool, else "": tells a tool which host gets its result. */
    public static String editMode = "";
    /** "sticker" (photo editor) or "sticker_sticker" (sticker editor) while a sticker is being picked for it. */
    public static String stickerMode = "";
    /** "frame" while the photo editor's frame list is open. */
    public static String frameMode = "";
    /** Who opened the eraser: "photoeditor", "sticker_editor" or "Blend". */
    public static String eraseSource = "";
    /** The image a tool (adjust, filter, blur, blend) works on. */
    public static Bitmap editBitmap;
    /** The image the eraser works on. */
    public static Bitmap eraseBitmap;
    /** The blended image BlendActivity leaves for its host. */
    public static Bitmap resultImage;
    /** The saved image the crop tools load. */
    public static Uri imageUri;

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
