/*
 * On each tab change it sets the activity's order type and resets paging to page 1 with
 * loadingMore false. It empties the shared orders list, posts a redraw of the emptied list, then
 * fetches. The reply then takes OrderListObserver's page-1 path.
 */
package cn.belreren.lm.activity;

import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.belreren.cm.R;

/** Status tabs: 999 all, 1 waiting for payment, 2 finished, 3 closed; reloads from page 1. */
final class OrderStatusCheckListener implements RadioGroup.OnCheckedChangeListener {
    final OrderListActivity activity;

    OrderStatusCheckListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // An unknown id keeps the previous order type but still clears and reloads.
        if (checkedId == R.id.rb_all) {
            this.activity.setOrderType(999);
        } else if (checkedId == R.id.rb_wait_pay) {
            this.activity.setOrderType(1);
        } else if (checkedId == R.id.rb_complete) {
            this.activity.setOrderType(2);
        } else if (checkedId == R.id.rb_close) {
            this.activity.setOrderType(3);
        }
        this.activity.setPageNum(1);
        this.activity.setLoadingMore(false);
        // Cleared before fetching, so rows of the previous tab never mix with the new ones. The
        // posted OrderListRefreshRunnable tells the adapter about the empty list.
        this.activity.getOrders().clear();
        ((RecyclerView) this.activity.findView(R.id.rv_order_list)).post(new OrderListRefreshRunnable(this.activity));
        // pageNum is already 1, so OrderListObserver replaces the rows instead of appending.
        this.activity.fetchOrders();
    }
}
