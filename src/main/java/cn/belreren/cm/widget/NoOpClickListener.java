/*
 * A click listener whose onClick does nothing, shared through the single INSTANCE built in the
 * static initializer.
 */
package cn.belreren.cm.widget;

import android.view.View;

/**
 * 空的点击监听事件
 */
final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick(View view) {
    }

    NoOpClickListener() {
    }


    static {
        NoOpClickListener inspection = new NoOpClickListener();
        INSTANCE = inspection;
    }
}
