// Stands in for com.xiaopo.flying.sticker.StickerView of the sticker-view library, which is not
// served. A working replacement: it draws its stickers through their matrices, selects the topmost
// sticker under a touch (touches that hit none pass on to the views below), drags it, runs the
// events of the corner icons of the selected sticker (DeleteIconEvent, ZoomIconEvent) and, while
// locked, draws no handles and takes no touches.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableSticker;
import unnamed.StickerBase;

/**
 * Follows one pointer at a time: a second finger neither pinch-zooms nor turns the selected
 * sticker, as it does in the sticker-view library.
 */
public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        void onStickerAdded(StickerBase sticker);

        void onStickerClicked(StickerBase sticker);

        void onStickerDeleted(StickerBase sticker);

        void onStickerDragFinished(StickerBase sticker);

        void onStickerTouchedDown(StickerBase sticker);

        void onStickerZoomFinished(StickerBase sticker);

        void onStickerFlipped(StickerBase sticker);
    }

    public final List<StickerBase> stickers = new ArrayList<>();
    /** Corner icons of the selected sticker; an icon's corner is kept in its corner field:
     *  0 left-top, 1 right-top, 2 left-bottom, 3 right-bottom. */
    public List<DrawableSticker> icons = new ArrayList<>();
    public StickerBase handlingSticker;
    public DrawableSticker currentIcon;
    public OnStickerOperationListener listener;
    public boolean locked;
    public boolean constrained;
    public boolean moved;
    public float downX;
    public float downY;
    public float oldDistance;
    public float oldRotation;
    public PointF midPoint = new PointF();
    public Matrix downMatrix = new Matrix();
    public Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int touchSlop;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.handlePaint.setColor(0xFF9E9E9E);
        this.handlePaint.setStrokeWidth(2.0f);
    }

    public void setIcons(List<DrawableSticker> icons) {
        this.icons = icons;
        invalidate();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.listener = listener;
    }

    public void addSticker(StickerBase sticker) {
        addSticker(sticker, 1);
    }

    /** Position 1 centres the sticker; it is scaled to half the size that would fit the view. */
    public void addSticker(final StickerBase sticker, final int position) {
        if (ViewCompat.isLaidOut(this)) {
            addStickerImmediately(sticker, position);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    addStickerImmediately(sticker, position);
                }
            });
        }
    }

    public void addStickerImmediately(StickerBase sticker, int position) {
        // Only position 1 moves the sticker, to the centre. The library's other position flags
        // (top, bottom, left, right) place a sticker toward those edges, but here they leave it
        // where its matrix already puts it before the scale.
        if (position == 1) {
            sticker.matrix.postTranslate((getWidth() - sticker.getWidth()) / 2.0f, (getHeight() - sticker.getHeight()) / 2.0f);
        }
        float scale = Math.min((float) getWidth() / sticker.getWidth(), (float) getHeight() / sticker.getHeight()) / 2.0f;
        sticker.matrix.postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
        this.handlingSticker = sticker;
        this.stickers.add(sticker);
        if (this.listener != null) {
            this.listener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts sticker in the place and at the matrix of the selected sticker (it may be the same one). */
    public void replace(StickerBase sticker) {
        if (this.handlingSticker != null) {
            sticker.matrix.set(this.handlingSticker.matrix);
            this.stickers.set(this.stickers.indexOf(this.handlingSticker), sticker);
            this.handlingSticker = sticker;
            invalidate();
        }
    }

    public void removeCurrentSticker() {
        if (this.handlingSticker != null) {
            this.stickers.remove(this.handlingSticker);
            if (this.listener != null) {
                this.listener.onStickerDeleted(this.handlingSticker);
            }
            this.handlingSticker = null;
            invalidate();
        }
    }

    /** Scales and turns the selected sticker about its centre as the touch moves from where it went down. */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (this.handlingSticker != null) {
            float scale = distance(event.getX(), event.getY()) / this.oldDistance;
            float rotation = rotation(event.getX(), event.getY()) - this.oldRotation;
            this.handlingSticker.matrix.set(this.downMatrix);
            this.handlingSticker.matrix.postScale(scale, scale, this.midPoint.x, this.midPoint.y);
            this.handlingSticker.matrix.postRotate(rotation, this.midPoint.x, this.midPoint.y);
        }
    }

    public float distance(float x, float y) {
        return (float) Math.hypot(x - this.midPoint.x, y - this.midPoint.y);
    }

    public float rotation(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - this.midPoint.y, x - this.midPoint.x));
    }

    /** Sets each icon's centre on its corner of the selected sticker, turned with the sticker. */
    public void placeIcons() {
        float[] corners = this.handlingSticker.getMappedCorners();
        float rotation = (float) Math.toDegrees(Math.atan2(corners[3] - corners[1], corners[2] - corners[0]));
        for (DrawableSticker icon : this.icons) {
            icon.centerX = corners[icon.corner * 2];
            icon.centerY = corners[icon.corner * 2 + 1];
            icon.matrix.reset();
            icon.matrix.postRotate(rotation, icon.getWidth() / 2.0f, icon.getHeight() / 2.0f);
            icon.matrix.postTranslate(icon.centerX - icon.getWidth() / 2.0f, icon.centerY - icon.getHeight() / 2.0f);
        }
    }

    public DrawableSticker findIconAt(float x, float y) {
        if (this.handlingSticker != null) {
            placeIcons();
            for (DrawableSticker icon : this.icons) {
                if (Math.hypot(icon.centerX - x, icon.centerY - y) <= icon.radius) {
                    return icon;
                }
            }
        }
        return null;
    }

    public StickerBase findStickerAt(float x, float y) {
        for (int i = this.stickers.size() - 1; i >= 0; i--) {
            if (this.stickers.get(i).contains(x, y)) {
                return this.stickers.get(i);
            }
        }
        return null;
    }

    /** Moves the sticker back until its centre lies inside the view. */
    public void constrainSticker(StickerBase sticker) {
        float[] corners = sticker.getMappedCorners();
        float centerX = (corners[0] + corners[6]) / 2.0f;
        float centerY = (corners[1] + corners[7]) / 2.0f;
        sticker.matrix.postTranslate(Math.min(Math.max(centerX, 0), getWidth()) - centerX,
                Math.min(Math.max(centerY, 0), getHeight()) - centerY);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (StickerBase sticker : this.stickers) {
            sticker.draw(canvas);
        }
        if (this.handlingSticker != null && !this.locked) {
            float[] c = this.handlingSticker.getMappedCorners();
            canvas.drawLine(c[0], c[1], c[2], c[3], this.handlePaint);
            canvas.drawLine(c[0], c[1], c[4], c[5], this.handlePaint);
            canvas.drawLine(c[2], c[3], c[6], c[7], this.handlePaint);
            canvas.drawLine(c[4], c[5], c[6], c[7], this.handlePaint);
            placeIcons();
            for (DrawableSticker icon : this.icons) {
                icon.drawWithCircle(canvas, this.handlePaint);
            }
        }
    }

    /**
     * No onInterceptTouchEvent is overridden here, so a child view that takes a touch keeps it
     * even where a sticker lies above it. The library intercepts a down that hits a sticker or an
     * icon.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.locked) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.moved = false;
                this.currentIcon = findIconAt(this.downX, this.downY);
                if (this.currentIcon == null) {
                    this.handlingSticker = findStickerAt(this.downX, this.downY);
                    if (this.handlingSticker == null) {
                        invalidate();
                        return false;
                    }
                    if (this.listener != null) {
                        this.listener.onStickerTouchedDown(this.handlingSticker);
                    }
                }
                this.downMatrix.set(this.handlingSticker.matrix);
                float[] corners = this.handlingSticker.getMappedCorners();
                this.midPoint.set((corners[0] + corners[6]) / 2.0f, (corners[1] + corners[7]) / 2.0f);
                this.oldDistance = distance(this.downX, this.downY);
                this.oldRotation = rotation(this.downX, this.downY);
                if (this.currentIcon != null) {
                    this.currentIcon.onActionDown(this, event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.hypot(event.getX() - this.downX, event.getY() - this.downY) > this.touchSlop) {
                    this.moved = true;
                }
                if (this.currentIcon != null) {
                    this.currentIcon.onActionMove(this, event);
                } else if (this.handlingSticker != null && this.moved) {
                    this.handlingSticker.matrix.set(this.downMatrix);
                    this.handlingSticker.matrix.postTranslate(event.getX() - this.downX, event.getY() - this.downY);
                    if (this.constrained) {
                        constrainSticker(this.handlingSticker);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (this.currentIcon != null) {
                    this.currentIcon.onActionUp(this, event);
                } else if (this.handlingSticker != null && this.listener != null) {
                    if (this.moved) {
                        this.listener.onStickerDragFinished(this.handlingSticker);
                    } else {
                        this.listener.onStickerClicked(this.handlingSticker);
                    }
                }
                this.currentIcon = null;
                break;
        }
        invalidate();
        return true;
    }
}
