/*
 * Sticker that draws a Drawable through the sticker's matrix and forwards touch events to an
 * optional IconEvent. Its bounds rect is fixed at construction from the drawable's intrinsic size.
 * drawWithCircle also paints a circle at centerX and centerY, with radius starting at 30, before
 * drawing the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

public class DrawableSticker extends StickerBase implements IconEvent{

    public Drawable drawable;
    public Rect rect;
    public IconEvent iconEvent;
    public float radius,centerX,centerY;
    public  int corner;

    public DrawableSticker(Drawable drawable, int corner) {
        this.corner = 0;
        this.drawable = drawable;
        // getWidth and getHeight read the drawable assigned just above, so this line must follow
        // that assignment. A drawable with no intrinsic size reports -1 here, and the rect is not
        // updated if the drawable changes later.
        this.rect = new Rect(0, 0, getWidth(), getHeight());
        this.radius = 30.0f;
        this.corner=corner;
    }



    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }



    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore around concat keep the sticker matrix from affecting later drawing on
        // the canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.rect);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void onActionMove(StickerView stickerView, MotionEvent motionEvent) {
        // Each touch callback is forwarded only when iconEvent is set; otherwise the event is
        // ignored.
        IconEvent iconEvent=this.iconEvent;
        if(iconEvent!=null){
            iconEvent.onActionMove(stickerView,motionEvent);
        }
    }

    @Override
    public void onActionUp(StickerView stickerView, MotionEvent motionEvent) {
        IconEvent iconEvent=this.iconEvent;
        if(iconEvent!=null){
            iconEvent.onActionUp(stickerView,motionEvent);
        }
    }
    public void drawWithCircle(Canvas canvas, Paint paint) {
        // The circle is drawn before the matrix is applied, so centerX and centerY are in plain
        // canvas coordinates.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        canvas.save();
        canvas.concat(this.matrix);
        drawable.setBounds(rect);
        this.drawable.draw(canvas);
        canvas.restore();
    }


    @Override
    public void onActionDown(StickerView stickerView, MotionEvent motionEvent) {
        IconEvent iconEvent=this.iconEvent;
        if(iconEvent!=null){
            iconEvent.onActionDown(stickerView,motionEvent);
        }
    }
}
