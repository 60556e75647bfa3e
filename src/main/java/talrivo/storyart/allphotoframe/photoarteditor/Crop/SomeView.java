/*
 * A view for drawing a freehand lasso over a bitmap. Each touch event adds a point to a static
 * list, and onDraw paints the bitmap at the origin with a dashed white path built from those
 * points. Recording stops once a touch lands within 2 px of the first point after at least 10
 * points are stored. setImage scales a new bitmap to the screen width and clears the points. reset
 * clears the points and allows drawing again without changing the image.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.HandCropFragment;

public class SomeView extends View implements View.OnTouchListener, HandCropFragment.CropListener {
    /**
     * The list is static, so it is shared by every instance. Each constructor, setImage and reset
     * replace it with a new empty list, which also drops any points another instance had recorded.
     */
    public static List<Point> points;
    public Bitmap image = null;
    public Paint paint;
    /**
     * True while touches are being recorded. onTouch sets it to false when the loop closes, and
     * reset or setImage set it back to true.
     */
    public boolean drawing = true;
    public Point startPoint = null;
    public boolean started = false;
    public Point touchPoint = new Point();
    public DisplayMetrics metrics;
    public Context context;

    public SomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        setOnTouchListener(this);
        points = new ArrayList();
        this.started = false;
        this.drawing = true;
    }

    public SomeView(Context context) {
        super(context);
        this.context = context;

        setFocusable(true);
        setFocusableInTouchMode(true);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        setOnTouchListener(this);
        points = new ArrayList();
        this.started = false;
        this.drawing = true;
    }

    public void setImage(Bitmap image, Uri imageUri) {

        points = new ArrayList();

        int requiredHeight, requiredWidth;
        setFocusable(true);
        setFocusableInTouchMode(true);

        metrics = context.getResources().getDisplayMetrics();

        int screenWidth = metrics.widthPixels;
        // The target height is set equal to the screen width, so screenRatio is always 1 and the
        // else branch runs. The bitmap then fills the screen width and keeps its own aspect ratio.
        // For example, a 1080 px wide screen and a 2000x1000 image give 1080x540.
        int screenHeight = screenWidth;

        // If the display reports a width of 0, the bitmap is stored unscaled.
        if (screenWidth > 0 && screenHeight > 0) {
            float imageRatio = (float) image.getWidth() / (float) image.getHeight();
            float screenRatio = (float) screenWidth / (float) screenHeight;
            if (screenRatio > 1) {
                requiredHeight = screenHeight;
                requiredWidth = (int) (screenHeight * imageRatio);
            } else {
                requiredWidth = screenWidth;
                requiredHeight = (int) (screenWidth / imageRatio);
            }
            image = Bitmap.createScaledBitmap(image, requiredWidth, requiredHeight, true);
        }

        this.image = image;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        this.drawing = true;
        setOnTouchListener(this);
        points = new ArrayList();
        this.started = false;
    }

    public void reset() {
        setFocusable(true);
        setFocusableInTouchMode(true);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{10f, 20f}, 0f));
        paint.setStrokeWidth(5);
        paint.setColor(Color.WHITE);

        setOnTouchListener(this);
        points = new ArrayList();
        this.started = false;
        this.drawing = true;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (image != null) {
            canvas.drawBitmap(image, 0, 0, paint);
            boolean firstPoint = true;
            Path path = new Path();

            // Points are consumed in pairs: each pair forms one quadratic segment
            for (int i = 0; i < points.size(); i += 2) {
                Point point = points.get(i);
                if (firstPoint) {
                    path.moveTo((float) point.x, (float) point.y);
                    firstPoint = false;
                } else if (i < points.size() - 1) {
                    Point next = points.get(i + 1);
                    path.quadTo((float) point.x, (float) point.y, (float) next.x, (float) next.y);
                } else {
                    path.lineTo((float) point.x, (float) point.y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // A new Point is made for each event, so every list entry is a separate object rather than
        // one Point that keeps being overwritten.
        touchPoint = new Point();
        touchPoint.x = (int) event.getX();
        touchPoint.y = (int) event.getY();
        if (this.drawing) {
            if (started) {

                // The ±3 bounds are strict, so the touch must be within 2 px of the start on both
                // axes, and at least 10 points must be stored. With the start at (100,100), a
                // touch at (102,98) closes the loop, but one at (103,100) does not.
                boolean closed = startPoint.x > touchPoint.x - 3 && startPoint.x < touchPoint.x + 3
                        && startPoint.y > touchPoint.y - 3 && startPoint.y < touchPoint.y + 3 && SomeView.points.size() >= 10;

                if (closed) {
                    // The stored start point is added instead of the touch point, so the path ends
                    // exactly where it began.
                    SomeView.points.add(startPoint);
                    this.drawing = false;
                } else {
                    SomeView.points.add(touchPoint);
                }
            } else {
                // The event action is not checked, so down, move and up events each add a point.
                SomeView.points.add(touchPoint);
            }

            if (!started) {
                startPoint = touchPoint;
                started = true;
            }
        }
        invalidate();
        Log.e("Hi  ==>", "Size: " + touchPoint.x + " " + touchPoint.y);
        // Returning true consumes the whole gesture, so the view keeps receiving move events after
        // the initial down.
        return true;
    }

    public HandCropFragment.CropListener getCrop() {
        return this;
    }
}
