/*
 * Routes cart row actions from the cart adapter to the cart activity by action code. Code 1 raises
 * the quantity, and 2 lowers it unless it is already 1 or less. Code 3 deletes that single row by
 * cart id, and 4 recomputes the select-all checkbox and the summary. Any other code does nothing.
 */
package cn.belreren.lm.activity;

import app.resources.CartResIds;
import android.widget.CheckBox;

import cn.belreren.cm.R;
import app.shop.adapter.CartAdapter;
import cn.belreren.lm.bean.product.Cart;

/**
 * 购物车操作监听器
 */
public final class CartItemActionListener implements CartAdapter.OnCartActionListener {
    final CartActivity activity;

    CartItemActionListener(CartActivity cartActivity) {
        this.activity = cartActivity;
    }

    @Override
    public void onCartAction(int action, Cart cart) {
        CheckBox checkBox;
        // Starts true, so an empty or missing cart list leaves select-all checked.
        boolean allSelected = true;
        if (action != 1) {
            if (action != 2) {
                if (action != 3) {
                    if (action == 4) {
                        CartAdapter cartAdapter = this.activity.getCartAdapter();
                        Iterable<Cart> carts;
                        if (cartAdapter != null && (carts = cartAdapter.getList()) != null) {
                            for (Cart cartItem : carts) {
                                if (!cartItem.isSelect()) {
                                    allSelected = false;
                                }
                            }
                        }
                        // The tag is set to 1 before setChecked and back to 0 after it, so the tag
                        // marks the span of this programmatic change; keep the three steps in this
                        // order.
                        CheckBox checkBox2 = (CheckBox) this.activity.findCachedView(CartResIds.cb_select_all);
                        checkBox2.setTag(Integer.valueOf(1));
                        ((CheckBox) this.activity.findCachedView(CartResIds.cb_select_all)).setChecked(allSelected);
                        checkBox = (CheckBox) this.activity.findCachedView(CartResIds.cb_select_all);
                        checkBox.setTag(Integer.valueOf(0));
                        this.activity.updateSummary();
                    }
                } else {
                    // Deletion takes a list of ids; here the list holds only this row's cart id.
                    this.activity.deleteCartItems(kotlin.collections.CollectionsKt.arrayListOf(new String[]{cart.getCartId()}));
                }
            } else if (cart.getProductQty() <= 1) {
                this.activity.showToast("购物车数量不能小于1");
            } else {
                this.activity.changeQuantity(cart, false);
            }
        } else {
            this.activity.changeQuantity(cart, true);
        }
    }
}
