/*
 * Lets the user erase parts of an image or paint them back, and pan, zoom and rotate it.
 * onCreateView binds the toolbar, wraps the image in an EraseView and maps each button to a view
 * mode or to undo or redo. The view only fits the image once onSizeChanged supplies a size;
 * setBitmap then builds an editable mask copy and the canvas that draws into it. In stroke mode,
 * touches build a path that onDraw applies to the mask through the inverse of imageMatrix, and
 * ACTION_UP stores it as a StrokeRecord. undo and redo move records between the two lists, and
 * redrawStrokes rebuilds the mask by replaying them over the original image.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import talrivo.storyart.allphotoframe.photoarteditor.R;

/**
 * Fragment hosting an EraseView over ImageHolder.eraseBitmap. Strokes and undoneStrokes are the undo
 * and redo stacks, and the view reads and writes them directly.
 */
public class EraseFragment extends Fragment {

    public ImageView eraseIcon, undoIcon, redoIcon, repairIcon, zoomIcon, backIcon, saveIcon;
    public TextView eraseText, undoText, redoText, repairText, zoomText;
    public EraseView eraseView;
    public SeekBar opacitySeek, brushSeek;
    public LinearLayout eraseButton, undoButton, redoButton, repairButton, zoomButton, canvasContainer;
    /**
     * Read from ImageHolder.eraseBitmap in onCreateView and handed to the EraseView, which keeps
     * its own reference.
     */
    public Bitmap sourceBitmap;
    /**
     * New strokes are appended at the end, and redrawStrokes replays them in list order.
     * undoneStrokes is emptied when a new stroke starts and whenever setBitmap runs.
     */
    public ArrayList<StrokeRecord> strokes = new ArrayList();
    public ArrayList<StrokeRecord> undoneStrokes = new ArrayList();

