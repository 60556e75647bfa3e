// Stands in for com.xiaopo.flying.sticker.TextSticker of the sticker-view library, which is not
// served: a drawable (by default the transparent sticker background) with text laid out over it.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import talrivo.storyart.allphotoframe.photoarteditor.R;

public class TextSticker extends StickerBase {
    public Context context;
    public Drawable drawable;
    public String text;
    public TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public float maxTextSize;
    public float minTextSize;
    public StaticLayout staticLayout;

    public TextSticker(Context context) {
        this.context = context;
        this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        this.maxTextSize = spToPx(32.0f);
        this.minTextSize = spToPx(6.0f);
        this.textPaint.setTextSize(this.maxTextSize);
    }

    public float spToPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, this.context.getResources().getDisplayMetrics());
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Shrinks the text from maxTextSize, one pixel at a time, until its lines fit the height. */
    public void resizeText() {
        float size = this.maxTextSize;
        this.textPaint.setTextSize(size);
        while (size > this.minTextSize && layoutText().getHeight() > getHeight()) {
            size -= 1.0f;
            this.textPaint.setTextSize(size);
        }
        this.staticLayout = layoutText();
    }

    public StaticLayout layoutText() {
        return StaticLayout.Builder.obtain(this.text, 0, this.text.length(), this.textPaint, getWidth())
                .setAlignment(this.alignment).build();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(0, 0, getWidth(), getHeight());
        this.drawable.draw(canvas);
        if (this.staticLayout != null) {
            canvas.translate(0, (getHeight() - this.staticLayout.getHeight()) / 2.0f);
            this.staticLayout.draw(canvas);
        }
        canvas.restore();
    }
}
