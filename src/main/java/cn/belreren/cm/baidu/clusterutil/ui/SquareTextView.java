/*
 * A TextView that measures itself as a square of its larger side. onMeasure records the extra
 * space added on the shorter axis, and draw moves the canvas by half of that space so the text
 * stays centred in the square.
 */
package cn.belreren.cm.baidu.clusterutil.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class SquareTextView extends TextView {
    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Written by onMeasure and read by draw, so draw uses the offsets from the latest measure
     * pass.
     */
    private int mOffsetX = 0;
    private int mOffsetY = 0;


    @Override
    public void draw(Canvas canvas) {
        // Integer halving, so an odd difference such as 31 shifts by 15.
        canvas.translate(mOffsetX / 2, mOffsetY / 2);
        super.draw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Example: measured 80x50 becomes 80x80 with mOffsetY 30, and draw shifts the content 15
        // pixels down.
        int max = Math.max(width, height);
        if (width > height) {
            mOffsetX = 0;
            mOffsetY = width - height;
        } else {
            mOffsetX = height - width;
            mOffsetY = 0;
        }
        setMeasuredDimension(max, max);
    }
}
