package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Hand crop canvas: shows the bitmap at the top left, in its own pixels; a finger traces the path,
 * which closes when the finger lifts. With showWholeImage off only the area inside the path shows.
 */
public class HandCropView extends View {

    public Bitmap bitmap;
    public Path path = new Path();
    public Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean showWholeImage = true;
    public String url;

    public HandCropView(Context context) {
        super(context);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(5);
        outlinePaint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        outlinePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Path getPath() {
        return path;
    }

    /** On: the whole image with the traced outline. Off: only the traced area. */
    public void setShowWholeImage(boolean showWholeImage) {
        this.showWholeImage = showWholeImage;
        invalidate();
    }

    public void reset() {
        path.reset();
        setShowWholeImage(true);
    }

    /**
     * The bitmap with everything outside the path transparent, also written as a PNG whose path
     * getUrl gives; null when there is no bitmap, no path or the file cannot be written.
     */
    public Bitmap cropBitmap() {
        if (bitmap == null || path.isEmpty()) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(path, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, 0, 0, paint);
        File file = new File(getContext().getCacheDir(), "hand_crop.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            result.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return null;
        }
        url = file.getAbsolutePath();
        return result;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (showWholeImage || path.isEmpty()) {
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.drawPath(path, outlinePaint);
        } else {
            canvas.save();
            canvas.clipPath(path);
            canvas.drawBitmap(bitmap, 0, 0, null);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                reset();
                path.moveTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                path.close();
                break;
        }
        invalidate();
        return true;
    }
}
