/*
 * Sends touches on a design view to the activity's gesture detector. A recognised gesture starts a
 * product load and consumes the event; anything else falls back to the view's own onTouchEvent.
 */
package cn.belreren.cm.activity.design;

import android.view.MotionEvent;
import android.view.View;

/**
 * 设计页面的触摸监听器类
 */
final class DesignActivityTouchListener implements View.OnTouchListener {
    final DesignActivity activity;

    /**
     * 设计活动触摸侦听器
     * @param designActivity 设计页面
     */
    DesignActivityTouchListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    /**
     * 接触
     * @param v 视图
     * @param event 事件
     * @return 是否已处理该事件
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        //手势
        if (DesignActivity.getGestureDetector(activity) != null) {
            if (DesignActivity.getGestureDetector(activity).onTouchEvent(event)) {

                DesignActivity.triggerLoadProducts(activity);
                return true;
            } else {
                return v.onTouchEvent(event);
            }
        } else {
            // The activity's gesture detector must be created before touches arrive, or every
            // touch throws.
            throw new NullPointerException();
        }
    }
}
