package cn.belreren.lm.activity;

/** Redraws the order list after its rows were cleared. */
final class OrderListRefreshRunnable implements Runnable {
    final OrderListActivity activity;

    OrderListRefreshRunnable(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.getOrderAdapter() != null) {
            this.activity.getOrderAdapter().notifyDataSetChanged();
        }
    }
}
