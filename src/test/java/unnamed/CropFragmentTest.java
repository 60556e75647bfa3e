package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import talrivo.storyart.allphotoframe.photoarteditor.Activity.MediaStoreProvider;
import talrivo.storyart.allphotoframe.photoarteditor.Activity.StickerEditorActivity;
import talrivo.storyart.allphotoframe.photoarteditor.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropFragmentTest {

    @Test
    public void squareCropFromStickerEditorComesBackSquare() throws Exception {
        MediaStoreProvider.install();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.MediaColumns.DATA, photo.getAbsolutePath());
        row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        row.put(MediaStore.Images.Media.DATE_TAKEN, 1000L);
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StickerEditorActivity.class).putExtra("pick_image", photo.getAbsolutePath());
        StickerEditorActivity editor = Robolectric.buildActivity(StickerEditorActivity.class, intent).setup().get();

        ((TabLayout) editor.findViewById(R.id.tabLayout)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("DBG0 " + editor.bmp.getWidth() + "x" + editor.bmp.getHeight());
        com.isseiaoki.simplecropview.CropImageView v = editor.findViewById(R.id.cropImageView);
        System.out.println("DBG1 " + v.source.getWidth() + "x" + v.source.getHeight() + " " + v.frame);
        editor.findViewById(R.id.button1_1).performClick();
        System.out.println("DBG2 " + v.frame);
        editor.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        try (java.io.InputStream in = editor.getContentResolver().openInputStream(ImageHolder.imageUri)) { Bitmap b = android.graphics.BitmapFactory.decodeStream(in); System.out.println("DBG3 " + b.getWidth() + "x" + b.getHeight()); }
        Bitmap m = MediaStore.Images.Media.getBitmap(editor.getContentResolver(), ImageHolder.imageUri); System.out.println("DBG4 " + m.getWidth() + "x" + m.getHeight());
        System.out.println("DBG " + editor.bmp.getWidth() + "x" + editor.bmp.getHeight() + " uri=" + ImageHolder.imageUri);
        assertEquals(200, editor.bmp.getWidth());
        assertEquals(200, editor.bmp.getHeight());
        assertEquals(0, editor.getSupportFragmentManager().getBackStackEntryCount());
    }
}
