/*
 * Changes the order list filter when a tab radio button is checked. The checked id is mapped to an
 * order type, and paging goes back to page 1. The loaded orders are then emptied, a redraw is
 * queued and a new load starts.
 */
package cn.belreren.cm.activity;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;

import cn.belreren.cm.R;

final class OrderTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final OrderListActivity activity;

    OrderTabCheckListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int resId) {

        // An id outside the four tabs keeps the current order type. Even then, the list is still
        // reset and reloaded below.
        switch (resId) {
            case R.id.rb_all: {

                OrderListActivity.setOrderType(activity, 999);
                break;
            }

            case R.id.rb_wait_pay: {

                OrderListActivity.setOrderType(activity, 1);
                break;
            }

            case R.id.rb_complete: {

                OrderListActivity.setOrderType(activity, 2);
                break;
            }

            case R.id.rb_close: {

                OrderListActivity.setOrderType(activity, 3);
                break;
            }
        }

        // Page number and list are reset before loadOrders, so the new load starts from page 1 on
        // an empty list.
        OrderListActivity.setPageNum(activity, 1);
        OrderListActivity.getOrders(activity).clear();
        RecyclerView rv = (RecyclerView) activity.findCachedView(ViewIds.rv_order_list);
        // The redraw goes through the view's message queue instead of running now. It then
        // notifies the adapter of the emptied list.
        rv.post(new OrderListPostRunnable(this));
        OrderListActivity.loadOrders(activity);
    }
}
