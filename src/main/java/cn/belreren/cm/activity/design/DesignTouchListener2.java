/*
 * Touch handler for a movable design element: each event goes to the activity's gesture detector
 * first, and only events the detector does not consume reach the inherited transform handling.
 */
package cn.belreren.cm.activity.design;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import cn.belreren.cm.listener.TransformTouchListener;

import kotlin.jvm.internal.Intrinsics;

public final class DesignTouchListener2 extends TransformTouchListener {
    final /* synthetic */ DesignActivity activity;

    DesignTouchListener2(DesignActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(event, "event");
        GestureDetector gestureDetector = DesignActivity.getGestureDetector(this.activity);
        if (gestureDetector == null) {
            Intrinsics.throwNpe();
        }
        // A consumed event triggers product loading and returns true, so the base transform logic
        // never sees it.
        if (gestureDetector.onTouchEvent(event)) {
            DesignActivity.triggerLoadProducts(this.activity);
            return true;
        }
        return super.onTouch(view, event);
    }
}
