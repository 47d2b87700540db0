package cn.belreren.cm.baidu.clusterutil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The holder of a bubble's content inside the text_bubble layout. BubbleGenerator swaps its
 * content and turns the rendered bitmap itself, so this lays its content out unturned.
 */
public class RotationLayout extends FrameLayout {
    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