    /**
     * Tints the five tool icons and labels black, leaving back and save untouched; onCreateView
     * calls it and then tints the zoom tool in click_color.
     */
    public void updateIconColors() {
        Log.d("TAG", "setColor: " + eraseIcon);
        eraseIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        zoomIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        repairIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        redoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        undoIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.black));
        eraseText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        undoText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        redoText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        zoomText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        repairText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
    }

    /**
     * Shows eraseMask through imageMatrix. When eraseMode is true, touches draw strokes into the
     * mask, and strokePaint decides whether they erase or restore. When it is false, touches move
     * the image instead.
     */
    public class EraseView extends View {
        /**
         * Only its nullness is checked, in ACTION_MOVE; only the constructor sets it to null, so
         * it stays set after the first pinch.
         */
        public float[] startTouchCoords = null;
        /**
         * brushOffset is in raw pixels. The brush is drawn and applied this far above the finger
         * so the finger does not hide it.
         */
        public int viewWidth, viewHeight, brushOffset = 140;

        public final EraseFragment owner;
        /**
         * startPoint is where the drag began; midPoint is the pinch centre, fixed when the second
         * finger goes down.
         */
        public PointF startPoint, midPoint;
        /**
         * Each gesture move resets imageMatrix from savedMatrix, the snapshot taken at gesture
         * start, and then applies the total change since that start, so small errors do not build
         * up over many moves. thumbMatrix places the eraser icon.
         */
        public Matrix imageMatrix = new Matrix(), savedMatrix = new Matrix(), inverseMatrix, thumbMatrix;

        public boolean eraseMode;
        public Shader bitmapShader;
        public int touchMode = NONE;
        private static final int NONE = 0;
        static final int DRAG = 1;
        private static final int ZOOM = 2;
        /**
         * brushRadius is in view pixels. startSpan is the finger distance at pinch start, and the
         * zoom factor is the current span divided by it: 300 / 150 gives 2.
         */
        public float brushRadius = 25, startSpan = 1, startAngle = 0, currentAngle = 0;
        public float cursorX, cursorY;
        /**
         * zoomScale here sizes the eraser icon, not the image. lastX and lastY hold the last path
         * point, in brush-offset coordinates. touchX and touchY hold the raw finger position and
         * start at 50, 100 before any touch.
         */
        public float zoomScale, lastX, lastY, touchX, touchY, lastSpan, lastAngle;
        /**
         * Holds the stroke in progress in view coordinates; it is reset at each stroke start and
         * after each stroke is recorded.
         */
        public Path currentPath;
        public Paint strokePaint, circlePaint;
        /**
         * baseBitmap is the image setBitmap received and is kept for rebuilds; eraseMask is the
         * editable copy that is shown; drawCanvas draws into eraseMask.
         */
        public Bitmap sourceBitmap, baseBitmap, eraseMask, eraserThumb;
        public Canvas drawCanvas;

        /**
         * Prepares only paints and gesture state; the image is fitted later, by onSizeChanged,
         * because its scale depends on the view size.
         */
        public EraseView(EraseFragment fragment, Context context, Bitmap bitmap) {
            super(context);

            owner = fragment;
            eraseMode = true;
            imageMatrix = new Matrix();
            savedMatrix = new Matrix();
            touchMode = NONE;
            startPoint = new PointF();
            midPoint = new PointF();
            startSpan = 1;
            startTouchCoords = null;
            startAngle = 0;
            currentAngle = 0;

            brushOffset = 140;
            brushRadius = 25;

            sourceBitmap = bitmap;
            zoomScale = 0f;
            touchX = 50;
            touchY = 100f;

            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(ContextCompat.getColor(getContext(), R.color.click_color));
            strokePaint.setDither(true);
            strokePaint.setStrokeJoin(Paint.Join.ROUND);
            // The stroke width is the brush diameter, so 50 px with the default radius of 25.
            strokePaint.setStrokeWidth(brushRadius * 2);
            // CLEAR makes mask pixels under the stroke fully transparent, so erased areas show
            // whatever is behind the view.
            strokePaint.setXfermode(new
                    PorterDuffXfermode(PorterDuff.Mode.CLEAR));

            circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setStrokeWidth(5);
            circlePaint.setColor(ContextCompat.getColor(getContext(), R.color.click_color));

            currentPath = new Path();

            // Decoded once; onDraw scales it to the brush diameter each frame.
            eraserThumb = BitmapFactory.decodeResource(getResources(), R.drawable.eraser_thumb);
            thumbMatrix = new Matrix();
        }

        /**
         * Fits the image to the view and starts a fresh mask. Any exception, such as a null image,
         * is swallowed, leaving eraseMask as it was (null at first), so onDraw shows the
         * placeholder. The stroke lists are cleared either way.
         */
        private void setBitmap(Bitmap bitmap) {
            float scale;
            try {
                baseBitmap = bitmap;
                eraseMask = Bitmap.createBitmap(bitmap.getWidth(),
                        bitmap.getHeight(), Bitmap.Config.ARGB_8888);

                // Picks the larger of the width and height ratios, so the image covers the view.
                // Example: view 1080x1920, bitmap 1000x1000 gives ratios 1.08 and 1.92, so the
                // scale is 1.92 and the image overflows to the right, anchored at the top-left.
                if ((1.0f * ((float) viewWidth)) / (1.0f * ((float) bitmap.getWidth())) > (1.0f * ((float) viewHeight)) / (1.0f * ((float) bitmap.getHeight()))) {
                    scale = (1.0f * ((float) viewWidth)) / (1.0f * ((float) bitmap.getWidth()));
                } else {
                    scale = (1.0f * ((float) viewHeight)) / (1.0f * ((float) bitmap.getHeight()));
                }
                imageMatrix.setScale(scale, scale);

                drawCanvas = new Canvas(eraseMask);
                // inverseMatrix maps view points to bitmap pixels; onDraw recomputes it, as
                // imageMatrix may have been panned or zoomed since.
                inverseMatrix = new Matrix();
                imageMatrix.invert(inverseMatrix);
                // The mask starts as a full copy of the image, which strokes then clear or
                // repaint.
                drawCanvas.drawBitmap(bitmap, 0, 0, null);

                // Strokes are drawn through drawCanvas's inverse matrix, which also transforms the
                // shader. Giving the shader imageMatrix cancels that, so each repainted pixel
                // takes its own original colour.
                bitmapShader = new BitmapShader(bitmap,
                        Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                bitmapShader.setLocalMatrix(new Matrix(imageMatrix));
            } catch (Exception e) {
            }
            // Recorded strokes would otherwise be replayed onto the new mask by the next undo or
            // redo.
            strokes.clear();
            undoneStrokes.clear();
            invalidate();
        }

        /**
         * Also removes the restore shader so it does not stay attached to the erasing paint.
         */
        public void setEraserMode() {
            setToggle(true);

            strokePaint.setColor(Color.TRANSPARENT);
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            strokePaint.setShader(null);
        }

        /**
         * Redraws so the brush cursor appears or disappears at once.
         */
        public void setToggle(boolean enabled) {
            eraseMode = enabled;
            invalidate();
        }

        public boolean isEraseMode() {
            return eraseMode;
        }

        /**
         * Needs drawCanvas and baseBitmap from a successful setBitmap. The identity matrix makes
         * the clear and the copy land on mask pixels one to one. Clearing first ensures nothing
         * from the mask's previous state survives. Each stroke is then replayed in order with the
         * matrix and paint stored in its record.
         */
        public void redrawStrokes() {
            drawCanvas.setMatrix(new Matrix());
            drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            drawCanvas.drawBitmap(baseBitmap, 0, 0, null);
            for (StrokeRecord strokeRecord : strokes) {
                drawCanvas.setMatrix(strokeRecord.matrix);
                drawCanvas.drawPath(strokeRecord.path, strokeRecord.paint);
            }
        }

        /**
         * Moves the newest undone stroke back onto strokes and rebuilds the whole mask.
         */
        public void redo() {
            if (!undoneStrokes.isEmpty()) {
                strokes.add(undoneStrokes.remove(undoneStrokes.size() - 1));
                redrawStrokes();
                invalidate();
            }
        }

        /**
         * Turns strokePaint into a brush that paints the original image back. The shader supplies
         * the colour; the white colour adds only its full alpha; and a null xfermode means normal
         * source-over drawing.
         */
        public void setRestoreMode() {
            setToggle(true);
            // With no image held (the placeholder is shown) there is nothing to paint back.
            if (baseBitmap == null) {
                return;
            }

            bitmapShader = new BitmapShader(baseBitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // Rebuilt with the current imageMatrix, so the cancellation described in setBitmap
            // still holds after panning or zooming.
            bitmapShader.setLocalMatrix(new Matrix(imageMatrix));

            strokePaint.setShader(bitmapShader);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setXfermode(null);
        }

        /**
         * Pops the newest stroke onto undoneStrokes and rebuilds the mask without it.
         */
        public void undo() {
            if (!strokes.isEmpty()) {
                undoneStrokes.add(strokes.remove(strokes.size() - 1));
                redrawStrokes();
                invalidate();
            }
        }

        /**
         * Switches touches to pan, zoom and rotate; strokePaint keeps its last erase or restore
         * setup.
         */
        public void resetToolMode() {
            setToggle(false);
        }

        /**
         * Draws the mask through imageMatrix. In stroke mode it then draws the brush circle at the
         * offset cursor, the eraser icon sized to the brush, and a finger dot of radius viewWidth
         * / 40 (integer division: 1080 gives 27). Last, it applies currentPath to the mask, so the
         * stroke takes effect while the finger is still moving.
         */
        @Override
        public void onDraw(Canvas canvas) {
            super.onDraw(canvas);

            if (eraseMask != null) {
                canvas.drawBitmap(eraseMask, imageMatrix, null);

                if (eraseMode) {
                    cursorX = touchX;
                    cursorY = touchY - brushOffset;
                    // Brush diameter divided by icon width: radius 25 and an icon 100 px wide give
                    // a scale of 0.5.
                    zoomScale = (brushRadius * 2) / ((float) eraserThumb.getWidth() * 1);
                    thumbMatrix.setScale(zoomScale, zoomScale);
                    thumbMatrix.postTranslate(cursorX - brushRadius, cursorY - brushRadius);
                    canvas.drawCircle(cursorX, cursorY, brushRadius, circlePaint);
                    canvas.drawBitmap(eraserThumb, thumbMatrix, null);
                    canvas.drawCircle(touchX, touchY, viewWidth / 40, circlePaint);

                    imageMatrix.invert(inverseMatrix);
                    // The path is in view coordinates; with the inverse matrix set, they map onto
                    // mask pixels. At a plain scale of 2, view point (200, 300) reaches bitmap
                    // pixel (100, 150).
                    drawCanvas.setMatrix(inverseMatrix);
                    drawCanvas.drawPath(currentPath, strokePaint);
                    return;
                }
            } else {
                // Reached only while setBitmap has produced no mask.
                strokePaint.setTextSize(50);
                canvas.drawText("No image", (float) (viewWidth / 4), (float) (viewHeight / 2), strokePaint);
            }
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            super.onSizeChanged(width, height, oldWidth, oldHeight);
            viewWidth = width;
            viewHeight = height;
            setBitmap(this.sourceBitmap);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            touchX = event.getX();
            touchY = event.getY();
            float x = touchX;
            float y = touchY - ((float) brushOffset);
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                    if (eraseMode) {
                        // Starting a new stroke discards the redo history.
                        if (!undoneStrokes.isEmpty()) {
                            undoneStrokes.clear();
                        }
                        currentPath.reset();
                        currentPath.moveTo(x, y);
                        lastX = x;
                        lastY = y;

                    } else {
                        // Snapshots the matrix and the touch point so each move can reapply the
                        // whole drag from the start.
                        savedMatrix.set(imageMatrix);
                        startPoint.set(event.getX(), event.getY());
                        touchMode = DRAG;
                        break;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:

                    if (!eraseMode) {
                        // Only the first two pointers are used. Below 10 px of separation the mode
                        // stays DRAG, which keeps the zoom divisor away from near zero.
                        startSpan = getSpan(event);
                        if (startSpan > 10) {
                            savedMatrix.set(imageMatrix);
                            midPoint.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                            touchMode = ZOOM;
                        }
                        startTouchCoords = new float[4];
                        startTouchCoords[0] = event.getX(0);
                        startTouchCoords[1] = event.getX(1);
                        startTouchCoords[2] = event.getY(0);
                        startTouchCoords[3] = event.getY(1);
                        // The baseline for rotation; later moves turn the image by the change from
                        // this angle.
                        startAngle = getAngle(event);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (eraseMode) {

                        // A segment is added only after the finger moves 4 px on either axis. The
                        // previous point becomes the control point and the midpoint the new end.
                        // Example: from (100, 100) to (110, 104) adds a curve ending at (105,
                        // 102).
                        float dx = Math.abs(x - lastX);
                        float dy = Math.abs(y - lastY);
                        if (dx >= 4 || dy >= 4) {
                            currentPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
                            lastX = x;
                            lastY = y;
                        }
                    } else {

                        // In ZOOM, the image scales from the snapshot about the pinch centre and
                        // then turns about the view centre. Because startTouchCoords is set on
                        // every pointer-down in move mode, the break at the rotation is taken.
                        // DRAG and NONE fall through to the plain translation below.
                        if (touchMode != DRAG) {
                            if (touchMode == ZOOM) {

                                float span = getSpan(event);
                                Log.d("TAG", "onTouchEvent: " + span);
                                if (span > 10) {
                                    imageMatrix.set(savedMatrix);
                                    // With a start span of 200 and a current span of 300, the
                                    // scale is 1.5.
                                    float scale = span / startSpan;
                                    imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                                }
                                if (startTouchCoords != null) {
                                    currentAngle = getAngle(event);
                                    // In degrees: fingers turning from 30 to 45 rotate the image
                                    // by 15.
                                    float rotation = currentAngle - startAngle;
                                    imageMatrix.postRotate(rotation, getMeasuredWidth() / 2, getMeasuredHeight() / 2);
                                    break;
                                }
                                imageMatrix.set(savedMatrix);
                                imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                                break;
                            }
                        }
                        // Translates the snapshot by the total finger movement since touch-down.
                        imageMatrix.set(savedMatrix);
                        imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                        break;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (eraseMode) {
                        // Ends the path at the last accepted point and records it with the current
                        // inverse matrix and paint before the path is reset.
                        currentPath.lineTo(lastX, lastY);
                        strokes.add(new StrokeRecord(currentPath, inverseMatrix, strokePaint));
                        currentPath.reset();
                    }
                    break;
            }
            // Every event triggers a redraw so the cursor follows the finger. Returning true keeps
            // the rest of the gesture coming to this view.
            invalidate();
            return true;
        }

        @SuppressLint({"FloatMath"})
        public final float getSpan(MotionEvent motionEvent) {
            try {
                float x = motionEvent.getX(0) - motionEvent.getX(1);
                float y = motionEvent.getY(0) - motionEvent.getY(1);
                double d1 = (double) ((x * x) + (y * y));
                Log.d("TAG", "getSpan: " + Math.sqrt(d1));
                double d = (double) ((x * x) + (y * y));
                lastSpan = (float) Math.sqrt(d);
                return (float) Math.sqrt(d1);
            } catch (Exception e) {
                return lastSpan;
            }
        }

        /**
         * Returns atan2 of the y and x differences, in degrees from -180 to 180; a dx and dy of
         * 100 each give 45. If reading the pointers throws, the last angle is returned.
         */
        public final float getAngle(MotionEvent motionEvent) {
            try {

                double degrees = Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1),
                        motionEvent.getX(0) - motionEvent.getX(1)));

                Log.d("TAG", "getAngle: " + (float) degrees);
                lastAngle = (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1),
                        motionEvent.getX(0) - motionEvent.getX(1)));

                return (float) Math.toDegrees(Math.atan2(motionEvent.getY(0) - motionEvent.getY(1),
                        motionEvent.getX(0) - motionEvent.getX(1)));
            } catch (Exception e) {
                return lastAngle;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_erage, container, false);

        sourceBitmap = ImageHolder.eraseBitmap;

        eraseButton = inflate.findViewById(R.id.imgErase);
        redoButton = inflate.findViewById(R.id.redo);
        undoButton = inflate.findViewById(R.id.undo);
        repairButton = inflate.findViewById(R.id.imgRepair);
        zoomButton =  inflate.findViewById(R.id.imgZoom);
        eraseIcon =  inflate.findViewById(R.id.image_erase);
        redoIcon =  inflate.findViewById(R.id.image_redo);
        undoIcon = inflate.findViewById(R.id.image_undo);
        repairIcon = inflate.findViewById(R.id.image_repair);
        zoomIcon =  inflate.findViewById(R.id.image_zoom);
        backIcon = inflate.findViewById(R.id.back);
        saveIcon = inflate.findViewById(R.id.save);
        eraseText =  inflate.findViewById(R.id.txt_erase);
        redoText = inflate.findViewById(R.id.txt_redo);
        undoText =  inflate.findViewById(R.id.txt_undo);
        repairText =  inflate.findViewById(R.id.txt_repair);
        zoomText = inflate.findViewById(R.id.txt_zoom);
        brushSeek =  inflate.findViewById(R.id.seek1);
        opacitySeek =  inflate.findViewById(R.id.seek2);

        // These values are set before the listeners are attached, so they do not reach
        // BrushSeekListener or OpacitySeekListener.
        brushSeek.setProgress(25);
        opacitySeek.setProgress(70);

        canvasContainer = inflate.findViewById(R.id.ln1);

        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Created without a size; setBitmap runs only once the container lays the view out.
        eraseView = new EraseView(this, getContext(), this.sourceBitmap);
        canvasContainer.addView(eraseView, p);

        updateIconColors();
        zoomIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.click_color));
        zoomText.setTextColor(ContextCompat.getColor(getContext(), R.color.click_color));
        // Matches the zoom highlight above by starting with touches moving the image.
        eraseView.resetToolMode();

        saveIcon.setOnClickListener(new SaveClickListener(this));
        backIcon.setOnClickListener(new BackClickListener(this));
        eraseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseView.setEraserMode();
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseView.undo();
            }
        });
        redoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseView.redo();
            }
        });
        repairButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseView.setRestoreMode();
            }
        });
        zoomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eraseView.resetToolMode();
            }
        });

        brushSeek.setOnSeekBarChangeListener(new BrushSeekListener(this));
        opacitySeek.setOnSeekBarChangeListener(new OpacitySeekListener(this));

        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
