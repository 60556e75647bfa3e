// Working replacement for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served):
// it loads an image from a Uri, shows a crop frame of the chosen ratio over it (drag to move), crops
// the image to the frame and saves the crop to a Uri.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.CropRequest;
import unnamed.CropSession;
import unnamed.LoadCallback;
import unnamed.SaveCallback;

public class CropImageView extends ImageView {

    /** Crop modes: the frame's width:height (0:0 = the image's own ratio). */
    public enum CropMode {
        FIT_IMAGE(0, 0), SQUARE(1, 1), RATIO_3_4(3, 4), RATIO_4_3(4, 3), RATIO_9_16(9, 16), RATIO_16_9(16, 9);

        public final int ratioX, ratioY;

        CropMode(int ratioX, int ratioY) {
            this.ratioX = ratioX;
            this.ratioY = ratioY;
        }
    }

    public Bitmap source;
    /** The crop frame in the source bitmap's pixels. */
    public RectF frame;
    public int ratioX, ratioY;
    public float frameScale = 1f;
    public int outputWidth, outputHeight, outputMaxWidth, outputMaxHeight;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public float lastX, lastY;
    public Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(3);
        framePaint.setColor(Color.WHITE);
    }

    public void setCropMode(CropMode mode) {
        setCustomRatio(mode.ratioX, mode.ratioY);
    }

    /** Custom ratio ratioX:ratioY. */
    public void setCustomRatio(int ratioX, int ratioY) {
        this.ratioX = ratioX;
        this.ratioY = ratioY;
        fitFrame();
    }

    /** The largest frame of the ratio, times the frame scale, centred on the image. */
    public void fitFrame() {
        if (source == null) {
            return;
        }
        float width = source.getWidth(), height = source.getHeight();
        float ratio = ratioX > 0 && ratioY > 0 ? (float) ratioX / ratioY : width / height;
        float frameWidth = Math.min(width, height * ratio) * frameScale, frameHeight = frameWidth / ratio;
        frame = new RectF((width - frameWidth) / 2, (height - frameHeight) / 2, (width + frameWidth) / 2, (height + frameHeight) / 2);
        invalidate();
    }

    public void setInitialFrameScale(float scale) {
        frameScale = scale;
    }

    /**
     * Loads the image at uri (whole, so useThumbnail changes nothing); initialFrame (in image
     * pixels), when given, is the first frame.
     */
    public void loadAsync(Uri uri, boolean useThumbnail, RectF initialFrame, LoadCallback callback) {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + uri);
            }
            source = bitmap;
            setImageBitmap(bitmap);
            fitFrame();
            if (initialFrame != null) {
                frame = new RectF(initialFrame);
            }
        } catch (Exception e) {
            callback.onError(e);
        }
    }

    public CropSession load(Uri uri) {
        return new CropSession(this, uri);
    }

    public CropRequest crop(Uri uri) {
        return new CropRequest(this, uri);
    }

    public void setOutputWidth(int width) {
        outputWidth = width;
        outputHeight = 0;
    }

    public void setOutputHeight(int height) {
        outputHeight = height;
        outputWidth = 0;
    }

    /** Largest output size; 0 keeps the crop's own size. */
    public void setOutputMaxSize(int maxWidth, int maxHeight) {
        outputMaxWidth = maxWidth;
        outputMaxHeight = maxHeight;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        compressFormat = format;
    }

    /** Crops the image to the frame, saves it to saveUri and hands saveUri to the callback. */
    public void cropAsync(Uri saveUri, SaveCallback callback) {
        try (OutputStream out = getContext().getContentResolver().openOutputStream(saveUri)) {
            int width = Math.round(frame.width()), height = Math.round(frame.height());
            Bitmap cropped = Bitmap.createBitmap(source, Math.round(frame.left), Math.round(frame.top), width, height);
            float scale = 1f;
            if (outputWidth > 0) {
                scale = (float) outputWidth / width;
            } else if (outputHeight > 0) {
                scale = (float) outputHeight / height;
            } else if (outputMaxWidth > 0 && outputMaxHeight > 0) {
                scale = Math.min(1f, Math.min((float) outputMaxWidth / width, (float) outputMaxHeight / height));
            }
            if (scale != 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            cropped.compress(compressFormat, 100, out);
        } catch (Exception e) {
            callback.onError(e);
            return;
        }
        callback.onSuccess(saveUri);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frame == null) {
            return;
        }
        RectF shown = new RectF();
        getImageMatrix().mapRect(shown, frame);
        canvas.save();
        canvas.clipRect(shown, Region.Op.DIFFERENCE);
        canvas.drawColor(0x99000000);
        canvas.restore();
        canvas.drawRect(shown, framePaint);
    }

    /** Dragging moves the frame inside the image. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (frame == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float[] values = new float[9];
            getImageMatrix().getValues(values);
            float dx = (event.getX() - lastX) / values[Matrix.MSCALE_X];
            float dy = (event.getY() - lastY) / values[Matrix.MSCALE_Y];
            dx = Math.max(-frame.left, Math.min(dx, source.getWidth() - frame.right));
            dy = Math.max(-frame.top, Math.min(dy, source.getHeight() - frame.bottom));
            frame.offset(dx, dy);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
