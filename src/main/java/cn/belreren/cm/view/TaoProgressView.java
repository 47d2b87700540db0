package cn.belreren.cm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A busy indicator: an arc that moves on by one step each time the view is redrawn, so a ticker
 * that calls invalidate() (ProgressObserver) turns it.
 */
public class TaoProgressView extends View {
    private static final int STEP_DEGREES = 30;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int startAngle;

    public TaoProgressView(Context context) {
        this(context, null);
    }

    public TaoProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFF2F6FB3);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(bounds, startAngle, 270, false, paint);
        startAngle = (startAngle + STEP_DEGREES) % 360;
    }
}
