/*
 * Groups static helpers used across the app: 22 colour effects that each call applyPreset to build
 * a ColorMatrix and set it as the ImageView's filter, asset bitmap loading, a null-tolerant dialog
 * dismiss, null checks, a wrapper for an already known result, and writers for a length-prefixed
 * parcel layout. The parcel writers depend on call order: beginObjectHeader or writeParcelable
 * leaves a zero placeholder int and a start position, and finishObjectHeader later goes back to
 * fill that placeholder with the byte count written since.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/** Static helpers: immediate results, null checks, the safe-parcel header writers and the image effects. */
public class ImageEffects {
    // The blend screen's 22 effects: colour-matrix presets shown through an ImageView; 1 is none.
    public static void applyEffect1(ImageView view) {
        // Removes the filter instead of setting an identity matrix, so the image draws untouched.
        view.clearColorFilter();
    }

    public static void applyEffect2(ImageView view) { // grey
        applyPreset(view, 0f, 1f, 1f, 1f, 0f);
    }

    public static void applyEffect3(ImageView view) { // sepia
        applyPreset(view, 0f, 1.1f, 0.95f, 0.75f, 10f);
    }

    public static void applyEffect4(ImageView view) { // negative
        applyPreset(view, 1f, -1f, -1f, -1f, 255f);
    }

    public static void applyEffect5(ImageView view) { // warm
        applyPreset(view, 1f, 1.2f, 1.05f, 0.85f, 0f);
    }

    public static void applyEffect6(ImageView view) { // cool
        applyPreset(view, 1f, 0.85f, 1f, 1.2f, 0f);
    }

    public static void applyEffect7(ImageView view) { // vivid
        applyPreset(view, 1.8f, 1f, 1f, 1f, 0f);
    }

    public static void applyEffect8(ImageView view) { // muted
        applyPreset(view, 0.5f, 1f, 1f, 1f, 0f);
    }

    public static void applyEffect9(ImageView view) { // bright
        applyPreset(view, 1f, 1.2f, 1.2f, 1.2f, 20f);
    }

    public static void applyEffect10(ImageView view) { // dark
        applyPreset(view, 1f, 0.75f, 0.75f, 0.75f, 0f);
    }

    public static void applyEffect11(ImageView view) { // red monochrome
        applyPreset(view, 0f, 1.3f, 0.8f, 0.8f, 0f);
    }

    public static void applyEffect12(ImageView view) { // green monochrome
        applyPreset(view, 0f, 0.8f, 1.3f, 0.8f, 0f);
    }

    public static void applyEffect13(ImageView view) { // blue monochrome
        applyPreset(view, 0f, 0.8f, 0.8f, 1.3f, 0f);
    }

    public static void applyEffect14(ImageView view) { // rose
        applyPreset(view, 1f, 1.2f, 0.9f, 1.1f, 10f);
    }

    public static void applyEffect15(ImageView view) { // lime
        applyPreset(view, 1f, 1f, 1.2f, 0.8f, 0f);
    }

    public static void applyEffect16(ImageView view) { // faded
        applyPreset(view, 0.6f, 0.9f, 0.9f, 0.9f, 30f);
    }

    public static void applyEffect17(ImageView view) { // high contrast
        applyPreset(view, 1f, 1.5f, 1.5f, 1.5f, -64f);
    }

    public static void applyEffect18(ImageView view) { // low contrast
        applyPreset(view, 1f, 0.7f, 0.7f, 0.7f, 40f);
    }

    public static void applyEffect19(ImageView view) { // gold
        applyPreset(view, 0.3f, 1.25f, 1.05f, 0.6f, 0f);
    }

    public static void applyEffect20(ImageView view) { // teal
        applyPreset(view, 1f, 0.7f, 1.1f, 1.1f, 0f);
    }

    public static void applyEffect21(ImageView view) { // purple
        applyPreset(view, 1f, 1.1f, 0.8f, 1.2f, 0f);
    }

    public static void applyEffect22(ImageView view) { // night
        applyPreset(view, 0.2f, 0.6f, 0.7f, 1f, 0f);
    }

    /** Saturation first, then each channel scaled and the offset (0..255) added. */
    private static void applyPreset(ImageView view, float saturation, float red, float green, float blue, float offset) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        // postConcat puts the channel matrix after the saturation step, and each result is clamped
        // to 0..255. For the negative preset a red of 200 becomes -1*200+255 = 55; for high
        // contrast 100 becomes 1.5*100-64 = 86 while 200 becomes 236.
        matrix.postConcat(new ColorMatrix(new float[]{red, 0, 0, 0, offset, 0, green, 0, 0, offset, 0, 0, blue, 0, offset, 0, 0, 0, 1, 0}));
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    /** Decodes an asset (e.g. a lookup table) scaled to size[0] x size[1]; null when it cannot be read. */
    public static Bitmap loadAssetBitmap(Context context, int[] size, String path) {
        try (InputStream stream = context.getAssets().open(path)) {
            // The bitmap is resized to exactly size[0] by size[1] with filtering, whatever its
            // aspect ratio, and the stream is closed by try-with-resources.
            return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(stream), size[0], size[1], true);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap loadLut(Context context, int[] size, String path) {
        return loadAssetBitmap(context, size, path);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static <T> FutureResult<T> immediateFuture(T value) {
        return new FutureResult<>(value);
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }

    public static int beginObjectHeader(Parcel parcel) {
        // Writes a header int and then a zero placeholder; the returned position is just past the
        // placeholder, which is the value finishObjectHeader needs.
        parcel.writeInt(-65536 | 20293);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeInt(Parcel parcel, int id, int value) {
        // The field id goes in the low 16 bits, and 4, the byte length of the single int that
        // follows, goes in the high 16 bits.
        parcel.writeInt((4 << 16) | id);
        parcel.writeInt(value);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags, boolean writeNull) {
        if (value == null) {
            // A null value writes only the id, which leaves the high half, and so the length, at
            // zero; without writeNull nothing is written at all.
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        // An all-ones high half says the length is not in the header but in the next int, which is
        // written as 0 here and filled in after the value.
        parcel.writeInt(-65536 | id);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder is the 4 bytes before start. With start 100 and a value of 24 bytes, end
        // is 124, 24 is written at 96, and writing resumes at 124.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
