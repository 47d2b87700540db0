/*
 * Shows the cart list from the server, or the empty-cart blank view if there are no items. Each
 * successful non-empty reply builds a new CartAdapter from the data, sets the layout manager and
 * adapter on rv_cart, then refreshes the adapter and binds its listeners.
 */
package cn.belreren.cm.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.ViewIds;
import app.adapter.CartAdapter;
import app.dialog.ErrorHandlingObserver;
import cn.belreren.base.activity.BaseActivity;
import cn.belreren.base.bean.RespMsg;
import cn.belreren.base.wedget.BlankView;
import cn.belreren.base.wedget.LoadingDialogHelper;
import cn.belreren.cm.R;
import cn.belreren.cm.bean.product.Cart;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CartListObserver extends ErrorHandlingObserver<RespMsg<List<Cart>>> {
  CartListObserver(CartActivity cartActivity, BaseActivity activity,
      LoadingDialogHelper loading) {
    super(activity, loading);
    this.activity = cartActivity;
  }

  final CartActivity activity;

  @Override
  public void onNext(RespMsg<List<Cart>> t) {
    Intrinsics.checkParameterIsNotNull(t, "t");
    super.onNext(t);
    // Anything other than a 200 reply with a non-null, non-empty list, including an error code,
    // shows the empty-cart tip.
    if (t.getCode() == 200 && t.getData() != null && !t.getData().isEmpty()) {
      ((BlankView) activity.getCachedView(ViewIds.bv_empty)).setVisibility(View.GONE);
      // The new adapter is stored on the activity before it is read back for setAdapter, so the
      // getter returns this instance.
      activity.setCartAdapter(new CartAdapter(activity.getPageContext(), t.getData()));
      ((RecyclerView) activity.getCachedView(ViewIds.rv_cart)).setLayoutManager(activity.getLayoutManager());
      ((RecyclerView) activity.getCachedView(ViewIds.rv_cart)).setAdapter(activity.getCartAdapter());
      // These run only after the adapter is attached, so the listeners are bound to the adapter
      // that is now on screen.
      activity.callRefreshAdapter();
      activity.callBindAdapterListener();
    } else {
      ((BlankView) activity.getCachedView(ViewIds.bv_empty)).setVisibility(View.VISIBLE);
      ((BlankView) activity.getCachedView(ViewIds.bv_empty)).showTip("购物车暂无商品，现在去逛逛吧",
          R.drawable.ic_empty_cart);
    }
  }
}
