/*
 * Plain touch listener for DesignActivity views. Each event is offered to the activity's
 * GestureDetector first. An event the detector handles triggers product loading and counts as
 * handled. A null detector ends in a NullPointerException from throw null.
 */
package cn.belreren.cm.activity.design;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class DesignTouchListener implements View.OnTouchListener {
    final DesignActivity activity;

    DesignTouchListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureDetector gestureDetector = DesignActivity.getGestureDetector(activity);
        boolean handled = true;
        if (gestureDetector != null) {
            if (gestureDetector.onTouchEvent(motionEvent)) {
                DesignActivity.triggerLoadProducts(activity);
            } else {
                // For events the detector does not handle, the view's own onTouchEvent both
                // handles them and decides the returned value.
                handled = view.onTouchEvent(motionEvent);
            }
            return handled;
        } else {
            throw null;
        }
    }
}
