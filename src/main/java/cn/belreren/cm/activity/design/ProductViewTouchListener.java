/*
 * Handles touches on a placed product view. Every event first goes to the view's scale detector. A
 * gesture the view's gesture detector recognises removes the design background for this view,
 * toggles its chosen state and notifies its click listener. Other events drag the view: down
 * records the offset from finger to view, move places the view at finger plus offset, and up hands
 * the view and its sub data to the activity.
 */
package cn.belreren.cm.activity.design;

import android.view.MotionEvent;
import android.view.View;

import cn.belreren.cm.bean.design.DesignSubData;

/**
 * 商品视图的触摸监听器类
 */
final class ProductViewTouchListener implements View.OnTouchListener {
    final DesignProductViewV2 productView;

    /**
     * 商品视图的触摸监听器
     * @param productViewV2 商品视图
     */
    ProductViewTouchListener(DesignProductViewV2 productViewV2) {
        productView = productViewV2;
    }

    /**
     * 接触
     * @param v 视图
     * @param event 事件
     * @return 始终返回true
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (DesignProductViewV2.getScaleDetector(productView) != null) {
            // The scale detector sees every event, including ones later handled as a tap or a
            // drag, so pinch scaling runs alongside both.
            DesignProductViewV2.getScaleDetector(productView).onTouchEvent(productView, event);
        } else {
            throw new NullPointerException();
        }
        if (DesignProductViewV2.getGestureDetector(productView) != null) {
            if (DesignProductViewV2.getGestureDetector(productView).onTouchEvent(event)) {
                ((DesignActivity) productView.getContext()).removeDesignViewBackground(productView);
                //选中
                productView.setChosen(!productView.isChosen());
                if (DesignProductViewV2.getClickListener(productView) != null) {

                    DesignProductViewV2.getClickListener(productView).onViewClick(productView);
                    //单击
                } else {
                    throw new NullPointerException();
                }
                return true;
            } else {
                int action = event.getAction();

                switch (action & event.getActionMasked()) {

                    case MotionEvent.ACTION_DOWN:
                        // The offset is view position minus raw screen position. A view at x=100
                        // touched at rawX=340 gets -240, so moving the finger to rawX=400 places
                        // the view at 160, keeping the same spot under the finger.
                        DesignProductViewV2.setTouchStartX(productView, productView.getX() - event.getRawX());
                        DesignProductViewV2.setTouchStartY(productView, productView.getY() - event.getRawY());
                        break;

                    case MotionEvent.ACTION_POINTER_DOWN:
                        // When a second finger lands, the element image's current width is stored
                        // as the reference width for scaling.
                        DesignProductViewV2.setBaseWidth(productView, productView.getDesignTransformElement().getWidth());
                        break;

                    case MotionEvent.ACTION_MOVE:
                        DesignProductViewV2.setLastTouchX(productView, event.getRawX());
                        DesignProductViewV2.setLastTouchY(productView, event.getRawY());
                        // setDuration(0) makes the animator jump to the new position at once
                        // instead of easing there.
                        productView.animate().x(DesignProductViewV2.getLastTouchX(productView) + DesignProductViewV2.getTouchStartX(productView)).y(DesignProductViewV2.getLastTouchY(productView) + DesignProductViewV2.getTouchStartY(productView)).setDuration(0).start();
                        break;

                    case MotionEvent.ACTION_UP:
                        //最后触摸X
                        DesignProductViewV2.setLastTouchX(productView, event.getRawX());
                        DesignProductViewV2.setLastTouchY(productView, event.getRawY());
                        DesignActivity designActivity = (DesignActivity) productView.getContext();
                        DesignSubData subData = productView.getSubData();
                        if (subData == null) {
                            throw new NullPointerException();
                        }
                        // On release, the activity receives the view and its sub data so the final
                        // transform is recorded; a view without sub data throws here.
                        designActivity.copyViewTransform(productView, subData);
                        break;
                }
                // Every non-gesture event returns true, so this view keeps receiving the rest of
                // the touch stream after ACTION_DOWN.
                return true;
            }
        } else {
            throw new NullPointerException();
        }
    }
}
