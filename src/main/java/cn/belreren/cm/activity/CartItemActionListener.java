/*
 * Turns action codes from cart rows into cart calls on the activity, such as changing quantity,
 * deleting an item or resyncing the select-all box. A quantity decrease at 1 or below is refused
 * with a toast and no call is made.
 */
package cn.belreren.cm.activity;

import android.widget.CheckBox;

import app.base2.ViewIds;
import app.adapter.CartAdapter;
import cn.belreren.cm.bean.product.Cart;

import kotlin.jvm.internal.Intrinsics;

public final class CartItemActionListener implements CartAdapter.OnItemActionListener {
  CartItemActionListener(CartActivity activity) {
    this.activity = activity;
  }

  final CartActivity activity;

  @Override
  public void onCartItemClick(int action, Cart item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    // 1 adds, 2 subtracts, 3 deletes, 4 reports a selection change. Other codes are ignored.
    switch (action) {
      case 1: // 增加数量
        activity.callChangeQuantity(item, true);
        return;
      case 2: // 减少数量
        // Example: at quantity 1 the toast is shown and no request is sent, so a cart line never
        // drops to 0 through this path.
        if (item.getProductQty() <= 1) {
          activity.showToast("购物车数量不能小于1");
          return;
        } else {
          activity.callChangeQuantity(item, false);
          return;
        }
      case 3: // 删除
        // Deletion takes a list of cart ids, so a single row is wrapped in a one-element list.
        activity.callDeleteCarts(kotlin.collections.CollectionsKt.arrayListOf(new String[] {item.getCartId()}));
        return;
      case 4: // 勾选状态变化，同步全选框
        // all stays true when the adapter or its list is null or the list is empty, so the
        // select-all box is then checked. Example: with three rows and the second one unselected,
        // the loop stops at the second row and all becomes false.
        boolean all = true;
        CartAdapter adapter = activity.getCartAdapter();
        if (adapter != null) {
          Iterable<Cart> carts = adapter.getCarts();
          if (carts != null) {
            all = true;
            for (Cart cart : carts) {
              if (!cart.isSelect()) {
                all = false;
                break;
              }
            }
          }
        }
        CheckBox checkBox = (CheckBox) activity.getCachedView(ViewIds.cb_select_all);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_select_all");
        // The tag is 1 only while setChecked runs and is reset to 0 right after. A change listener
        // on this box that reads the tag can use it to tell this sync apart from a user tap.
        checkBox.setTag(Integer.valueOf(1));
        checkBox = (CheckBox) activity.getCachedView(ViewIds.cb_select_all);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_select_all");
        checkBox.setChecked(all);
        checkBox = (CheckBox) activity.getCachedView(ViewIds.cb_select_all);
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "cb_select_all");
        checkBox.setTag(Integer.valueOf(0));
        // The summary is recalculated after the box state is updated.
        activity.callUpdateSummary();
        return;
    }
  }
}
