/*
 * A RelativeLayout that always measures square: onMeasure passes the width spec in place of the
 * height spec, so the height follows the width.
 */
package talrivo.storyart.allphotoframe.photoarteditor.Other;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context) {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This four-argument constructor relies on a RelativeLayout constructor from API 21 onward, so
     * it is only callable on those versions.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The second argument is the width spec on purpose. Passing the same spec twice makes the
        // height resolve exactly as the width does.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
