/*
 * Touch handler for transform views in DesignActivity. Each event goes first to the activity's
 * GestureDetector. When the detector reports it handled the event, the activity loads products and
 * the event is consumed. Otherwise the base TransformTouchListener handles it.
 */
package cn.belreren.cm.activity.design;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.belreren.cm.listener.TransformTouchListener;

public final class DesignTouchEventListener extends TransformTouchListener {
    final DesignActivity activity;

    DesignTouchEventListener(DesignActivity designActivity) {
        activity = designActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        GestureDetector gestureDetector = DesignActivity.getGestureDetector(activity);
        if (gestureDetector != null) {
            // Only events that the detector reports as handled start product loading. All other
            // events go to the transform logic in super.onTouch.
            if (gestureDetector.onTouchEvent(motionEvent)) {
                DesignActivity.triggerLoadProducts(activity);
                return true;
            }
            // The base class's result becomes this listener's result for events the detector did
            // not handle.
            return super.onTouch(v, motionEvent);
        } else {
            throw null;
        }
    }
}
