/*
 * Merges one page of orders into the order list and tracks whether more pages exist. On page 1 the
 * list is reset. Later pages append to the adapter's list. A short or empty page marks loading as
 * complete. Non-200 replies only show the server message.
 */
package cn.belreren.cm.activity;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.OrderListAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.bean.product.Order;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OrderListObserver extends ErrorHandlingObserver<RespMsg<List<Order>>> {
  OrderListObserver(OrderListActivity activity, BaseActivity baseActivity,
      LoadingDialogHelper loading) {
    super(baseActivity, loading);
    this.activity = activity;
  }

  final OrderListActivity activity;

  @Override
  public void onNext(RespMsg<List<Order>> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    if (t.getCode() == 200) {
      // An empty or null page calls setLoading(true) and does not append anything.
      if (t.getData() == null || t.getData().isEmpty()) {
        activity.setLoading(true);
        // On page 1 with no data the list is cleared and redrawn empty. On later pages the footer
        // shows that loading is complete.
        if (activity.getPageNum() == 1) {
          activity.getOrders().clear();
          RecyclerView.Adapter adapter = activity.getAdapter();
          // Intrinsics.throwNpe throws a NullPointerException if the adapter is missing at this
          // point, unlike the null-tolerant path below.
          if (adapter == null) {
            Intrinsics.throwNpe();
          }
          adapter.notifyDataSetChanged();
        } else {
          activity.getLoadingView().showLoadComplete();
        }
      } else {
        if (activity.getPageNum() == 1) {
          // Listeners are bound and the activity's list is cleared only for page 1, so a fresh
          // first page replaces the old entries while later pages are appended.
          activity.bindAdapterListeners();
          activity.getOrders().clear();
        }
        // New orders go into the adapter's own list. If the adapter or its list is null, the page
        // is silently dropped.
        OrderListAdapter orderAdapter = activity.getAdapter();
        if (orderAdapter != null) {
          List products = orderAdapter.getOrders();
          if (products != null) {
            List data = t.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "t.data");
            products.addAll(data);
          }
        }
        RecyclerView.Adapter adapter = activity.getAdapter();
        if (adapter != null) {
          adapter.notifyDataSetChanged();
        }
        // A page with fewer items than the page size is treated as the last one. Example: with a
        // page size of 10 and 7 orders returned, 10 > 7, so the load-complete footer is shown. A
        // full page of 10 leaves further loading open.
        if (activity.getPageSize() > t.getData().size()) {
          activity.getLoadingView().showLoadComplete();
        }
      }
    } else {
      activity.showToast(t.getMessage());
    }
  }
}
