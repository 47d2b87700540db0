/*
 * Uses the activity's page number to choose between replacing and appending rows in its shared
 * orders list. It compares the page's size with getPageSize to set the loadingMore flag. For every
 * 200 reply it finishes with a full adapter refresh.
 */
package cn.belreren.lm.activity;

import java.util.List;

import app.request.RequestSubscriber;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.lm.bean.product.Order;

/**
 * One page of orders. Page 1 binds the list listeners and replaces the rows; later pages append.
 * An empty or short page ends the paging.
 */
final class OrderListObserver extends RequestSubscriber<RespMsg<List<Order>>> {
    final OrderListActivity activity;

    OrderListObserver(OrderListActivity activity, BaseActivity context, LoadingDialogHelper loadingDialog) {
        super(context, loadingDialog);
        this.activity = activity;
    }

    @Override
    public void onNext(RespMsg<List<Order>> resp) {
        super.onNext(resp);
        // A non-200 reply changes nothing, not even loadingMore, so the paging state stays as it
        // was.
        if (resp.getCode() != 200) {
            return;
        }
        List<Order> data = resp.getData();
        if (this.activity.getPageNum() == 1) {
            // The list listeners are only attached once a first page has loaded successfully.
            this.activity.setListeners();
            this.activity.getOrders().clear();
        }
        // A null page adds nothing; on page 1 the list has already been cleared, leaving it empty.
        if (data != null) {
            this.activity.getOrders().addAll(data);
        }
        // True here marks the end of paging. For example, with pageSize 10, a page of 7 sets it
        // and shows the finished footer, while a full page of 10 leaves it false.
        this.activity.setLoadingMore(data == null || data.size() < this.activity.getPageSize());
        if (this.activity.getLoadingMore()) {
            this.activity.getLoadingView().showLoadComplete();
        }
        this.activity.getOrderAdapter().notifyDataSetChanged();
    }
}
