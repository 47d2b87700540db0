/*
 * Checks the activity's gesture detector first. A recognised gesture starts a product load and
 * returns true; any other event goes to the inherited TransformTouchListener handling, so
 * transforms run only for events the detector does not claim.
 */
package cn.belreren.cm.activity.design;

import android.view.MotionEvent;
import android.view.View;

import cn.belreren.cm.listener.TransformTouchListener;

/**
 * 手势触摸侦听器
 */
public final class DesignGestureTouchListener extends TransformTouchListener {
    final DesignActivity activity;

    /**
     * 手势触摸侦听器
     * @param designActivity 设计页面
     */
    DesignGestureTouchListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    /**
     * 接触
     * @param view 视图
     * @param event 事件
     * @return 是否已处理该事件
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (DesignActivity.getGestureDetector(activity) != null) {
            if (DesignActivity.getGestureDetector(activity).onTouchEvent(event)) {
                //手势
                DesignActivity.triggerLoadProducts(activity);
                return true;
            } else {
                return super.onTouch(view, event);
            }
        }
        // Reached only while the activity has no gesture detector.
        throw new NullPointerException();
    }
}
